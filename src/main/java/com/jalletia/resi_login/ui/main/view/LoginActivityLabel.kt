/*
 * Singleton function object whose every call returns one fixed label string.
 */
package com.jalletia.resi_login.ui.main.view

object LoginActivityLabel : () -> Any {
    override fun invoke(): Any = "Login Activity: No Unit"
}
