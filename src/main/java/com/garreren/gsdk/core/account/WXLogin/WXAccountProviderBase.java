/*
 * Abstract base that redeclares all three IWXAccountProvider methods as abstract, so each concrete
 * WX provider extending it must implement every one.
 */
package com.garreren.gsdk.core.account.WXLogin;

import android.app.Activity;

import com.garreren.gsdk.core.PlatformBase;

public abstract class WXAccountProviderBase implements
		IWXAccountProvider {

	@Override
	public abstract void Initialize(Activity activity, PlatformBase base);

	@Override
	public abstract void startWXLoginAccount(WXLoginInfo wxLoginInfo, IWXLoginHandler iWXLoginHandler);

	@Override
	public abstract void ChangeWXLoginAccountUUID();
}
