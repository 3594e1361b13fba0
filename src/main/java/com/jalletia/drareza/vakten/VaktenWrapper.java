package com.jalletia.drareza.vakten;

import android.content.Context;

import com.drareza.vakten.lib.VaktenContext;
import com.drareza.vakten.lib.VaktenException;

/**
 * The app's one entry to the Vakten device-trust SDK. Both calls block (run them off the main
 * thread) and answer the SDK's result code: 1 done, anything else refused (200 for an association,
 * 214 when the phone-state permission is missing).
 */
public final class VaktenWrapper {
    private static VaktenWrapper instance;
    private final VaktenContext vakten;

    private VaktenWrapper(Context context) {
        vakten = new VaktenContext(context.getApplicationContext());
    }

    public static synchronized VaktenWrapper getInstance(Context context) {
        if (instance == null) {
            instance = new VaktenWrapper(context);
        }
        return instance;
    }

    public int associate(String serverUrl, String associationCode) throws VaktenException {
        return vakten.associate(serverUrl, associationCode);
    }

    public int authenticate(String serverUrl, String appCode, String sessionId) throws VaktenException {
        return vakten.authenticate(serverUrl, appCode, sessionId);
    }
}
