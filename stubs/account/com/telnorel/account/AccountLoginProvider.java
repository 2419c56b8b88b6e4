/*
 * STAND-IN for the account module (sign-in service), which this source tree doesn't hold; it is not rebuilt.
 * It shows no screen: each login succeeds at once with a new UID.
 */
package com.telnorel.account;

import com.garreren.gsdk.core.account.login.ILoginHandler;
import com.garreren.gsdk.core.account.login.LoginAccountInfo;
import com.garreren.gsdk.core.account.login.LoginResultInfo;
import com.garreren.gsdk.core.account.login.LoginResultStatus;

public class AccountLoginProvider 
{
	private static int nextUID = 100001;

	public void StartLoginWithGUI(ILoginHandler handler) 
	{
		LoginResultInfo result = new LoginResultInfo();
		result.Status = LoginResultStatus.Succeed;
		result.AccountInfo = new LoginAccountInfo();
		result.AccountInfo.UID = String.valueOf(nextUID++);
		handler.Callback(result);
	}
}
