package app.device

import bb.IconRes

/**
 * supportedActions and program go to Device positionally, in that order.
 */
class MicrowaveDevice(name: String, status: String, healthStatus: String,supportedActions:List<String>, program: String) :
	Device(name, status, healthStatus, true,supportedActions, program) {
	override val iconId get() = IconRes.icon_microwave_oven_32x20_4x
}
