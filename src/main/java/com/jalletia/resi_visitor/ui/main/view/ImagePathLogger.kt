/*
 * Builds a log message with the invite's image path, which reads "null" when either the invite or
 * its path is null.
 */
package com.jalletia.resi_visitor.ui.main.view

class ImagePathLogger(val fragment: OneTimeInviteDetailsFragment) : Function0<Any> {
    override fun invoke(): Any {
        return "One Time Invite Details: Image Path " + fragment.oneTimeInvite?.imagePath
    }
}
