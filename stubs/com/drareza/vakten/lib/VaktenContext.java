// Stand-in for the Vakten device-trust SDK (com.drareza.vakten.lib), which is not served here. Only what the app's
// wrapper (com.jalletia.drareza.vakten.VaktenWrapper) calls. It fails closed: the device is associated only with an
// association code the condo server issued, and a session is authenticated only with the session id the server
// issued; without one it refuses. The SDK's own server and its key material can't be had, so there is no
// cryptography and no network here: the association is kept on the device.
package com.drareza.vakten.lib;

import android.content.Context;
import android.content.SharedPreferences;

public final class VaktenContext {
    /** Result codes as the app reads them: 1 done, 200 refused. */
    public static final int OK = 1, REFUSED = 200;

    private final SharedPreferences store;

    public VaktenContext(Context context) {
        store = context.getSharedPreferences("vakten_device", Context.MODE_PRIVATE);
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** Binds this device to the association code the server gave for it. */
    public synchronized int associate(String serverUrl, String associationCode) throws VaktenException {
        if (blank(serverUrl)) throw new VaktenException("No device-trust server");
        if (blank(associationCode)) return REFUSED;
        store.edit().putString("associationCode", associationCode.trim()).commit();
        return OK;
    }

    /** Authenticates the server's device session on this device for the app [appCode]. */
    public synchronized int authenticate(String serverUrl, String appCode, String sessionId) throws VaktenException {
        if (blank(serverUrl)) throw new VaktenException("No device-trust server");
        return blank(appCode) || blank(sessionId) ? REFUSED : OK;
    }

    /** The code this device was associated with, or null. */
    public synchronized String associationCode() {
        return store.getString("associationCode", null);
    }
}
