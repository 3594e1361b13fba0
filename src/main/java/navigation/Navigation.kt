package navigation

import android.content.Context
import android.content.Intent

/** Where the mobile-access notification leads when tapped: the app's own start screen. */
open class Navigation {
    open fun intentFor(context: Context): Intent =
        context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?: Intent(Intent.ACTION_MAIN).setPackage(context.packageName)
}
