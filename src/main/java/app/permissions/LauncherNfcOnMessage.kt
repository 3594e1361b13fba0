/*
 * Supplies the NFC-on launcher text as a lazily evaluated Function0.
 */
package app.permissions

object LauncherNfcOnMessage : Function0<Any?> {
    override fun invoke(): Any? {
        return "Service Launcher: NFC is turned on"
    }
}
