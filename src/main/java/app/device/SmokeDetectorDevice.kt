/*
 * Smoke detector Device built from name and status values, shown with its own icon.
 */
package app.device

import com.jalletia.parkplace.R.drawable as IconRes

class SmokeDetectorDevice(name: String, status: String, healthStatus: String) :
	Device(name, status, healthStatus, true) {
	override val iconId get() = IconRes.icon_smokedetector_32x32_4x
}
