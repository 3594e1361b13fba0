package app.device

import com.jalletia.parkplace.R

/**
 * A Device created as enabled that hands supported actions, program and remaining time to Device,
 * which stores and parcels them, and shows the washer icon.
 */
class Washer(name: String,
             status: String,
             healthStatus: String,
             supportedActions: List<String>,
             program: String,
             remainingTime: String
) : Device(
    name,
    status,
    healthStatus,
    enabled = true,
    supportedActions = supportedActions,
    program = program,
    remainingTime = remainingTime
) {
    override val iconId: Int
        get() = R.drawable.icon_washer_32x32_4x
}
