/*
 * Tests the WeChat QR login flows through PlatformBase against the GameServer. login() clears the
 * result slot and starts a login, and result() waits for the handler. In between, each test plays
 * the user: scanning through stub, finishing or cancelling the ID-card screen, pressing back or
 * moving the start time. server.loginType chooses the QR image screen (1) or the web page (2).
 */
package com.telnorel.wxsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.ImageView;

import com.garreren.gsdk.core.SdkTest;
import com.garreren.gsdk.core.account.SetIDCardActivity;
import com.garreren.gsdk.core.account.WXLogin.WXLoginInfo;
import com.garreren.gsdk.core.account.WXLogin.WXLoginResultInfo;
import com.garreren.gsdk.core.account.WXLogin.WXLoginResultStatus;
import com.telnorel.wxsdk.wxlogin.DeviceUuidFactory;
import com.telnorel.wxsdk.wxlogin.WXAccountProvider;
import com.telnorel.wxsdk.wxlogin.WXLoginPictureActivity;
import com.telnorel.wxsdk.wxlogin.WXLoginWebPictureActivity;

import org.junit.Test;

public class WXLoginTest extends SdkTest {
    private final WXLoginResultInfo[] got = new WXLoginResultInfo[1];

    private void login() {
        // Cleared first so a result from an earlier login in the same test is not read.
        got[0] = null;
        platform.StartWXLoginWithGUI(new WXLoginInfo(), result -> got[0] = result);
    }

    private WXLoginResultInfo result() {
        waitFor("login result", () -> got[0] != null);
        return got[0];
    }

    @Test
    public void qrLoginSucceedsOnceScanned() throws Exception {
        login();
        WXLoginPictureActivity qr = started(WXLoginPictureActivity.class);
        assertNotNull(((ImageView) qr.findViewById(R.id.ivQRCode)).getDrawable());
        // The name given at scan time becomes AccountName, and the AccountID it returns must be
        // the login's.
        String accountID = stub("/wx/scan?name=Li&uuid=" + DeviceUuidFactory.uuid).getJSONObject("data").getString("AccountID");

        // A new account is asked for its ID card, and verifying it puts the age into ExtraJson.
        verifyId(started(SetIDCardActivity.class));
        WXLoginResultInfo result = result();
        assertEquals(WXLoginResultStatus.Succeed, result.Status);
        assertEquals(accountID, result.AccountInfo.AccountID);
        assertEquals("Li", result.AccountInfo.AccountName);
        assertEquals(ADULT_AGE, result.AccountInfo.ExtraJson.getInt("Age"));
        assertTrue(qr.isFinishing());
    }

    @Test
    public void webQrLoginSucceedsOnceScanned() throws Exception {
        server.loginType = 2;
        login();
        WXLoginWebPictureActivity page = started(WXLoginWebPictureActivity.class);
        String url = shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
        // The page address ends with the current uuid.
        assertTrue(url, url.endsWith("/wx/qr.html?uuid=" + DeviceUuidFactory.uuid));
        stub("/wx/scan?uuid=" + DeviceUuidFactory.uuid);

        // Cancelling on the ID screen still lets the login succeed.
        started(SetIDCardActivity.class).findViewById(R.id.btnCancel).performClick();
        assertEquals(WXLoginResultStatus.Succeed, result().Status);
        assertTrue(page.isFinishing());
    }

    @Test
    public void changedUuidIsNotThePreviousAccount() throws Exception {
        // Scanning before the login starts lets it succeed with no QR screen.
        stub("/wx/scan?uuid=" + DeviceUuidFactory.uuid);
        login();
        started(SetIDCardActivity.class).findViewById(R.id.btnCancel).performClick();
        assertEquals(WXLoginResultStatus.Succeed, result().Status);

        // With a new uuid the earlier scan no longer counts, so the QR screen shows again.
        platform.ChangeWXLoginAccountUUID();
        login();
        started(WXLoginPictureActivity.class);
    }

    @Test
    public void backCancelsAndTimeOutFails() {
        login();
        started(WXLoginPictureActivity.class).onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(WXLoginResultStatus.Cancelled, result().Status);

        login();
        started(WXLoginPictureActivity.class);
        // Moving the start time back by 120000 ms, two minutes, makes the next poll see a timeout.
        WXAccountProvider.instance.StartLoginTime -= 120000;
        assertEquals(WXLoginResultStatus.Failed, result().Status);
        waitForToast("登录超时");
    }

    @Test
    public void serverFailuresReportTheirStatus() {
        // An empty GameID makes the request for the QR address fail.
        platform.GSDK_GameID = "";
        login();
        assertEquals(WXLoginResultStatus.GetUlrFail, result().Status);
        waitForToast("登录失败获取二维码失败(2)");

        got[0] = null;
        // Calls GetPicture directly with an address whose answer is not a usable image.
        WXAccountProvider.instance.GetPicture("https://wx.gamesvc.example/wx/qr.png");
        assertEquals(WXLoginResultStatus.GetPictureFail, result().Status);
        waitForToast("登录失败转换二维码失败(1)");
    }
}
