/*
 * Returns display text that embeds the token given at construction.
 */
package com.jalletia.resi_login.ui.main.view

class RequestOtpTokenMessage(private val token: String) : ()-> Any?{
    override fun invoke(): Any {
        return "Token from Request OTP Result: $token"
    }
}
