// Stand-in for the aircon's payload cipher (keyed by the device name; its algorithm is not in the
// tree): it passes the first len bytes through unchanged, so the provisioning code runs.
package ble

object AirconPayloadCipher {
    fun encode(deviceName: String, data: ByteArray, len: Int): ByteArray = data.copyOf(len)
}
