/*
 * Builds a fridge Device that forwards its supported actions, program and temperature zones to the
 * base class and supplies the fridge icon.
 */
package app.device

import com.jalletia.parkplace.R.drawable as IconRes

/**
 * temperatures is handed to Device by name.
 */
class FridgeDevice(
	name: String, status: String, healthStatus: String, supportedActions: List<String>,
	program: String, temperatures: List<TemperatureZone>
) :
	Device(
		name, status, healthStatus, true, supportedActions, program,
		temperatures = temperatures
	) {
	override val iconId get() = IconRes.icon_fridge_32x32_4x
}
