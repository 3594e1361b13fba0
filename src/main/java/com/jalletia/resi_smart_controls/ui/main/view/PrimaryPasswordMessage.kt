package com.jalletia.resi_smart_controls.ui.main.view

class PrimaryPasswordMessage(val password: String) : () -> Any {
    // The password itself is never written to the log
    override fun invoke(): Any = "Primary Password: ********"
}
