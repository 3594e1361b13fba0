/*
 * A Device created as enabled that hands supported actions and program to Device for storage and
 * parceling, and shows the hob icon.
 */
package app.device

import com.jalletia.parkplace.R

class Hob(name: String,
          status: String,
          healthStatus: String,
          supportedActions: List<String>,
          program: String
) : Device(
    name, status, healthStatus, true,
    supportedActions = supportedActions,
    program = program
) {
    override val iconId: Int
        get() = R.drawable.icon_hob_32x32_4x
}
