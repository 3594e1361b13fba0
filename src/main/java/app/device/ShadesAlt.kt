/*
 * Built like Shades, with the same constructor, the same icon and a fixed true as the fourth
 * argument.
 */
package app.device

import com.jalletia.parkplace.R.drawable as IconRes

class ShadesAlt(name: String,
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
