/*
 * Log message function that prints expected and actual strings in one line.
 */
package com.jalletia.resi_smart_controls.ui.main.view

class StringRefreshMessage(val expected: String, val actual: String) : () -> Any {
    override fun invoke(): Any = "Expected Data: $expected, Actual Data: $actual, Refresh Called"
}
