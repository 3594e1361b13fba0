/*
 * Formats a permission grant map as JSON text for a log message.
 */
package app.permissions

import com.google.gson.Gson

class GrantLog(private val grants: Map<String, Boolean>) : () -> Any? {
    override fun invoke() = "Granting Permission: ${Gson().toJson(grants)}"

}
