package config

/**
 * Build settings injected across the app (BaseApplicationModule.provideBuildConfig). Its members
 * come with the screens that read them.
 */
class AppBuildConfig {
    // The condo the app serves (the seeded condo of the backend stand-in); clientId names the same id
    val condoId: Long = 1L
    val clientId: Long = 1L
    // The app the build is for (screens vary a detail for some apps)
    val APP_ID: String = "PARKPLACE"
}
