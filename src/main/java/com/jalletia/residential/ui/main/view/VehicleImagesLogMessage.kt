package com.jalletia.residential.ui.main.view

/**
 * Function object that returns the same fixed log text on every call.
 */
object VehicleImagesLogMessage : () -> String {
        override fun invoke(): String = "Calling to vehicleiuimages"
    }
