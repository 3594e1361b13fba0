/*
 * Describes a shade device with only the basic Device fields and the shades icon.
 */
package app.device

import com.jalletia.parkplace.R.drawable as IconRes

class Shades(name: String,
             status: String,
             healthStatus: String) : Device(
        name,
        status,
        healthStatus,
        true
) {
  override val iconId: Int get() {
    return IconRes.icon_shades_32x32_4x
  }
}
