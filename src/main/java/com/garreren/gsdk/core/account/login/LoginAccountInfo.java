/*
 * Holds an account login's UID, which is copied to PlatformBase.loginUID on success.
 */
package com.garreren.gsdk.core.account.login;

public class LoginAccountInfo 
{
	public String UID;
}
