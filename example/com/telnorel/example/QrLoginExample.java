/*
 * Runs a WeChat QR login from start to finish, the way a game would. It starts the local
 * GameServer and routes HTTPS through it, then joins a PlatformBase to a plain activity. It starts
 * the login with a handler that stores the result in a one-slot array. The test then plays the
 * other side in order: it waits for the QR screen, makes the scan call with the device uuid, and
 * fills in the ID-card screen. Last, it polls the main looper until the handler has fired and
 * prints the account.
 */
package com.telnorel.example;

import static com.garreren.gsdk.core.SdkTest.started;
import static com.garreren.gsdk.core.SdkTest.stub;
import static com.garreren.gsdk.core.SdkTest.verifyId;
import static com.garreren.gsdk.core.SdkTest.waitFor;

import android.app.Activity;

import com.garreren.gsdk.core.PlatformBase;
import com.garreren.gsdk.core.SdkTest;
import com.garreren.gsdk.core.account.SetIDCardActivity;
import com.garreren.gsdk.core.account.WXLogin.WXLoginInfo;
import com.garreren.gsdk.core.account.WXLogin.WXLoginResultInfo;
import com.telnorel.wxsdk.wxlogin.DeviceUuidFactory;
import com.telnorel.wxsdk.wxlogin.WXLoginPictureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

/**
 * What a game does with the SDK: a WeChat QR login, under Robolectric (the Android host here) against
 * the game-server stand-in, which it starts itself. Run: mvn -q test -Pexample
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class QrLoginExample {
    @Test
    public void weChatQrLogin() throws Exception {
        // This class does not extend SdkTest, so that class's @BeforeClass never runs here; this
        // call creates the server and sets the proxy and socket factory that every later request
        // needs.
        SdkTest.startServer();

        // The game's own activity joins the SDK.
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        PlatformBase platform = new PlatformBase();
        platform.GSDK_GameID = "1001";
        platform.GSDK_WXLOGIN_SIGN = "test-sign";
        platform.Initialize(game);

        // A one-element array, so the lambda can write into it; it stays null until the handler
        // fires, which waitFor below checks.
        WXLoginResultInfo[] result = new WXLoginResultInfo[1];
        platform.StartWXLoginWithGUI(new WXLoginInfo(), info -> result[0] = info);

        // The SDK shows the QR code; the WeChat user scans it.
        started(WXLoginPictureActivity.class);
        // The scan call goes straight to the server, not through the QR screen, and the login
        // learns of it on its own.
        stub("/wx/scan?name=Player1&uuid=" + DeviceUuidFactory.uuid);

        // A new account is asked for its ID card once; the player fills it in.
        verifyId(started(SetIDCardActivity.class));

        // Runs the main looper for up to 15 seconds, since the login's HTTP answers are delivered
        // there; running out of time fails the test.
        waitFor("the login", () -> result[0] != null);
        System.out.println("login: " + result[0].Status
                + ", AccountID " + result[0].AccountInfo.AccountID
                + ", AccountName " + result[0].AccountInfo.AccountName
                + ", Age " + result[0].AccountInfo.ExtraJson.opt("Age"));
    }
}
