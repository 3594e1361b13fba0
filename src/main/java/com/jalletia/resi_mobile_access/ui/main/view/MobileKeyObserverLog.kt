/*
 * Lambda returning the fixed log line written when the key observers start.
 */
package com.jalletia.resi_mobile_access.ui.main.view

internal val mobileKeyObserverTriggeredLogMessage = {
    "Mobile Access >>> mobile key observer triggered"
}
