/*
 * Runs WeChat account login for the platform by one of two routes. If the login info marks a phone
 * and an app ID is configured, it sends an authorization request through the WeChat SDK. Otherwise
 * it asks the server for a login type, checks whether this device's UUID is already logged in, and
 * if not fetches a QR code shown as a decoded bitmap or a web page. WxPhoneLogin exchanges a code
 * at a separate endpoint, and PollLoginStatus runs a 5-second timer that reports to its own
 * handler. Initialize must run first, because every later step reads the activity, platform and
 * UUID factory it sets.
 */
package com.telnorel.wxsdk.wxlogin;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.Toast;

import com.garreren.gsdk.core.BoolCallBack;
import com.garreren.gsdk.core.PlatformBase;
import com.garreren.gsdk.core.account.SetIDCardActivity;
import com.garreren.gsdk.core.account.WXLogin.IWXLoginHandler;
import com.garreren.gsdk.core.account.WXLogin.WXAccountProviderBase;
import com.garreren.gsdk.core.account.WXLogin.WXLoginAccountInfo;
import com.garreren.gsdk.core.account.WXLogin.WXLoginInfo;
import com.garreren.gsdk.core.account.WXLogin.WXLoginResultInfo;
import com.garreren.gsdk.core.account.WXLogin.WXLoginResultStatus;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.telnorel.base.util.CryptoUtil;
import com.telnorel.base.util.EHttpResponseStatus;
import com.telnorel.base.util.HttpRequestTask;
import com.telnorel.base.util.HttpResponseInfo;
import com.telnorel.base.util.IHttpRequestHandler;
import com.telnorel.base.util.Util;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class WXAccountProvider extends WXAccountProviderBase {
	public static String TAG = WXAccountProvider.class.getSimpleName();
	/**
	 * Holds the provider from the most recent Initialize call, so other classes can reach the live
	 * instance statically.
	 */
	public static WXAccountProvider instance;

	/**
	 * The integer under "stauts" in this endpoint's response overwrites logintype before any login
	 * or QR request is built.
	 */
	private static String GetTypeUrl = "https://wx.gamesvc.example/wx/game-logintype";

	/**
	 * A value of 1 selects the app login and QR endpoints, and any other value selects the web
	 * variants. It stays 1 until the server's login-type response replaces it.
	 */
	private int logintype = 1;
	
	/**
	 * The returned URL ends in '?' so callers append the query string directly. It must be read
	 * after logintype is set, which Login and checkWXLogin both do.
	 */
	private String LoginUrl() {
		if (logintype == 1) {
			return "https://wx.gamesvc.example/wx/game-islogin?";
		} else {
			return "https://wx.gamesvc.example/wx/game-isweblogin?";
		}
	}
	
	/**
	 * Same selection as LoginUrl, so the QR request always uses the same variant (app or web) as
	 * the login check.
	 */
	private String QrUrl() {
		if (logintype == 1) {
			return "https://wx.gamesvc.example/wx/qr-login?";
		} else {
			return "https://wx.gamesvc.example/wx/qr-weblogin?";
		}
	}

	private static String WxPhoneUrl = "https://wx.gamesvc.example/wx/phone-callback?";

	/**
	 * Supplies the device UUID that identifies this client to every login-check and QR request.
	 * ChangeWXLoginAccountUUID rotates it.
	 */
	private DeviceUuidFactory deviceUuidFactory;

	public Activity MainActivity;
	public PlatformBase Platform;

	/**
	 * Receives every outcome of the main flow, including success, each failure and the QR or
	 * picture errors. It is set only by startWXLoginAccount, so the reporting methods depend on a
	 * login having started.
	 */
	private IWXLoginHandler curIWXLoginHandler;
	/**
	 * Kept apart from curIWXLoginHandler so poll results go to whoever started polling, not to the
	 * starter of the login.
	 */
	private IWXLoginHandler curPollHandler;
	/**
	 * LoginEvent replaces this object, while QueryStatusTask fills it in place. FinishCurrentLogin
	 * and OnSuccess then read its AccountInfo, so it must hold account data before either runs on
	 * success.
	 */
	public WXLoginResultInfo resultInfo = new WXLoginResultInfo();
	private Timer timer;

	/**
	 * Zero means no poll is timing. cleanPollTimer resets it, and that makes the timeout check in
	 * QueryStatusTask skip.
	 */
	public long StartLoginTime = 0;
	public ProgressDialog dialog;

	public Bitmap bitmap = null;
	public String WX_APP_STATE = null;
	public IWXAPI wx_api;

	@Override
	public void Initialize(Activity mActivity, PlatformBase platformBase) {
		Log.i(TAG, "WXAccountProvider Initialize: ");
		WXAccountProvider.instance = this;
		MainActivity = mActivity;
		Platform = platformBase;

		deviceUuidFactory = new DeviceUuidFactory(MainActivity);
		SetIDCardActivity.platformBase = platformBase;


		// With no app ID, wx_api stays null, and startWXLoginAccount then falls back to the server
		// route even for phone logins.
		if (this.Platform.WX_APP_ID.length() > 0) {
			wx_api = WXAPIFactory.createWXAPI(this.MainActivity, this.Platform.WX_APP_ID);
			wx_api.registerApp(this.Platform.WX_APP_ID);
		}
	}

	@Override
	public void startWXLoginAccount(WXLoginInfo wxLoginInfo, IWXLoginHandler iwxLoginHandler) {
		Log.i(TAG, "startWXLoginAccount: ");
		this.curIWXLoginHandler = iwxLoginHandler;

		// The dialog opens before either branch, and each terminal path calls DismissDialog. On
		// the SDK route it stays open after sendReq succeeds.
		dialog = ProgressDialog.show(MainActivity, "", "请稍等...", true);


		//如果是微信手机登陆，并且有APPID
		if (wxLoginInfo.isPhone && this.Platform.WX_APP_ID.length() > 0 && wx_api != null) {


			// The state string is an MD5 of a fixed prefix plus the platform's server timestamp,
			// and it is kept in WX_APP_STATE after the request is sent.
			WX_APP_STATE = CryptoUtil.MD5("wechat_sdk_" + this.Platform.GetServerTimeStamp());
			try {
				//调用微信登陆
				SendAuth.Req req = new SendAuth.Req();
				req.scope = "snsapi_userinfo";
				req.state = WX_APP_STATE;
				this.wx_api.sendReq(req);
			} catch (Exception etx) {
				this.DismissDialog();
				this.OnFailed("微信调用失败，请先尝试启动微信");
			}
		} else {
			class getServerLoginTypeHttpRequestCallback implements IHttpRequestHandler {
				@Override
				public void Callback(HttpResponseInfo httpResponseInfo) {
					if (httpResponseInfo.Status == EHttpResponseStatus.Succeed && !Util.StringIsNullOrEmpty(httpResponseInfo.Content)) {
						try {
							Log.i(TAG, "Callback: Content:" + httpResponseInfo.Content);
							JSONObject loginTypeJSONObject = Util.StringToJSONObj(httpResponseInfo.Content);
							// The login type must be stored before Login runs, because Login and
							// the later QR request pick their endpoints from it.
							logintype = loginTypeJSONObject.getInt("stauts");
							Login();
						} catch (JSONException e) {
							DismissDialog();
							e.printStackTrace();
							OnFailed("获取登录类型失败(2)");
						}
					} else {
						DismissDialog();
						OnFailed("获取登录类型失败(1)");
					}
				}
			}

			HttpRequestTask getServerLoginTypeHttpRequestTask = new HttpRequestTask(new getServerLoginTypeHttpRequestCallback());
			getServerLoginTypeHttpRequestTask.execute(GetTypeUrl);
		}
	}

	@Override
	public void ChangeWXLoginAccountUUID() {
		Log.i(TAG, "ChangeWXLoginAccountUUID: ");
		deviceUuidFactory.ChangeUUID();
	}

	/**
	 * Asks the server whether this device UUID already has a session. A status of 1 goes straight
	 * to LoginEvent, and anything else moves on to fetching a QR code.
	 */
	private void Login() {

		String m_uuid = deviceUuidFactory.GetUUID();


		//是否登录过
		class isloginHttpRequestCallback implements IHttpRequestHandler {
			@Override
			public void Callback(HttpResponseInfo httpResponseInfo) {
				if (httpResponseInfo.Status == EHttpResponseStatus.Succeed && !Util.StringIsNullOrEmpty(httpResponseInfo.Content)) {
					try {
						Log.i(TAG, "Callback: Content:" + httpResponseInfo.Content);
						JSONObject checkWxLoginJSONObject = Util.StringToJSONObj(httpResponseInfo.Content);

						int status = checkWxLoginJSONObject.getInt("stauts");
						// Only status 1 counts as already logged in. Any other value, such as 0,
						// leads to the QR step with the dialog still open.
						if (status == 1) {
							// 已经登录过
							DismissDialog();
							JSONObject dataJSONObject = null;
							if (checkWxLoginJSONObject.has("data"))
								dataJSONObject = checkWxLoginJSONObject.getJSONObject("data");

							String game = dataJSONObject.getString("game");
							JSONObject Account = dataJSONObject.getJSONObject("Account");
							int AccountID = Account.getInt("AccountID");
							String AccountName = Account.getString("AccountName");
							String LoginTime = Account.getString("LoginTime");

							LoginEvent(game, String.valueOf(AccountID), AccountName, LoginTime);

						} else {
							// The dialog is left open here. GetWXLoginUrl or GetPicture dismisses
							// it once the QR step finishes.
							GetWXLoginUrl();
						}

					} catch (JSONException e) {
						DismissDialog();
						e.printStackTrace();
						OnFailed("登录结果验证失败");
					}
				} else {
					DismissDialog();
					OnFailed("登录失败(1)");
				}
			}
		}

		// 判断是否已经登录
		HttpRequestTask checkWxLoginHttpRequestTask = new HttpRequestTask(new isloginHttpRequestCallback());
		// The game parameter is the fixed literal "dwdb", and only the uuid changes per device.
		String LoginURL = LoginUrl() + "game=dwdb&uuid=" + m_uuid;
		checkWxLoginHttpRequestTask.execute(LoginURL);
	}

	/**
	 * Builds a fresh result and records login type 2 and the account ID on the platform before the
	 * ID-card check. CheckIDCard's callback then decides between OnSuccess and OnFailed, so the
	 * handler hears nothing until that check answers.
	 */
	public void LoginEvent(String game, String AccountID, String AccountName, String LoginTime) {
		this.resultInfo = new WXLoginResultInfo();
		this.resultInfo.Status = WXLoginResultStatus.Succeed;
		this.resultInfo.AccountInfo = new WXLoginAccountInfo();
		this.resultInfo.AccountInfo.LoggedIn = true;
		this.resultInfo.AccountInfo.Game = game;
		this.resultInfo.AccountInfo.AccountID = AccountID;
		this.resultInfo.AccountInfo.AccountName = AccountName;
		this.resultInfo.AccountInfo.LoginTime = LoginTime;
		Platform.CurLoginType = 2;
		Platform.loginUID = this.resultInfo.AccountInfo.AccountID;
		Platform.CheckIDCard(new BoolCallBack() {
			@Override
			public void Callback(boolean isContinue) {
				if (isContinue) {
					OnSuccess();
				} else {
					OnFailed("身份验证失败");
				}
			}
		}, false, 0);
	}

	/**
	 * Adds the platform's age value to ExtraJson; a JSON error only skips that extra. The toast
	 * shows before the handler runs.
	 */
	public void OnSuccess() {
		try {
			this.resultInfo.AccountInfo.ExtraJson = new JSONObject();
			this.resultInfo.AccountInfo.ExtraJson.put("Age", Platform.age);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		this.ShowWXLoginResultToast(WXLoginResultStatus.Succeed, "");
		this.curIWXLoginHandler.CallBack(this.resultInfo);

	}

	/**
	 * The failure result carries only a status, with no account info, and the handler is called
	 * before the toast.
	 */
	public void OnFailed(String errmsg) {
		WXLoginResultInfo error = new WXLoginResultInfo();
		error.Status = WXLoginResultStatus.Failed;
		this.curIWXLoginHandler.CallBack(error);
		this.ShowWXLoginResultToast(WXLoginResultStatus.Failed, errmsg);
	}

	/**
	 * Requests the QR URL for this device. If the UUID is null or empty, it returns without a
	 * request, a callback or dismissing the dialog.
	 */
	public void GetWXLoginUrl() {
		Log.i(TAG, "GetWXLoginUrl: ");
		String m_uuid = deviceUuidFactory.GetUUID();
		if (!Util.StringIsNullOrEmpty(m_uuid)) {
			class qrUrlHttpRequestCallback implements IHttpRequestHandler {
				@Override
				public void Callback(HttpResponseInfo httpResponseInfo) {
					if (httpResponseInfo.Status == EHttpResponseStatus.Succeed && !Util.StringIsNullOrEmpty(httpResponseInfo.Content)) {
						try {
							Log.i(TAG, "Callback: Content:" + httpResponseInfo.Content);
							JSONObject getPictureURLJSONObject = Util.StringToJSONObj(httpResponseInfo.Content);
							JSONObject dataJSONObject = null;
							if (getPictureURLJSONObject.has("data"))
								dataJSONObject = getPictureURLJSONObject.getJSONObject("data");

							// The status is read after the optional data object. With status 1,
							// the URL comes from data, so a response without data cannot give a
							// picture URL.
							int status = getPictureURLJSONObject.getInt("stauts");
							if (status == 1) {
								String pictureUrl = dataJSONObject.getString("url");
								Log.i(TAG, "Callback: pictureUrl:" + pictureUrl);

								// On the app route, the dialog stays open until GetPicture
								// finishes downloading the image. On the web route, it closes now,
								// since the web activity loads the URL itself.
								if (logintype == 1) {
									WXAccountProvider.this.GetPicture(pictureUrl);
								} else {
									WXAccountProvider.this.DismissDialog();
									WXAccountProvider.this.GetWebPicture(pictureUrl);
								}

							} else {
								// A non-1 status reports GetUlrFail to the handler, while the
								// toast uses the generic Failed wording with the "(2)" suffix.
								DismissDialog();
								Log.i(TAG, "Callback: GetWXLoginUrl Fail");
								WXLoginResultInfo GetWXLoginUrlfailed = new WXLoginResultInfo();
								GetWXLoginUrlfailed.Status = WXLoginResultStatus.GetUlrFail;
								WXAccountProvider.this.curIWXLoginHandler.CallBack(GetWXLoginUrlfailed);
								ShowWXLoginResultToast(WXLoginResultStatus.Failed, "获取二维码失败(2)");
							}

						} catch (JSONException e) {
							DismissDialog();
							e.printStackTrace();
							WXLoginResultInfo GetWXLoginUrlfailed = new WXLoginResultInfo();
							GetWXLoginUrlfailed.Status = WXLoginResultStatus.GetUlrFail;
							WXAccountProvider.this.curIWXLoginHandler.CallBack(GetWXLoginUrlfailed);
							ShowWXLoginResultToast(WXLoginResultStatus.Failed, "获取二维码失败(2)");
						}

					} else {
						DismissDialog();
						WXLoginResultInfo GetWXLoginUrlfailed = new WXLoginResultInfo();
						GetWXLoginUrlfailed.Status = WXLoginResultStatus.GetUlrFail;
						WXAccountProvider.this.curIWXLoginHandler.CallBack(GetWXLoginUrlfailed);
						ShowWXLoginResultToast(WXLoginResultStatus.Failed, "获取二维码失败(1)");
					}
				}
			}

			HttpRequestTask qrUrlHttpRequestTask = new HttpRequestTask(new qrUrlHttpRequestCallback());
			// For example, GameID 42 and uuid abc on the app route give the qr-login URL followed
			// by "GameID=42&uuid=abc".
			String getPictureURLString = QrUrl() + "GameID=" + this.Platform.GSDK_GameID + "&uuid=" + m_uuid;
			qrUrlHttpRequestTask.execute(getPictureURLString);

		}

	}

	/**
	 * Clears any earlier bitmap, then downloads the QR image and opens WXLoginPictureActivity with
	 * the decoded result.
	 */
	public void GetPicture(String url) {
		Log.i(TAG, "GetPicture: ");
		bitmap = null;

		class pictureHttpRequestCallback implements IHttpRequestHandler {
			@Override
			public void Callback(HttpResponseInfo httpResponseInfo) {
				// The dialog closes first, whatever the outcome, so every branch below runs with
				// it already gone.
				DismissDialog();
				if (httpResponseInfo.Status == EHttpResponseStatus.Succeed && !Util.StringIsNullOrEmpty(httpResponseInfo.Content)) {
					try {
						Log.i(TAG, " GetPicture Callback: Content:" + httpResponseInfo.Content);
						// The image bytes come from OutputStream; Content is only tested for being
						// non-empty before decoding.
						byte[] data = httpResponseInfo.OutputStream;

						bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
						Log.i(TAG, "Callback: GetPicture success!!!!");

						Intent intent = WXLoginPictureActivity.NewIntent(MainActivity, bitmap);
						MainActivity.startActivity(intent);

					} catch (Exception e) {
						e.printStackTrace();
						WXLoginResultInfo GetPicturefailed = new WXLoginResultInfo();
						GetPicturefailed.Status = WXLoginResultStatus.GetPictureFail;
						WXAccountProvider.this.curIWXLoginHandler.CallBack(GetPicturefailed);
						ShowWXLoginResultToast(WXLoginResultStatus.Failed, "转换二维码失败(2)");
					}
				} else {
					WXLoginResultInfo GetPicturefailed = new WXLoginResultInfo();
					GetPicturefailed.Status = WXLoginResultStatus.GetPictureFail;
					WXAccountProvider.this.curIWXLoginHandler.CallBack(GetPicturefailed);
					ShowWXLoginResultToast(WXLoginResultStatus.Failed, "转换二维码失败(1)");
				}
			}

		}

		HttpRequestTask pictureHttpRequestTask = new HttpRequestTask(new pictureHttpRequestCallback());
		pictureHttpRequestTask.execute(url);

	}

	public void GetWebPicture(String url) {
		Intent intent = WXLoginWebPictureActivity.NewIntent(MainActivity, url);
		MainActivity.startActivity(intent);
	}

	/**
	 * Shares the endpoint choice and query format with Login, so polling checks the same
	 * login-type variant the login used.
	 */
	private void checkWXLogin(String m_uuid, final IHttpRequestHandler httpRequestHandler) {
		HttpRequestTask httpRequestTask = new HttpRequestTask(new IHttpRequestHandler() {
			@Override
			public void Callback(HttpResponseInfo httpResponseInfo) {
				httpRequestHandler.Callback(httpResponseInfo);
			}
		});

		String LoginURL = LoginUrl() + "game=dwdb&uuid=" + m_uuid;
		httpRequestTask.execute(LoginURL);
	}


	/**
	 * The old timer is cleared before StartLoginTime is set, because cleanPollTimer zeroes it.
	 * That order keeps one timer per poll and starts the timeout from now.
	 */
	public void PollLoginStatus(Context cxt, IWXLoginHandler wxLoginHandler) {
		Log.i(TAG, "PollLoginStatus: ");

		curPollHandler = wxLoginHandler;
		QueryStatusTask queryStatusTask = new QueryStatusTask();
		cleanPollTimer();
		StartLoginTime = System.currentTimeMillis();

		timer = new Timer();
		// The first check runs after 5 s and then every 5 s, so about 24 checks fit before the 120
		// s timeout.
		timer.scheduleAtFixedRate(queryStatusTask, 5000, 5000); // 5s后执行task,经过5s再次执行
	}


	/**
	 * Zeroing StartLoginTime here means any response still in flight after a cancel skips the
	 * timeout branch, and no second OverTime gets reported.
	 */
	public void cleanPollTimer() {
		StartLoginTime = 0;
		if (timer != null) {
			timer.cancel();
			timer.purge();
			timer = null;
		}
	}


	/**
	 * Runs on the Timer's background thread. It reads the static DeviceUuidFactory.uuid rather
	 * than calling GetUUID on the instance.
	 */
	public class QueryStatusTask extends TimerTask {
		public void run() {

			String m_uuid = DeviceUuidFactory.uuid.toString();
			checkWXLogin(m_uuid, new IHttpRequestHandler() {
				@Override
				public void Callback(HttpResponseInfo httpResponseInfo) {
					if (httpResponseInfo.Status == EHttpResponseStatus.Succeed && !Util.StringIsNullOrEmpty(httpResponseInfo.Content)) {
						// These defaults stand for a response that is not logged in. If parsing
						// fails after status reads 1, status stays 1 and the unread fields keep
						// these defaults.
						int status = 0;
						String game = "";
						int AccountID = 0;
						String AccountName = "";
						String LoginTime = "";

						try {
							JSONObject getAccountJSONObject = Util.StringToJSONObj(httpResponseInfo.Content);
							status = getAccountJSONObject.getInt("stauts");
							if (status == 1) {
								JSONObject dataJSONObject = getAccountJSONObject.getJSONObject("data");
								game = dataJSONObject.getString("game");
								JSONObject AccountJSONObject = dataJSONObject.getJSONObject("Account");
								AccountID = AccountJSONObject.getInt("AccountID");
								AccountName = AccountJSONObject.getString("AccountName");
								LoginTime = AccountJSONObject.getString("LoginTime");

							}
						} catch (JSONException e) {
							e.printStackTrace();
						}

						// On success the timer is cancelled first, which also zeroes
						// StartLoginTime, so the timeout block below does nothing on this same
						// pass.
						if (status == 1) {

							cleanPollTimer();

							// The fields are written into the shared resultInfo rather than a new
							// object, so FinishCurrentLogin can later read the account ID from it.
							resultInfo.Status = WXLoginResultStatus.Succeed;

							resultInfo.AccountInfo = new WXLoginAccountInfo();
							resultInfo.AccountInfo.LoggedIn = true;
							resultInfo.AccountInfo.Game = game;
							resultInfo.AccountInfo.AccountID = String.valueOf(AccountID);
							resultInfo.AccountInfo.AccountName = AccountName;
							resultInfo.AccountInfo.LoginTime = LoginTime;

							curPollHandler.CallBack(resultInfo);
						}

						// The timeout is only checked when a response succeeded; failed HTTP
						// responses never reach here. Example: start at t = 0 and a response at t
						// = 120000 ms gives an elapsed time of 120000, which is at least 120000,
						// so OverTime is reported once.
						if (StartLoginTime > 0) {
							long elapsedTime = System.currentTimeMillis() - StartLoginTime;

							Log.i(TAG, "Callback: elapsedTime:" + elapsedTime);
							if (elapsedTime >= 120000) {
								Log.i(TAG, "Callback: 登录已超时");
								cleanPollTimer();
								WXLoginResultInfo loginresultinfo = new WXLoginResultInfo();
								loginresultinfo.Status = WXLoginResultStatus.OverTime;

								curPollHandler.CallBack(loginresultinfo);

							}
						}

					}
				}
			});

		}
	}

	/**
	 * Stops polling and shows the toast for the original status, so a timeout displays its own
	 * text. Only then is OverTime mapped to Failed for the handler. On success it repeats
	 * LoginEvent's ID-card step using the account data stored by polling.
	 */
	public void FinishCurrentLogin(WXLoginResultInfo wxLoginResultInfo) {
		Log.i(TAG, "FinishCurrentLogin: ");
		cleanPollTimer();
		ShowWXLoginResultToast(wxLoginResultInfo.Status, "");
		if (wxLoginResultInfo.Status == WXLoginResultStatus.OverTime) {
			wxLoginResultInfo.Status = WXLoginResultStatus.Failed;
		}
		if (wxLoginResultInfo.Status == WXLoginResultStatus.Succeed) {
			Platform.CurLoginType = 2;
			Platform.loginUID = this.resultInfo.AccountInfo.AccountID;
			Platform.CheckIDCard(new BoolCallBack() {
				@Override
				public void Callback(boolean isContinue) {
					if (isContinue) {
						OnSuccess();
					} else {
						// A refused identity check rotates the device UUID, so the next attempt
						// does not find the session that was just refused.
						ChangeWXLoginAccountUUID();
						WXLoginResultInfo error = new WXLoginResultInfo();
						error.Status = WXLoginResultStatus.Failed;
						curIWXLoginHandler.CallBack(error);
						ShowWXLoginResultToast(WXLoginResultStatus.Failed, "身份验证失败");
					}
				}
			}, false, 0);
		} else {
			curIWXLoginHandler.CallBack(wxLoginResultInfo);
		}
	}


	/**
	 * Succeed, Cancelled and OverTime get fixed texts. Any other status shows the failure prefix
	 * followed by errmsg, which may be empty.
	 */
	public void ShowWXLoginResultToast(WXLoginResultStatus wxLoginStatus, String errmsg) {
		String toastStr = "";

		if (wxLoginStatus == WXLoginResultStatus.Succeed) {
			toastStr = "登录成功";
		} else if (wxLoginStatus == WXLoginResultStatus.Cancelled) {
			toastStr = "登录取消";
		} else if (wxLoginStatus == WXLoginResultStatus.OverTime) {
			toastStr = "登录超时";
		} else if (errmsg != "") {
			toastStr = "登录失败" + errmsg;
		} else {
			toastStr = "登录失败" + errmsg;
		}

		Log.i(TAG, "MainActivity: " + MainActivity);
		Toast.makeText(MainActivity, toastStr, Toast.LENGTH_LONG).show();

	}


	/**
	 * The token is the MD5 of the game ID, the code and the platform's WX login sign joined in
	 * that order. A status of 1 logs in through LoginEvent using only the returned uid.
	 */
	public void WxPhoneLogin(String code) {

		class wxPhoneHttpRequestCallback implements IHttpRequestHandler {
			@Override
			public void Callback(HttpResponseInfo httpResponseInfo) {
				if (httpResponseInfo.Status == EHttpResponseStatus.Succeed && !Util.StringIsNullOrEmpty(httpResponseInfo.Content)) {
					try {
						Log.i(TAG, "Callback: Content:" + httpResponseInfo.Content);
						JSONObject wxPhoneJSONObject = Util.StringToJSONObj(httpResponseInfo.Content);

						int status = wxPhoneJSONObject.getInt("stauts");
						if (status == 1) {
							JSONObject dataObject = wxPhoneJSONObject.getJSONObject("data");
							int uid = dataObject.getInt("uid");
							LoginEvent("", String.valueOf(uid), "", "");
						} else {
							// Failures on this route show a toast through ShowMessage and do not
							// call curIWXLoginHandler.
							ShowMessage("获取用户信息失败(3)\n状态：" + status);
						}

					} catch (JSONException e) {
						e.printStackTrace();
						ShowMessage("获取用户信息失败(2)\n" + httpResponseInfo.Content);
					}
				} else {
					ShowMessage("获取用户信息失败(1)\n" + httpResponseInfo.Status + "\n" + httpResponseInfo.Content + "\n" + httpResponseInfo.InternalErrorCode + "\n" + httpResponseInfo.InternalErrorMsg);
				}
			}
		}

		HttpRequestTask wxPhoneHttpRequestTask = new HttpRequestTask(new wxPhoneHttpRequestCallback());
		// The three %s placeholders receive, in order, the code, the game ID and the token, and
		// all are inserted as given.
		String wxPhoneURLs = String.format(WxPhoneUrl + "Code=%s&GameID=%s&Token=%s", code, this.Platform.GSDK_GameID, CryptoUtil.MD5(this.Platform.GSDK_GameID + code + this.Platform.GSDK_WXLOGIN_SIGN));
		wxPhoneHttpRequestTask.execute(wxPhoneURLs);

	}

	/**
	 * Dismisses the progress dialog before the toast, so phone-route errors also close the dialog
	 * opened at start.
	 */
	public void ShowMessage(String message) {
		DismissDialog();
		Toast.makeText(MainActivity, message, Toast.LENGTH_LONG).show();
	}

	/**
	 * Checks for null and for a dialog already hidden, so several paths can call this and only the
	 * first one has any effect.
	 */
	public void DismissDialog() {
		if (dialog != null && dialog.isShowing())
			dialog.dismiss();
	}

}
