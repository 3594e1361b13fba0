/*
 * Singleton function object that always returns a fixed no-unit text.
 */
package com.jalletia.resi_login.ui.main.view

object NoUnitMessage: () -> Any? {
    override fun invoke(): Any {
        return "Login Activity: No Unit"
    }
}
