/*
 * A light Device created as enabled that also keeps a brightness level, starting at 0, and a color
 * string defaulting to "#000000".
 */
package app.device

import com.jalletia.parkplace.R

class ColorLight(
    name: String,
    status: String,
    healthStatus: String,
    var level: Long = 0,
    var color: String? = "#000000"
) :
    Device(name, status, healthStatus, enabled = true) {

    override val iconId: Int
        get() = R.drawable.icon_light_32x32_4x

}
