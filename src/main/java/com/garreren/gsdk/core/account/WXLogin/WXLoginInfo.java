/*
 * Options for starting a WeChat login: through the WeChat app or by QR code.
 */
package com.garreren.gsdk.core.account.WXLogin;

public class WXLoginInfo 
{
	/**
	 * true : login through the WeChat app, false : QR code
	 */
	public boolean isPhone = false;
}
