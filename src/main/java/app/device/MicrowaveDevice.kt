/*
 * Microwave Device that passes its actions and program to the base class and uses a microwave
 * icon.
 */
package app.device

import com.jalletia.parkplace.R.drawable as IconRes

class MicrowaveDevice(name: String, status: String, healthStatus: String,supportedActions:List<String>, program: String) :
	Device(name, status, healthStatus, true,supportedActions, program) {
	override val iconId get() = IconRes.icon_microwave_oven_32x20_4x
}
