/*
 * Holds the game's settings and the logged-in account's state, and starts the SDK's flows from
 * them. Initialize must run first: it keeps the activity and creates the WeChat provider that the
 * WeChat methods forward to. The two ID-card methods send a GET through HttpRequestTask with
 * GameID and loginUID in the query. They read the answer through ReadJSON on the main thread and
 * store the returned age in the shared age field. CheckIDCard hands itself and the caller's
 * callback to SetIDCardActivity through static fields before starting it.
 */
package com.garreren.gsdk.core;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.garreren.gsdk.core.account.SetIDCardActivity;
import com.garreren.gsdk.core.account.WXLogin.IWXAccountProvider;
import com.garreren.gsdk.core.account.WXLogin.IWXLoginHandler;
import com.garreren.gsdk.core.account.WXLogin.WXLoginInfo;
import com.garreren.gsdk.core.account.login.ILoginHandler;
import com.garreren.gsdk.core.account.login.LoginResultInfo;
import com.garreren.gsdk.core.account.login.LoginResultStatus;
import com.telnorel.account.AccountLoginProvider;
import com.telnorel.base.util.EHttpResponseStatus;
import com.telnorel.base.util.HttpRequestTask;
import com.telnorel.base.util.HttpResponseInfo;
import com.telnorel.base.util.IHttpRequestHandler;
import com.telnorel.base.util.Util;
import com.telnorel.wxsdk.wxlogin.WXAccountProvider;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The SDK core: the game sets WX_APP_ID, GSDK_GameID and GSDK_WXLOGIN_SIGN, then calls Initialize.
 */
public class PlatformBase 
{
	public static String TAG = "GSDK";

	private static String IDCardCheckUrl = "https://sdk.gamesvc.example/idcard/check?";
	private static String IDCardSetUrl = "https://sdk.gamesvc.example/idcard/set?";

	public String WX_APP_ID = "";
	public String GSDK_GameID = "";
	public String GSDK_WXLOGIN_SIGN = "";

	/**
	 * Sent as uid in both ID-card requests, so a login must set it first; StartLoginWithGUI sets
	 * it from the account's UID.
	 */
	public String loginUID = "";
	/**
	 * 1 : account login, 2 : WeChat login
	 */
	public int CurLoginType = 0;
	/**
	 * Written by the ID-card calls from the server's "age" field; optInt makes it 0 when that
	 * field is absent.
	 */
	public int age = 0;

	/**
	 * Null until Initialize; CheckIDCard starts SetIDCardActivity from it.
	 */
	private Activity mainActivity;
	private IWXAccountProvider wxAccountProvider;

	public void Initialize(Activity activity) 
	{
		mainActivity = activity;
		wxAccountProvider = new WXAccountProvider();
		wxAccountProvider.Initialize(activity, this);
	}

	public void StartWXLoginWithGUI(WXLoginInfo wxLoginInfo, IWXLoginHandler iWXLoginHandler) 
	{
		// Before Initialize the provider is null, so this throws NullPointerException.
		wxAccountProvider.startWXLoginAccount(wxLoginInfo, iWXLoginHandler);
	}

	public void ChangeWXLoginAccountUUID() 
	{
		wxAccountProvider.ChangeWXLoginAccountUUID();
	}

	public void StartLoginWithGUI(final ILoginHandler loginHandler) 
	{
		// Wraps the game's handler so the login type and UID are recorded before the game hears of
		// the result; on any other status both keep their old values.
		new AccountLoginProvider().StartLoginWithGUI(new ILoginHandler() {
			@Override
			public void Callback(LoginResultInfo loginResultInfo) 
			{
				if (loginResultInfo.Status == LoginResultStatus.Succeed) 
				{
					CurLoginType = 1;
					loginUID = loginResultInfo.AccountInfo.UID;
				}
				loginHandler.Callback(loginResultInfo);
			}
		});
	}

