/*
 * Log message function that puts expected and actual float values in one line.
 */
package com.jalletia.resi_smart_controls.ui.main.view

class FloatComparisonMessage(val expected: Float, val actual: Float) : () -> Any {
    override fun invoke(): Any = "Expected Data: $expected, Actual Data: $actual, Refresh Called"
}
