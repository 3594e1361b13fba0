/*
 * When invoked, returns display text holding the given timer status counter.
 */
package com.jalletia.resi_login.ui.main.view

import sharedviewmodels.TimerViewModel

class FirstTimerMessage(private val status: TimerViewModel.TimerStatus): () -> Any? {
    override fun invoke(): Any {
        return "Showing timer here ${status.counter}"
    }
}
