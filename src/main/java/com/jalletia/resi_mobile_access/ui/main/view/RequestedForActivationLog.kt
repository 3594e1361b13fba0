/*
 * Lambda returning a fixed log line saying that activation was requested.
 */
package com.jalletia.resi_mobile_access.ui.main.view

internal val requestedForActivationLogMessage = {
    "Mobile Access >>> requested for activation"
}
