/*
 * Plain fields for the account a WeChat login returns, with further values in ExtraJson.
 */
package com.garreren.gsdk.core.account.WXLogin;

import org.json.JSONObject;

public class WXLoginAccountInfo 
{
	public boolean LoggedIn;
	public String Game;
	public String AccountID;
	public String AccountName;
	public String LoginTime;
	public JSONObject ExtraJson;
}
