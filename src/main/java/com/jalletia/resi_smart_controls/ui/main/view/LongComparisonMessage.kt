/*
 * Log message function that puts expected and actual long values in one line.
 */
package com.jalletia.resi_smart_controls.ui.main.view

class LongComparisonMessage(val expected: Long, val actual: Long) : () -> Any {
    override fun invoke(): Any = "Expected Data: $expected, Actual Data: $actual, Refresh Called"
}
