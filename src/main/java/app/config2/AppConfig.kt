package app.config2

/**
 * Fixed values: every instance carries the same base URL, id and version.
 */
class AppConfig {
    val baseUrl: String = "https://api.example/"
    val sslEnabled: Boolean = true
    val cacheEnabled: Boolean = true
    val applicationId: String = "com.example.client"
    val versionCode: Long = 17L
}
