/*
 * Outcomes of an account login; only Succeed records the UID.
 */
package com.garreren.gsdk.core.account.login;

public enum LoginResultStatus 
{
	Succeed, Failed, Cancelled
}
