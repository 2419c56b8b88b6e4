/*
 * Pairs an account login's outcome with its account details.
 */
package com.garreren.gsdk.core.account.login;

public class LoginResultInfo 
{
	public LoginResultStatus Status;
	public LoginAccountInfo AccountInfo;
}
