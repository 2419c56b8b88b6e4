/*
 * Tests the WeChat app login. appLogin starts a login with isPhone set. reply plays the WeChat
 * app: it sends a SendAuth response through the OpenSDK channel, then builds the WXEntryActivity
 * that the channel started. Replies carrying an error code, a state other than WX_APP_STATE, or a
 * login whose server step fails must all end without calling the game's handler.
 */
package com.telnorel.wxsdk.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;

import com.garreren.gsdk.core.R;
import com.garreren.gsdk.core.SdkTest;
import com.garreren.gsdk.core.account.SetIDCardActivity;
import com.garreren.gsdk.core.account.WXLogin.WXLoginInfo;
import com.garreren.gsdk.core.account.WXLogin.WXLoginResultInfo;
import com.garreren.gsdk.core.account.WXLogin.WXLoginResultStatus;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.telnorel.wxsdk.wxlogin.WXAccountProvider;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class WXEntryActivityTest extends SdkTest {
    private final WXLoginResultInfo[] got = new WXLoginResultInfo[1];

    private void appLogin() {
        WXLoginInfo info = new WXLoginInfo();
        info.isPhone = true;
        platform.StartWXLoginWithGUI(info, result -> got[0] = result);
    }

    /** Plays the WeChat app: its reply reaches WXEntryActivity through the OpenSDK. */
    private WXEntryActivity reply(int errCode, String state, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.state = state;
        resp.code = code;
        // MMessageActV2 carries the response as a bundle to the target package, as the WeChat app
        // would.
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = activity.getPackageName();
        args.bundle = new Bundle();
        args.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        resp.toBundle(args.bundle);
        // Cleared so that each reply's own toast is the one checked.
        ShadowToast.reset();
        MMessageActV2.send(activity, args);
        // send only starts an activity; building it from the queued Intent is what runs
        // WXEntryActivity.
        return Robolectric.buildActivity(WXEntryActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
    }

    @Test
    public void appLoginSucceedsWithTheServersUid() {
        appLogin();
        // A reply with the expected state closes the entry screen at once.
        assertTrue(reply(BaseResp.ErrCode.ERR_OK, WXAccountProvider.instance.WX_APP_STATE, "code-ok").isFinishing());
        assertEquals("授权成功", ShadowToast.getTextOfLatestToast());

        started(SetIDCardActivity.class).findViewById(R.id.btnCancel).performClick();
        waitFor("login result", () -> got[0] != null);
        assertEquals(WXLoginResultStatus.Succeed, got[0].Status);
        // The result's AccountID is the uid the server returned, which is also kept in loginUID.
        assertEquals(platform.loginUID, got[0].AccountInfo.AccountID);
        // CurLoginType 2 marks a WeChat login.
        assertEquals(2, platform.CurLoginType);
    }

    @Test
    public void refusedOrForgedRepliesEndNoLogin() {
        appLogin();
        reply(BaseResp.ErrCode.ERR_AUTH_DENIED, WXAccountProvider.instance.WX_APP_STATE, null);
        assertEquals("拒绝授权", ShadowToast.getTextOfLatestToast());
        reply(BaseResp.ErrCode.ERR_USER_CANCEL, WXAccountProvider.instance.WX_APP_STATE, null);
        assertEquals("取消授权", ShadowToast.getTextOfLatestToast());
        // A state other than WX_APP_STATE is refused even with ERR_OK.
        reply(BaseResp.ErrCode.ERR_OK, "forged", "code-forged");
        assertEquals("登陆失败\n102", ShadowToast.getTextOfLatestToast());

        // A wrong sign makes the user-info step fail, so the login ends with status -1.
        platform.GSDK_WXLOGIN_SIGN = "wrong-sign";
        appLogin();
        reply(BaseResp.ErrCode.ERR_OK, WXAccountProvider.instance.WX_APP_STATE, "code-bad-token");
        waitForToast("获取用户信息失败(3)\n状态：-1");
        // No reply in this test reached the game's handler.
        assertNull(got[0]);
    }
}
