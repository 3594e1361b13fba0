// Stand-in for the app's Bluetooth LE connection stack (ConnectionManager, its operations and
// listeners), which is not in the tree. The aircon device is not rebuilt: the stand-in opens a GATT
// connection through the platform, holds it once its services are discovered and tells listeners
// (gattCallback); queued reads and writes reach no radio (they are logged).
package ble

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothProfile
import android.content.Context
import mu.KotlinLogging
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet

val bleLogger = KotlinLogging.logger("ble")

fun BluetoothGattCharacteristic.containsProperty(property: Int): Boolean = properties and property != 0

fun BluetoothGattCharacteristic.isReadable(): Boolean = containsProperty(BluetoothGattCharacteristic.PROPERTY_READ)

sealed class BleOperation(val device: BluetoothDevice)

class CharacteristicRead(device: BluetoothDevice, val uuid: UUID) : BleOperation(device)

class CharacteristicWrite(device: BluetoothDevice, val uuid: UUID, val writeType: Int, val payload: ByteArray) :
    BleOperation(device)

/** A connection to the aircon, opened with the given context. */
class AirconConnectRequest(val device: BluetoothDevice, val context: Context)

class ConnectionEventListener {
    var gattCallback: ((BluetoothGatt) -> Unit)? = null
    var onDisconnect: ((BluetoothDevice) -> Unit)? = null
    var onStatus: ((BluetoothDevice, Boolean) -> Unit)? = null
}

class ConnectionManager {
    val gatts: MutableMap<BluetoothDevice, BluetoothGatt> = ConcurrentHashMap()
    private val listeners = CopyOnWriteArraySet<ConnectionEventListener>()

    fun isConnected(device: BluetoothDevice): Boolean = gatts.containsKey(device)

    fun connect(request: AirconConnectRequest) {
        request.device.connectGatt(request.context, false, gattEvents)
    }

    private val gattEvents = object : BluetoothGattCallback() {
        override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
            if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) {
                gatt.discoverServices()
            } else {
                gatt.close()
                disconnect(gatt.device)
            }
        }

        override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
            if (status != BluetoothGatt.GATT_SUCCESS) return
            gatts[gatt.device] = gatt
            listeners.forEach { it.gattCallback?.invoke(gatt) }
        }
    }

    fun enqueueOperation(operation: BleOperation) {
        bleLogger.debug { "No radio: ${operation.javaClass.simpleName} for ${operation.device.address} dropped" }
    }

    fun disconnect(device: BluetoothDevice) {
        gatts.remove(device)?.close() ?: return
        listeners.forEach { it.onDisconnect?.invoke(device) }
    }

    fun addListener(listener: ConnectionEventListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: ConnectionEventListener) {
        listeners.remove(listener)
    }

    companion object {
        @JvmStatic
        val instance: ConnectionManager? = ConnectionManager()
    }
}
