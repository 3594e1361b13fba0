package drareza.device

import android.content.Context

class DrarezaConfig(val context: Context) {
    /**
     * baseUrl, path and "api" are concatenated into the Drareza API URL. The system property
     * "condo.baseUrl", when set, points it at that server (as the condo REST calls).
     */
    val baseUrl: String = System.getProperty("condo.baseUrl", "https://app.condo.example/")
    val path = "condo/"
    val condoId = 17L
    val appName = "CONDO"
    val debugMode = false
    val testMode = false
    val skipAuth = false
}
