package config

/**
 * Build settings of the profile screens (ApplicationModule.provideProfileBuildConfig). profileId is
 * the condo the app serves, the same as AppBuildConfig.condoId.
 */
class ProfileConfig {
    val profileId: Long = AppBuildConfig().condoId
    val isUat: Boolean = false
    val isManageAccountsEnabled: Boolean = true
    val isAssignRightsEnabled: Boolean = true
    val isGeofenceEnabled: Boolean = true
    val isIntercomEnabled: Boolean = true
    val isH1IntercomEnabled: Boolean = true
    // Name of the system setting holding the days before a deleted account is removed
    val deleteAccountSetting: String = "DELETE_ACCOUNT_DAYS"
}
