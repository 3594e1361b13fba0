/*
 * A Device created as enabled that hands its supported actions and program to Device, which stores
 * and parcels them, and shows the dishwasher icon.
 */
package app.device

import com.jalletia.parkplace.R

class Dishwasher(name: String,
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
        get() = R.drawable.icon_dishwasher_32x32_4x
}
