// Stand-in for the mobile-keys SDK (door keys by Bluetooth and NFC), which can't be had here; see
// app/keys/MobileKeysManager in stubs/ for how the stand-in works. Only the members the app calls.
package com.assaabloy.mobilekeys.api.hce;

import android.content.Context;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Hands the NFC (card emulation) session events to the registered listener. */
public final class HceConnectionCallback {
    private static final List<HceConnectionListener> LISTENERS = new CopyOnWriteArrayList<>();
    private HceConnectionListener listener;

    public HceConnectionCallback(Context context) {
    }

    public void registerReceiver(HceConnectionListener listener) {
        unregisterReceiver();
        this.listener = listener;
        LISTENERS.add(listener);
    }

    public void unregisterReceiver() {
        if (listener != null) LISTENERS.remove(listener);
        listener = null;
    }

    /** The listeners registered now (read by the stand-in's reader connection). */
    public static List<HceConnectionListener> listeners() { return LISTENERS; }
}
