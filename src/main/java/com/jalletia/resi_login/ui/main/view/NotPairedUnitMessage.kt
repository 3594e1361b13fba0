/*
 * Singleton function object that always returns fixed not-paired text.
 */
package com.jalletia.resi_login.ui.main.view

object NotPairedUnitMessage: () -> Any? {
    override fun invoke(): Any {
        return "Not Paired to Unit Number"
    }
}
