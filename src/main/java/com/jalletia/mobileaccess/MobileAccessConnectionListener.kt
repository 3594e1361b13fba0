package com.jalletia.mobileaccess

import com.assaabloy.mobilekeys.api.ble.OpeningResult

/** Told of the door openings that MobileAccessManager sees, by Bluetooth (BLE) or NFC (HCE). */
interface MobileAccessConnectionListener {
    enum class ConnectionEvtType { BLE, HCE }

    /** A reader connection opened (at most once in two seconds). */
    fun onConnectionOpened(evtType: ConnectionEvtType)

    /** The result of a Bluetooth opening; null when the reader gave none. */
    fun onConnectionEvent(evtType: ConnectionEvtType, openingResult: OpeningResult?)
}
