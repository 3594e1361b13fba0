package app.device

import bb.IconRes

/**
 * temperatures is handed to Device by name, as temperatureZones.
 */
class FridgeDevice(
	name: String, status: String, healthStatus: String, supportedActions: List<String>,
	program: String, temperatures: List<TemperatureZone>
) :
	Device(
		name, status, healthStatus, true, supportedActions, program,
		temperatureZones = temperatures
	) {
	override val iconId get() = IconRes.icon_fridge_32x32_4x
}
