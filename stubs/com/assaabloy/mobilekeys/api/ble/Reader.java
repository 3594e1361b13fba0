// Stand-in for the mobile-keys SDK (door keys by Bluetooth and NFC), which can't be had here; see
// app/keys/MobileKeysManager in stubs/ for how the stand-in works. Only the members the app calls.
package com.assaabloy.mobilekeys.api.ble;

/** A door reader in range. */
public final class Reader {
    private final String name;

    public Reader(String name) { this.name = name; }

    public String getName() { return name; }
}