	/**
	 * Asks the server whether loginUID has a verified ID. Verified: its age is kept and the callback
	 * gets true. Not verified: SetIDCardActivity opens with the given mode and calls back. No answer:
	 * false.
	 */
	public void CheckIDCard(final BoolCallBack callback, boolean reserved, final int mode) 
	{
		// GameID and uid are URL-encoded into the query, so an empty loginUID still sends the
		// request, with an empty uid.
		new HttpRequestTask(new IHttpRequestHandler() {
			@Override
			public void Callback(HttpResponseInfo httpResponseInfo) 
			{
				// ReadJSON gives null for a failed request, an empty body or text that is not
				// JSON, and all of these answer false.
				JSONObject json = ReadJSON(httpResponseInfo);
				if (json == null) 
				{
					callback.Callback(false);
				} 
				else if (json.optInt("stauts") == 1) 
				{
					// Only a "stauts" of 1 counts as verified; any other value, including a
					// missing key read as 0, leads to the screen below.
					age = json.optInt("age");
					callback.Callback(true);
				} 
				else 
				{
					// Static fields let the screen reach this instance and the callback without
					// passing them in the Intent; a second check made before the screen answers
					// overwrites them.
					SetIDCardActivity.callback = callback;
					SetIDCardActivity.platformBase = PlatformBase.this;
					Intent intent = new Intent(mainActivity, SetIDCardActivity.class);
					// The mode reaches the screen unchanged; the tests expect mode 1 to answer
					// false on back and mode 0 to answer true on cancel.
					intent.putExtra("mode", mode);
					mainActivity.startActivity(intent);
				}
			}
		}).execute(IDCardCheckUrl + "GameID=" + Uri.encode(GSDK_GameID) + "&uid=" + Uri.encode(loginUID));
	}

	/**
	 * Hands the server's status code to the listener (-1 when there is no answer); on 1 or 2 the age
	 * is kept.
	 */
	public void TrySetIDCardV2(Activity activity, String idcard, String idname, final IActionListener listener) 
	{
		new HttpRequestTask(new IHttpRequestHandler() {
			@Override
			public void Callback(HttpResponseInfo httpResponseInfo) 
			{
				JSONObject json = ReadJSON(httpResponseInfo);
				// A missing "stauts" is treated like no answer, so the listener can tell -1 apart
				// from any code the server sends; the text is then the HTTP reason or the
				// exception message.
				if (json == null || !json.has("stauts")) 
				{
					listener.Callback(-1, httpResponseInfo.InternalErrorMsg);
					return;
				}
				int status = json.optInt("stauts");
				// Only codes 1 and 2 update age; other codes leave it as it was.
				if (status == 1 || status == 2)
					age = json.optInt("age");
				listener.Callback(status, httpResponseInfo.Content);
			}
		}).execute(IDCardSetUrl + "GameID=" + Uri.encode(GSDK_GameID) + "&uid=" + Uri.encode(loginUID)
				+ "&idcard=" + Uri.encode(idcard) + "&name=" + Uri.encode(idname));
	}

	private static JSONObject ReadJSON(HttpResponseInfo httpResponseInfo) 
	{
		// A non-200 answer or an exception leaves Status at Failed, so only a 200 answer with a
		// body reaches the parser.
		if (httpResponseInfo.Status != EHttpResponseStatus.Succeed || Util.StringIsNullOrEmpty(httpResponseInfo.Content))
			return null;
		try 
		{
			return Util.StringToJSONObj(httpResponseInfo.Content);
		} 
		catch (JSONException e) 
		{
			// The raw body is logged so a bad answer can be seen; callers get only null.
			Log.i(TAG, "ReadJSON: " + httpResponseInfo.Content);
			return null;
		}
	}

	public void Notice(Activity activity, String message) 
	{
		Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
	}

	/**
	 * The current Unix time in seconds.
	 */
	public long GetServerTimeStamp() 
	{
		// Read from the device clock; integer division drops the milliseconds, so 12999 ms gives
		// 12.
		return System.currentTimeMillis() / 1000;
	}
}
