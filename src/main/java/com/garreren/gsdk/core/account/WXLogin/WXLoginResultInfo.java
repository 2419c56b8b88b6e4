/*
 * Pairs a WeChat login's outcome with the account it returned.
 */
package com.garreren.gsdk.core.account.WXLogin;

public class WXLoginResultInfo 
{
	public WXLoginResultStatus Status;
	public WXLoginAccountInfo AccountInfo;
}
