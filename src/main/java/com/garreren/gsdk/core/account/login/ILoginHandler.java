/*
 * Receives the result of an account login started with StartLoginWithGUI.
 */
package com.garreren.gsdk.core.account.login;

public interface ILoginHandler 
{
	void Callback(LoginResultInfo loginResultInfo);
}
