/*
 * Tests the ID-card check and the ID-card screen against the GameServer set up by SdkTest. All
 * callbacks write to the shared result slot, so null there means no callback has fired yet.
 * Screens either come from the Intent that CheckIDCard starts or are built directly by open. open
 * fills SetIDCardActivity's static fields the same way CheckIDCard does.
 */
package com.garreren.gsdk.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;

import com.garreren.gsdk.core.account.SetIDCardActivity;

import java.net.ServerSocket;
import java.time.LocalDate;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class IDCardTest extends SdkTest {
    private final Boolean[] result = new Boolean[1];

    @Test
    public void checkOpensTheScreenUntilVerifiedThenAnswersWithTheAge() throws Exception {
        // A uid not verified before, so the first check opens the screen.
        platform.loginUID = "u-check";
        platform.CheckIDCard(ok -> result[0] = ok, false, 1);
        SetIDCardActivity screen = started(SetIDCardActivity.class);
        assertEquals(1, screen.getIntent().getIntExtra("mode", 0));
        // No answer yet: the callback waits for the screen.
        assertNull(result[0]);

        verifyId(screen);
        assertEquals(Boolean.TRUE, result[0]);
        assertTrue(screen.isFinishing());

        // The second check for the same uid must answer true straight from the server, with the
        // age it now holds; age is cleared first so the assert proves it was written again.
        result[0] = null;
        platform.age = 0;
        platform.CheckIDCard(ok -> result[0] = ok, false, 1);
        waitFor("check", () -> result[0] != null);
        assertEquals(Boolean.TRUE, result[0]);
        assertEquals(ADULT_AGE, platform.age);
    }

    @Test
    public void unreachableServerAnswersFalse() throws Exception {
        int closed;
        // Binding port 0 and then closing the socket gives a port nothing listens on, so the proxy
        // connection is refused and the check answers false.
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        System.setProperty("https.proxyPort", String.valueOf(closed));
        try {
            platform.CheckIDCard(ok -> result[0] = ok, false, 1);
            waitFor("check", () -> result[0] != null);
            assertEquals(Boolean.FALSE, result[0]);
        } finally {
            // Restores the proxy port for later tests, since the system property is global.
            startServer();
        }
    }

    @Test
    public void screenNoticesWrongInputAndServerCodes() throws Exception {
        platform.loginUID = "u-input";
        // The admin call binds this ID to another uid, so submitting it here gets the
        // already-verified answer.
        String taken = adultId();
        stub("/idcard/set?uid=someone-else&name=x&idcard=" + taken);
        SetIDCardActivity screen = open(1);

        // These input checks show their toast at once, before any request is sent.
        fillIn(screen, "", "张三");
        assertEquals("请输入正确的身份证", ShadowToast.getTextOfLatestToast());
        fillIn(screen, adultId(), "");
        assertEquals("请输入正确的名字", ShadowToast.getTextOfLatestToast());
        // A 15-character name is refused just like an empty one.
        fillIn(screen, adultId(), "一二三四五六七八九十一二三四五");
        assertEquals("请输入正确的名字", ShadowToast.getTextOfLatestToast());

        // From here each toast comes after a request, so waitForToast polls for it; an ID born ten
        // years ago is refused as under 18.
        fillIn(screen, "110101" + (LocalDate.now().getYear() - 10) + "01011234", "张三");
        waitForToast("请输入年满18岁并正确的身份证");
        // 17 characters instead of 18.
        fillIn(screen, "11010119900101123", "张三");
        waitForToast("请输入正确的身份证");
        fillIn(screen, taken, "张三");
        waitForToast("此身份证号已被认证");
        // None of these failures reached the callback.
        assertNull(result[0]);
    }

    @Test
    public void backOrCancelAnswersFalseInMode1AndTrueOtherwise() {
        SetIDCardActivity screen = open(1);
        // Mode 1: back answers false and closes the screen.
        screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(Boolean.FALSE, result[0]);
        assertTrue(screen.isFinishing());
        open(0).findViewById(R.id.btnCancel).performClick();
        assertEquals(Boolean.TRUE, result[0]);
    }

    /**
     * Builds the screen directly, filling in the static fields CheckIDCard would set, with a
     * callback that writes to result.
     */
    private SetIDCardActivity open(int mode) {
        SetIDCardActivity.platformBase = platform;
        SetIDCardActivity.callback = ok -> result[0] = ok;
        Intent intent = new Intent(activity, SetIDCardActivity.class).putExtra("mode", mode);
        return Robolectric.buildActivity(SetIDCardActivity.class, intent).setup().get();
    }
}
