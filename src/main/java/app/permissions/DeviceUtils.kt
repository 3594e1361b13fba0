package app.permissions

import android.os.Build

/** Injected into view models (BaseApplicationModule.provideDeviceUtils): facts about this phone. */
class DeviceUtils {
    /** The phone's maker and model as people know it, e.g. "Google Pixel 7". */
    fun getModelName(): String =
        if (Build.MODEL.startsWith(Build.MANUFACTURER, ignoreCase = true)) Build.MODEL else "${Build.MANUFACTURER} ${Build.MODEL}"
}
