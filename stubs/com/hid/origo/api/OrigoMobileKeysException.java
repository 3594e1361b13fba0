// Stand-in for the mobile-keys SDK (door keys by Bluetooth and NFC), which can't be had here; see
// app/keys/MobileKeysManager in stubs/ for how the stand-in works. Only the members the app calls.
package com.hid.origo.api;

public class OrigoMobileKeysException extends Exception {
    private final OrigoMobileKeysApiErrorCode errorCode;

    public OrigoMobileKeysException(OrigoMobileKeysApiErrorCode errorCode, String causeMessage) {
        super(causeMessage);
        this.errorCode = errorCode;
    }

    public OrigoMobileKeysApiErrorCode getErrorCode() { return errorCode; }

    public String getCauseMessage() { return getMessage(); }
}
