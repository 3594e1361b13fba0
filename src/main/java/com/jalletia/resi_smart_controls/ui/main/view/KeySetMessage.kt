/*
 * Log message function listing a JSON object's keys each time it is invoked.
 */
package com.jalletia.resi_smart_controls.ui.main.view

import com.google.gson.JsonObject

class KeySetMessage(val json: JsonObject) : () -> Any {
    override fun invoke(): Any = "Key Set: ${json.keySet()}"
}
