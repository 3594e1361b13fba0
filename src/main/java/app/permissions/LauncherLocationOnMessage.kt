/*
 * Supplies the location-on launcher text as a lazily evaluated Function0.
 */
package app.permissions

object LauncherLocationOnMessage : Function0<Any?> {
    override fun invoke(): Any? {
        return "Service Launcher: Location is turned on"
    }
}
