/*
 * Formats an installation id into a log message when invoked.
 */
package app.permissions

class InstallationIdLog(private val installationId: String) : () -> String {
    override fun invoke() = "InstallationID: $installationId"

}
