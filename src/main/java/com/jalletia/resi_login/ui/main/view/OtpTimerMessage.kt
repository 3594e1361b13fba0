/*
 * When invoked, returns display text holding the counter of the OTP view model's timer status.
 */
package com.jalletia.resi_login.ui.main.view

import com.jalletia.resi_login.ui.main.viewmodel.OtpViewModel

class OtpTimerMessage(private val status: OtpViewModel.TimerStatus) : ()-> Any?{
    override fun invoke(): Any {
        return "Showing timer here ${status.counter}"
    }
}
