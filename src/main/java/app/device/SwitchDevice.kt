/*
 * A Device created as enabled whose only addition is the switch drawable as its icon.
 */
package app.device

import com.jalletia.parkplace.R

class SwitchDevice(name: String,
                   status: String,
                   healthStatus: String) : Device(name, status, healthStatus, enabled = true) {
    override val iconId: Int
        get() = R.drawable.icon_switchdevice_32x32_4x
}
