package com.jalletia.drareza;

/**
 * The outcome of a device session refresh (DrarezaSessionRefreshDialog): trusted (SUCCESS), the
 * device is not associated (server 400), the session was not authenticated (406), the unit needs no
 * device trust (462), the phone-state permission is missing (the SDK's 214), or any other failure.
 */
public enum DrarezaRefreshEvent {
    SUCCESS, ERROR, PERMISSION_ERROR, NOT_ASSOCIATED, NOT_AUTHENTICATE, NOT_REQUIRED
}
