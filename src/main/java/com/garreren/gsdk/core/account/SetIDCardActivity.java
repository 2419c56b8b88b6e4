/*
 * Collects an ID number and a name, checks them locally, then passes them to the shared
 * PlatformBase for verification and reports the outcome through the static BoolCallBack. Both
 * static fields must be assigned before the activity is launched, because the verify, success and
 * cancel paths use them without a null check. Success shows a confirmation dialog whose button
 * closes the screen and reports true. Cancel or Back closes the screen and reports a result chosen
 * by mode.
 */
package com.garreren.gsdk.core.account;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.garreren.gsdk.core.BoolCallBack;
import com.garreren.gsdk.core.IActionListener;
import com.garreren.gsdk.core.PlatformBase;
import com.garreren.gsdk.core.R;

public class SetIDCardActivity extends Activity 
{
	public static String TAG = SetIDCardActivity.class.getSimpleName();

	private EditText etIDCard, etIDName;
	private Button btnSetIDCard, btnCancel;

	public static BoolCallBack callback;
	public static PlatformBase platformBase;
	/**
	 * 1 : cancelling reports false to the callback, otherwise true
	 */
	int mode = 1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_wxccount_idcard);
		
		// When the extra is absent this falls back to 1, so a plain launch makes cancellation
		// report false.
		mode = this.getIntent().getIntExtra("mode", 1);

		etIDCard = this.findViewById(R.id.etIDCard);
		etIDName = this.findViewById(R.id.etIDName);
		btnSetIDCard = this.findViewById(R.id.btnSetIDCard);
		btnCancel = this.findViewById(R.id.btnCancel);
		
		
		btnSetIDCard.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				onSure();
			}
		});
		
		btnCancel.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				onCancel();
			}
		});
	}
	
	private void onSure()
	{
		String idcard = etIDCard.getText().toString();
		// Only emptiness is checked for the ID number here; any format checks are left to
		// TrySetIDCardV2.
		if(idcard.equals("")) 
		{
			Notice("请输入正确的身份证");
			return;
		}
		
		String idname = etIDName.getText().toString();
		// A name of 15 characters or more is rejected before any verification call is made.
		if(idname.equals("") || idname.length() > 14)
		{
			Notice("请输入正确的名字");
			return;
		}
		
		platformBase.TrySetIDCardV2(this, idcard, idname, new IActionListener() {

			@Override
			public void Callback(int statusCode, String info) 
			{
				// Each listed failure code shows its own notice and leaves the form open for
				// another try. Codes 1 and 2 both count as success, and any unlisted code does
				// nothing at all.
				switch(statusCode)
				{
				case 0:
					Notice("请输入年满18岁并正确的身份证");
					break;
				case -400:
					Notice("请输入正确的姓名");
					break;
				case -100: //验证失败
					Notice("验证失败");
					break;
				case -50:
					Notice("请输入正确的身份证");
					break;
				case -30: //防沉迷系统连接失败
					Notice("防沉迷系统连接失败");
					break;
				case -20: //身份信息匹配失败
					Notice("身份信息匹配失败");
					break;
				case -10: //此身份证号已被认证
					Notice("此身份证号已被认证");
					break;
				case -1:
					Notice("网络连接失败");
					break;
				case 1:
					onSuccess();
					break;
				case 2:
					onSuccess();
					break;
				default:
					break;
				}
			}
			
		});
	}
	
	private void onSuccess()
	{
		AlertDialog.Builder builder= new AlertDialog.Builder(this);
        builder.setMessage("身份证认证成功");
        // The callback is not told of success until the user taps this button, so dismissing the
        // dialog any other way leaves the result unreported.
        builder.setNeutralButton(R.string.qdzf, new DialogInterface.OnClickListener(){
            public void onClick(DialogInterface dialog, int id){
                onSuccessBack();
            }
        });
        builder.create();
        builder.show();
	}
	
	private void onSuccessBack()
	{
		this.finish();
		// finish is called before reporting, so the callback runs while this activity is already
		// closing.
		callback.Callback(true);
	}
	
	private void onCancel()
	{
		this.finish();
		
		// For example, launching with mode 2 makes both the cancel button and Back report true.
		if(mode == 1)
			callback.Callback(false);
		else
			callback.Callback(true);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
		// Back is consumed and routed through onCancel, so it reports exactly like the cancel
		// button; other keys return false and are left to default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) 
		{
			this.finish();
			onCancel();
			return true;
		}
		return false;
	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) 
	{
		return true;
	}
	
	private void Notice(String message)
	{
		// Notices are dropped silently when no platform has been set.
		if(platformBase != null)
			platformBase.Notice(this, message);
	}

}
