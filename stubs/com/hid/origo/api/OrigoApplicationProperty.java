// Stand-in for the mobile-keys SDK (door keys by Bluetooth and NFC), which can't be had here; see
// app/keys/MobileKeysManager in stubs/ for how the stand-in works. Only the members the app calls.
package com.hid.origo.api;

/** An extra property passed along with startup or setup; the app passes none. */
public final class OrigoApplicationProperty {
}
