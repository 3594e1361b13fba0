// Stand-in for the mobile-keys SDK (door keys by Bluetooth and NFC), which can't be had here; see
// app/keys/MobileKeysManager in stubs/ for how the stand-in works. Only the members the app calls.
package com.hid.origo.api;

/** A step of an endpoint update, as reported to handleMobileKeysTransactionProgress. */
public final class OrigoMobileKeysProgressEvent {
    private final String step;

    public OrigoMobileKeysProgressEvent(String step) { this.step = step; }

    @Override
    public String toString() { return step; }
}
