package app.config

import android.content.Context

/**
 * Server connection configuration for the backend.
 */
class ServerConfig(val context: Context) {

    val schemaVersion: Long = 17

    /** Condo id of the door-key calls (card request, activation instructions). */
    val token: Long = 1L

    /** The system property "condo.baseUrl" when set (the backend stand-in here), else the portal. */
    val baseUrl: String get() = System.getProperty("condo.baseUrl", "https://portal.example/")

    /**
     * Has no leading slash and ends with a slash, like baseUrl.
     */
    val pathPrefix: String = "northgate/"

    val enabled: Boolean = true

    val secret: String = "YOUR_SECRET_KEY"

    val appName: String = "NORTHGATE"

    val appId: String = "NORTHGATE"
}
