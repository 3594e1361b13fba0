// Stand-in for the mobile-keys SDK (door keys by Bluetooth and NFC), which can't be had here; see
// app/keys/MobileKeysManager in stubs/ for how the stand-in works. Only the members the app calls.
package com.assaabloy.mobilekeys.api.ble;

public enum OpeningStatus {
    SUCCESS, BLUETOOTH_COMMUNICATION_FAILED, TIMED_OUT, OUT_OF_RANGE, BUSY, MOTION_NOT_SUPPORTED,
    TAP_NOT_SUPPORTED, REJECTED, READER_ANTI_PASSBACK, READER_FAILURE, OPENING_TYPE_NOT_SUPPORTED
}
