// Stand-in for the mobile-keys SDK (door keys by Bluetooth and NFC), which can't be had here; see
// app/keys/MobileKeysManager in stubs/ for how the stand-in works. Only the members the app calls.
package com.hid.origo.api;

/** What the SDK knows of this phone's endpoint once it is set up. */
public final class OrigoEndpointInfo {
    private final String seosId;

    public OrigoEndpointInfo(String seosId) { this.seosId = seosId; }

    public String getSeosId() { return seosId; }
}
