package app.config

/**
 * Fixed values: every instance carries the same base URL, id and version.
 */
class AppConfig {
    val baseUrl: String = "https://api.example/"
    val sslEnabled: Boolean = true
    val cacheEnabled: Boolean = true
    val applicationId: String = "com.example.client"
    val versionCode: Long = 17L
    // Read by the module screens: the condo (project, property) the app serves, with the id of the
    // seeded condo of the backend stand-in; token is passed where the condo id goes
    val condoId: Long = 1L
    val projectId: Long = 1L
    val propertyId: Long = 1L
    val token: Long = 1L
    val flag: Boolean = false
    // -1: no background image
    val backgroundImage: Int = -1
    val showIuNumber: Boolean = false
    val siteUrl: String = baseUrl   // the app's own site: ForgetPasswordFragment builds the same help link on baseUrl
    val helpPath: String = "help"
    // Wallet: the category tiles (bills) on the wallet screen, the cheque top-up section, and the
    // name the saved PayNow QR image takes
    val showCategories: Boolean = true
    val chequeEnabled: Boolean = false
    val name: String = "residence"
    // Read by the sign-up screens: the condo's code (as the unit QR carries it), whether the condo
    // has one unit per address (no floor), and the build flavour ("BACKEND" builds go to their own home)
    val condoCode: String = "DEMO"
    val isSingleUnit: Boolean = false
    val flavor: String = "RESIDENT"
}
