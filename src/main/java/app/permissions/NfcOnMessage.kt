/*
 * Supplies the NFC-on text as a lazily evaluated Function0.
 */
package app.permissions

object NfcOnMessage : Function0<Any?> {
    override fun invoke(): Any? {
        return "NFC is turned on"
    }
}
