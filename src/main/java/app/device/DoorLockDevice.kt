/*
 * Door lock Device with its own icon and a mutable battery, zero by default.
 */
package app.device

import com.jalletia.parkplace.R.drawable as IconRes

class DoorLockDevice(name: String, status: String, healthStatus: String, var battery: Long = 0) :
	Device(name, status, healthStatus, true) {
	override val iconId get() = IconRes.icon_doorlock_32x32_4x
}
