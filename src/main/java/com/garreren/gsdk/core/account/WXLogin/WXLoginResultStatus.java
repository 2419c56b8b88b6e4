/*
 * The outcomes a WeChat login can report to its handler.
 */
package com.garreren.gsdk.core.account.WXLogin;

public enum WXLoginResultStatus 
{
	Succeed, Failed, Cancelled, OverTime, GetUlrFail, GetPictureFail
}
