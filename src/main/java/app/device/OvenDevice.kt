/*
 * Oven Device that passes its supported actions and program to the base class, with its own icon.
 */
package app.device

import com.jalletia.parkplace.R.drawable as IconRes

class OvenDevice(name: String, status: String, healthStatus: String, supportedActions:List<String>,program: String) :
	Device(name, status, healthStatus, true, supportedActions, program) {
	override val iconId get() = IconRes.icon_oven_32x32_4x
}
