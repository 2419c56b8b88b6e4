package com.garreren.gsdk.core.account.WXLogin;

import android.app.Activity;

import com.garreren.gsdk.core.PlatformBase;

/**
 * Contract for WeChat login providers; results arrive through IWXLoginHandler.
 */
public abstract interface IWXAccountProvider 
{

	abstract void startWXLoginAccount(WXLoginInfo wxLoginInfo, IWXLoginHandler iWXLoginHandler);

	abstract void Initialize(Activity activity, PlatformBase platformBase);

	abstract void ChangeWXLoginAccountUUID();
	
}
