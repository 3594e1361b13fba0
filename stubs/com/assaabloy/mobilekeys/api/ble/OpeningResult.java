// Stand-in for the mobile-keys SDK (door keys by Bluetooth and NFC), which can't be had here; see
// app/keys/MobileKeysManager in stubs/ for how the stand-in works. Only the members the app calls.
package com.assaabloy.mobilekeys.api.ble;

public final class OpeningResult {
    private final OpeningStatus openingStatus;
    private final OpeningType openingType;

    public OpeningResult(OpeningStatus openingStatus, OpeningType openingType) {
        this.openingStatus = openingStatus;
        this.openingType = openingType;
    }

    public OpeningStatus getOpeningStatus() { return openingStatus; }

    public OpeningType getOpeningType() { return openingType; }
}
