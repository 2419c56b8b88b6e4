/*
 * Shared base for the Robolectric tests. It creates the GameServer once, keeps it in a static
 * field, and routes every HTTPS request through it as a proxy. Each test gets a fresh activity and
 * an initialized PlatformBase. The helpers drive the asynchronous flows from the test thread:
 * waitFor runs the main looper until a condition holds, started picks up the next started
 * activity, stub sends the tests' own requests through the same proxy, and verifyId completes the
 * ID-card screen. After each test the WeChat poll timer is stopped.
 */
package com.garreren.gsdk.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.garreren.gsdk.core.account.SetIDCardActivity;
import com.telnorel.stub.GameServer;
import com.telnorel.wxsdk.wxlogin.WXAccountProvider;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.Period;
import java.util.function.BooleanSupplier;
import javax.net.ssl.HttpsURLConnection;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the game-server stand-in and joins a PlatformBase to an activity, as a game does. The JDK's
 * own TLS reaches the stand-in: Conscrypt, put first among the providers, breaks its setup.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public abstract class SdkTest {
    protected static final String SIGN = "test-sign";
    /** The age of adultId()'s holder, born 1990-01-01. */
    protected static final int ADULT_AGE = Period.between(LocalDate.of(1990, 1, 1), LocalDate.now()).getYears();
    /**
     * Static and shared by all tests in the run, so the IDs keep rising and never repeat.
     */
    private static int nextId = 100;
    protected static GameServer server;

    protected Activity activity;
    protected PlatformBase platform;

    @BeforeClass
    public static void startServer() throws IOException {
        // The server is kept across calls; IDCardTest calls this again to restore the proxy port
        // without creating a second server.
        if (server == null)
            server = new GameServer(0, 1, SIGN);
        // Every HTTPS URL, whatever its host, goes through the server on localhost, and its socket
        // factory becomes the default so the server's certificate is accepted.
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(server.port()));
        HttpsURLConnection.setDefaultSSLSocketFactory(server.sslContext().getSocketFactory());
    }

    @Before
    public void initialize() {
        // A test that changes loginType gets it reset to 1 before the next test.
        server.loginType = 1;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        platform = new PlatformBase();
        platform.WX_APP_ID = "wxtestappid";
        platform.GSDK_GameID = "7";
        platform.GSDK_WXLOGIN_SIGN = SIGN;
        platform.Initialize(activity);
    }

    /** A QR screen left open would go on polling into the next test. */
    @After
    public void stopPolling() {
        // WXAccountProvider.instance is static, so a timer left running would report into the next
        // test's handler.
        WXAccountProvider.instance.cleanPollTimer();
    }

    /** The stand-in binds each ID to one uid, so every call gives another number. */
    protected static String adultId() {
        // With nextId at 100 this gives 11010119900101100X, 18 characters; the length stays 18
        // only while nextId has three digits.
        return "11010119900101" + (nextId++) + "X";
    }

    /** Runs the main looper until done, as the app's own requests answer on it. */
    public static void waitFor(String what, BooleanSupplier done) {
        // At most 15 seconds: each turn idles the looper, checks the condition, then sleeps 20 ms
        // so background requests can finish.
        long deadline = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean())
                return;
            // Checked after the condition, so a condition that holds at the deadline still passes.
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < deadline);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static void waitForToast(String text) {
        waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The screen that the code started next, built from its Intent. */
    public static <T extends Activity> T started(Class<T> screen) {
        Intent[] intent = new Intent[1];
        // getNextStartedActivity removes the Intent from the queue, so each call sees a later
        // start.
        waitFor(screen.getSimpleName(), () -> (intent[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        // Fails if a different screen was started first.
        assertEquals(screen.getName(), intent[0].getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent[0]).setup().get();
    }

    /** The WeChat user's or an admin's own call to the stand-in. */
    public static JSONObject stub(String pathAndQuery) throws Exception {
        // A plain URL call, so it also goes through the proxy to the server.
        try (InputStream in = new URL("https://wx.gamesvc.example" + pathAndQuery).openStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    protected static void fillIn(SetIDCardActivity screen, String idcard, String name) {
        ((EditText) screen.findViewById(R.id.etIDCard)).setText(idcard);
        ((EditText) screen.findViewById(R.id.etIDName)).setText(name);
        // Cleared before the click so a toast left over from an earlier step cannot satisfy the
        // next check.
        ShadowToast.reset();
        screen.findViewById(R.id.btnSetIDCard).performClick();
    }

    /** Submits a valid adult ID and taps the success dialog's button. */
    public static void verifyId(SetIDCardActivity screen) {
        fillIn(screen, adultId(), "张三");
        waitFor("success dialog", () -> {
            Dialog dialog = ShadowAlertDialog.getLatestDialog();
            // ProgressDialog is also an AlertDialog, so it is excluded to wait for the real
            // success dialog.
            return dialog != null && !(dialog instanceof ProgressDialog) && dialog.isShowing();
        });
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        // Idles once more so that whatever the button started, such as the callback, runs before
        // returning.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
