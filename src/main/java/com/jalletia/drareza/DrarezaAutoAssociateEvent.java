package com.jalletia.drareza;

/** The outcome of DrarezaAutoAssociateDevice: the device is now trusted, or it is not. */
public enum DrarezaAutoAssociateEvent {
    SUCCESS, FAILED
}
