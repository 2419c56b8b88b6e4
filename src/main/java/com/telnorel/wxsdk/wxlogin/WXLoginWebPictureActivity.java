/*
 * Shows the QR page for login type 2 in a WebView and uses WXLoginPictureActivity's static methods
 * for the same polling and cancelling. Callers start it with the Intent from NewIntent, which
 * carries the page address as the "url" extra.
 */
package com.telnorel.wxsdk.wxlogin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.telnorel.wxsdk.R;

/**
 * Shows the server's QR page (login type 2) and polls the login as WXLoginPictureActivity does.
 */
public class WXLoginWebPictureActivity extends Activity {

    private WebView webView;

    public static Intent NewIntent(Context packageContext, String url) {
        Intent intent = new Intent(packageContext, WXLoginWebPictureActivity.class);
        intent.putExtra("url", url);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wx_weblogin);
        webView = findViewById(R.id.webView);
        webView.loadUrl(getIntent().getStringExtra("url"));

        // Polling starts as soon as the page is shown; the tests stop it after each test through
        // WXAccountProvider.cleanPollTimer.
        WXLoginPictureActivity.PollLogin(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //监听back键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // After the login is cancelled, super still runs, so back keeps its default handling.
            WXLoginPictureActivity.CancelLogin(this);
        }
        return super.onKeyDown(keyCode, event);
    }
}
