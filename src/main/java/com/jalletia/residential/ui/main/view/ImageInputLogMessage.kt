package com.jalletia.residential.ui.main.view

/**
 * Function object that returns the same fixed log text on every call.
 */
object ImageInputLogMessage : () -> String {
        override fun invoke(): String = "Get img input"
    }
