/*
 * Offers a choice between an account login, a WX login and skipping, and reports the choice
 * through the static VisitorPayCallBack as a success flag, a login type and an identifier. Both
 * static fields must be assigned before launch. Each login runs through the shared PlatformBase's
 * GUI flow; only a successful result closes the screen and reports, while a cancelled or failed
 * login leaves it open for another choice.
 */
package com.garreren.gsdk.core.account;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.widget.ImageButton;

import com.garreren.gsdk.core.PlatformBase;
import com.garreren.gsdk.core.R;
import com.garreren.gsdk.core.account.WXLogin.IWXLoginHandler;
import com.garreren.gsdk.core.account.WXLogin.WXLoginInfo;
import com.garreren.gsdk.core.account.WXLogin.WXLoginResultInfo;
import com.garreren.gsdk.core.account.login.ILoginHandler;
import com.garreren.gsdk.core.account.login.LoginResultInfo;
import com.garreren.gsdk.core.pay.VisitorPayCallBack;

public class VisitorPayActivity extends Activity {
	public static String TAG = VisitorPayActivity.class.getSimpleName();
	

	public static VisitorPayCallBack callback;
	public static PlatformBase platformBase;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_visitorpay);

		ImageButton accountBtn = this.findViewById(R.id.accountBtn);
		accountBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				VisitorPayActivity.platformBase.StartLoginWithGUI(
						new ILoginHandler() {

							@Override
							public void Callback(LoginResultInfo loginResultInfo) {
								// Account login success reports type 1 with the account UID, and
								// the screen is finished before the callback runs.
								switch (loginResultInfo.Status) {
								case Cancelled:
									break;
								case Failed:

									break;
								case Succeed:
									//succeed
									onSuccessBack();
									callback.Callback(true, 1,loginResultInfo.AccountInfo.UID);
									break;
								default:
									break;
								}
							}
						});
				
			}
		});
		
		ImageButton wxBtn = this.findViewById(R.id.wxBtn);
		wxBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				WXLoginInfo wxInfo = new WXLoginInfo();
				wxInfo.isPhone = false;
				VisitorPayActivity.platformBase.ChangeWXLoginAccountUUID();//切换时重新生成uuid
				VisitorPayActivity.platformBase.StartWXLoginWithGUI(
						new WXLoginInfo(),

						new IWXLoginHandler() {

							@Override
							public void CallBack(WXLoginResultInfo loginResultInfo) {
								switch (loginResultInfo.Status) {
								case Cancelled:
									break;
								case Failed:

									break;
								// WX login success reports type 2 with the WX account ID, and here
								// the callback runs before the screen finishes, the reverse of the
								// account branch.
								case Succeed:
									//succeed
									callback.Callback(true, 2,loginResultInfo.AccountInfo.AccountID);
									onSuccessBack();
									break;
								default:
									break;
								}
							}
						});
				
			}
		});
		
		ImageButton skipBtn = this.findViewById(R.id.skipBtn);
		skipBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				onCancel();
			}
		});
	}
	
	private void onSuccessBack()
	{
		this.finish();
	}
	
	/**
	 * Skipping reports false with type 0 and the identifier "0", so receivers can tell it apart
	 * from both login types.
	 */
	private void onCancel()
	{
		this.finish();
		callback.Callback(false,0,"0");
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back behaves like the skip button and is consumed; other keys are left unhandled.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			this.finish();
			onCancel();
			return true;
		}
		return false;
	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

}
