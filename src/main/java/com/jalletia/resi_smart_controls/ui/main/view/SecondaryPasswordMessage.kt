package com.jalletia.resi_smart_controls.ui.main.view

class SecondaryPasswordMessage(val password: String) : () -> Any {
    // The password itself is never written to the log
    override fun invoke(): Any = "Secondary Password: ********"
}
