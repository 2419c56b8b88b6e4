/*
 * Shows a login QR image and waits on the login provider until the login ends. NewIntent stores
 * the bitmap in a static field before the activity starts, and onCreate reads it, so NewIntent
 * must be called first. A later call replaces the image for any screen created afterwards.
 * onCreate blanks both legal-text views and starts polling. Either the poll callback or the back
 * key closes the screen and passes a result to the provider's FinishCurrentLogin, and both paths
 * only log when the provider instance is null.
 */
package com.telnorel.wxsdk.wxlogin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.garreren.gsdk.core.PlatformBase;
import com.garreren.gsdk.core.account.WXLogin.IWXLoginHandler;
import com.garreren.gsdk.core.account.WXLogin.WXLoginResultInfo;
import com.garreren.gsdk.core.account.WXLogin.WXLoginResultStatus;
import com.telnorel.wxsdk.R;

public class WXLoginPictureActivity extends Activity {

    private ImageView ivQRCode;
    /**
     * Static, so the image is not carried in the intent and is shared by every instance; it stays
     * null if NewIntent was never called, which leaves the image view empty.
     */
    private static Bitmap picturebitmap;

    public static Intent NewIntent(Context packageContext,Bitmap bitmap) {
        Intent intent = new Intent(packageContext,WXLoginPictureActivity.class);
        picturebitmap= bitmap;
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wx_login_picture);
        ivQRCode = findViewById(R.id.ivQRCode);

        ivQRCode.setImageBitmap(picturebitmap);
        TextView textLaw = findViewById(R.id.textLaw);
        // Replaces any text the layout set with an empty one, so neither legal-text view shows
        // anything.
        textLaw.setText(new SpannableStringBuilder());
        TextView textLaw2 = findViewById(R.id.textLaw2);
        textLaw2.setText(new SpannableStringBuilder());

        PollLogin(this);
    }

    /**
     * Shared with WXLoginWebPictureActivity: polls the current login; its result closes the screen
     * and ends the login.
     */
    static void PollLogin(final Activity activity) {
        if (WXAccountProvider.instance == null){
            Log.i(PlatformBase.TAG,"onCreate: WXAccountProvider的instance为null");
        }else {
            WXAccountProvider.instance.PollLoginStatus(activity, new IWXLoginHandler() {
                @Override
                public void CallBack(WXLoginResultInfo resultInfo) {
                    activity.finish();//登录接口调用结束，关闭当前Activity
                    WXAccountProvider.instance.FinishCurrentLogin(resultInfo);
                }
            });
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //监听back键
        if(keyCode==KeyEvent.KEYCODE_BACK){
            CancelLogin(this);
        }

        // The default back handling still runs after the cancel, so the key is not consumed here.
        return super.onKeyDown(keyCode, event);
    }

    /** Shared with WXLoginWebPictureActivity: back ends the current login as Cancelled. */
    static void CancelLogin(Activity activity) {
        if (WXAccountProvider.instance == null){
            Log.i(PlatformBase.TAG,"onKeyDown: WXAccountProvider的instance为null");
        }else {
            WXAccountProvider.instance.cleanPollTimer();
            activity.finish();
            //以取消状态结束当前登录
            WXLoginResultInfo wxLoginResultInfo = new WXLoginResultInfo();
            wxLoginResultInfo.Status = WXLoginResultStatus.Cancelled;
            WXAccountProvider.instance.FinishCurrentLogin(wxLoginResultInfo);
        }
    }
}
