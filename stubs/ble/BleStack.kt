// Stand-in for the app's Bluetooth LE connection stack (ConnectionManager, its operations and
// listeners), which is not in the tree. The aircon device is not rebuilt: the stand-in holds the
// GATT connections handed to it, and queued reads and writes reach no radio (they are logged).
package ble

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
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

class ConnectionEventListener {
    var onDisconnect: ((BluetoothDevice) -> Unit)? = null
    var onStatus: ((BluetoothDevice, Boolean) -> Unit)? = null
}

class ConnectionManager {
    val gatts: MutableMap<BluetoothDevice, BluetoothGatt> = ConcurrentHashMap()
    private val listeners = CopyOnWriteArraySet<ConnectionEventListener>()

    fun isConnected(device: BluetoothDevice): Boolean = gatts.containsKey(device)

    fun enqueueOperation(operation: BleOperation) {
        bleLogger.debug { "No radio: ${operation.javaClass.simpleName} for ${operation.device.address} dropped" }
    }

    fun disconnect(device: BluetoothDevice) {
        gatts.remove(device) ?: return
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
