/*
 * When built, loads the device's uuid from SharedPreferences, or creates and saves a new one. It
 * keeps the uuid in a static field that every instance shares and that ChangeUUID replaces.
 */
package com.telnorel.wxsdk.wxlogin;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * The device's WeChat-login uuid, made once and kept in SharedPreferences so it lasts across starts.
 */
public class DeviceUuidFactory {
    private static final String PREFS_FILE = "wx_device_uuid";
    private static final String PREFS_UUID = "uuid";

    /** Always the current uuid. */
    public static UUID uuid;

    private final SharedPreferences prefs;

    public DeviceUuidFactory(Context context) {
        prefs = context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
        // A missing key gives null, and that is how a first start is recognised.
        String saved = prefs.getString(PREFS_UUID, null);
        if (saved == null) {
            ChangeUUID();
        } else {
            uuid = UUID.fromString(saved);
        }
    }

    public String GetUUID() {
        return uuid.toString();
    }

    public void ChangeUUID() {
        uuid = UUID.randomUUID();
        // apply writes to disk in the background while the static field changes at once, so
        // readers see the new uuid before the file is saved.
        prefs.edit().putString(PREFS_UUID, uuid.toString()).apply();
    }
}
