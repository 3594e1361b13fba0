package com.jalletia.drareza;

/** The outcome of the manual association dialog (DrarezaAssociateDeviceDialog). */
public enum DrarezaAssociateEvent {
    SUCCESS, FAILED, CANCELLED
}
