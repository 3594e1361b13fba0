/*
 * A light Device created as enabled, with an extra brightness level starting at 0 and the light
 * drawable as its icon.
 */
package app.device

import com.jalletia.parkplace.R

class DimmableLight(name: String,
                    status: String,
                   healthStatus: String,
                   var level: Long = 0
) : Device(name, status, healthStatus, enabled = true) {

    override val iconId: Int
        get() = R.drawable.icon_light_32x32_4x

}
