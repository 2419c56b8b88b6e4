/*
 * Contract for a WX login backend: set up with an activity and PlatformBase, start
 * handler-reported logins, regenerate the login UUID.
 */
package com.garreren.gsdk.core.account.WXLogin;

import android.app.Activity;

import com.garreren.gsdk.core.PlatformBase;

public interface IWXAccountProvider 
{

	void startWXLoginAccount(WXLoginInfo wxLoginInfo, IWXLoginHandler iWXLoginHandler);

	void Initialize(Activity activity, PlatformBase platformBase);

	void ChangeWXLoginAccountUUID();
	
}
