/*
 * Lambda returning the fixed log line written when keys are found.
 */
package com.jalletia.resi_mobile_access.ui.main.view

internal val hasMobileKeysLogMessage = {
    "Mobile Access >>> hasMobileKeys"
}
