/*
 * Drives the visitor-pay screen through each of its three buttons and checks what its callback
 * reports. Each open() sets the screen's static platform and callback, so got always holds the
 * latest report.
 */
package com.garreren.gsdk.core.account;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.garreren.gsdk.core.R;
import com.garreren.gsdk.core.SdkTest;
import com.telnorel.wxsdk.wxlogin.DeviceUuidFactory;

import java.util.UUID;

import org.junit.Test;
import org.robolectric.Robolectric;

public class VisitorPayActivityTest extends SdkTest {
    private final Object[] got = new Object[3];

    @Test
    public void eachButtonReportsItsLogin() throws Exception {
        VisitorPayActivity screen = open();
        screen.findViewById(R.id.accountBtn).performClick();
        assertArrayEquals(new Object[] {true, 1, platform.loginUID}, got);
        assertEquals(1, platform.CurLoginType);
        assertTrue(screen.isFinishing());

        // The WeChat button is expected to give the device a new uuid.
        UUID before = DeviceUuidFactory.uuid;
        screen = open();
        screen.findViewById(R.id.wxBtn).performClick();
        assertNotEquals(before, DeviceUuidFactory.uuid);
        // The WeChat user scans before the SDK asks, so the login needs no QR screen.
        int accountID = stub("/wx/scan?uuid=" + DeviceUuidFactory.uuid).getJSONObject("data").getInt("AccountID");
        started(SetIDCardActivity.class).findViewById(R.id.btnCancel).performClick();
        // The WeChat path answers asynchronously, so the test waits until login type 2 arrives.
        waitFor("WeChat login", () -> Integer.valueOf(2).equals(got[1]));
        assertArrayEquals(new Object[] {true, 2, String.valueOf(accountID)}, got);
        assertTrue(screen.isFinishing());

        open().findViewById(R.id.skipBtn).performClick();
        assertArrayEquals(new Object[] {false, 0, "0"}, got);
    }

    private VisitorPayActivity open() {
        VisitorPayActivity.platformBase = platform;
        VisitorPayActivity.callback = (ok, loginType, id) -> {
            got[0] = ok;
            got[1] = loginType;
            got[2] = id;
        };
        return Robolectric.buildActivity(VisitorPayActivity.class).setup().get();
    }
}
