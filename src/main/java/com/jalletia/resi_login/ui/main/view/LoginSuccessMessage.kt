/*
 * Returns login success text with the resource data, or its message when the data is null.
 */
package com.jalletia.resi_login.ui.main.view

import app.permissions.Resource
import app.model.SessionProfile

class LoginSuccessMessage(private val resource: Resource<SessionProfile>): () -> Any? {
    override fun invoke(): Any {
        return "Login Success: ${resource.data ?: resource.message}"
    }
}
