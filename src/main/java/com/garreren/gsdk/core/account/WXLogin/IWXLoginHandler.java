/*
 * Receives the result of a WeChat login started through PlatformBase.
 */
package com.garreren.gsdk.core.account.WXLogin;

public interface IWXLoginHandler 
{
	void CallBack(WXLoginResultInfo wxLoginResultInfo);
}
