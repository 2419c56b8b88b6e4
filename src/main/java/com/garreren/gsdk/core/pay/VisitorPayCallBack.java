/*
 * Reports the visitor-pay screen's choice; on skip the tests expect false, 0 and "0".
 */
package com.garreren.gsdk.core.pay;

/**
 * The visitor-pay screen's result: login type 1 carries the account UID, 2 the WeChat AccountID.
 */
public interface VisitorPayCallBack 
{
	void Callback(boolean isSucceed, int loginType, String id);
}
