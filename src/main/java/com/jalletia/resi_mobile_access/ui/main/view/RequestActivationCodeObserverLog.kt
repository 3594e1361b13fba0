/*
 * Lambda returning a fixed log line about the activation code observer.
 */
package com.jalletia.resi_mobile_access.ui.main.view

internal val requestActivationCodeObserverTriggeredLogMessage = {
    "Mobile Access >>> request activation code observer triggered"
}
