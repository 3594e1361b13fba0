/*
 * Lambda returning the fixed log line written when no keys are listed.
 */
package com.jalletia.resi_mobile_access.ui.main.view

internal val noMobileKeysLogMessage = {
    "Mobile Access >>> noMobileKeys"
}
