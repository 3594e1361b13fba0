// Stand-in for the mobile-keys SDK (door keys by Bluetooth and NFC), which can't be had here; see
// app/keys/MobileKeysManager in stubs/ for how the stand-in works. Only the members the app calls.
package com.assaabloy.mobilekeys.api.ble;

/** TAP: the phone is held at the reader. MOTION: the phone is twisted in range (Twist and Go). */
public enum OpeningType { TAP, MOTION }
