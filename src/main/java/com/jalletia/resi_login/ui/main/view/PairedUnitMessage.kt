/*
 * Singleton function object that always returns fixed paired-user text.
 */
package com.jalletia.resi_login.ui.main.view

object PairedUnitMessage: () -> Any? {
    override fun invoke(): Any {
        return "Paired User to Unit Number"
    }
}
