// Stand-in for the mobile-keys SDK (door keys by Bluetooth and NFC), which can't be had here; see
// app/keys/MobileKeysManager in stubs/ for how the stand-in works. Only the members the app calls.
package com.assaabloy.mobilekeys.api.hce;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;

public final class NfcSupportHelper {
    private NfcSupportHelper() {}

    public static boolean supportsNfc(Context context) {
        return context != null && NfcAdapter.getDefaultAdapter(context) != null;
    }

    public static boolean hasNfcPermission(Context context) {
        return context != null && context.checkSelfPermission(Manifest.permission.NFC) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isNfcEnabled(Context context) {
        NfcAdapter adapter = context == null ? null : NfcAdapter.getDefaultAdapter(context);
        return adapter != null && adapter.isEnabled();
    }
}
