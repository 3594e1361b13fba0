package config

/**
 * Build settings injected across the app (BaseApplicationModule.provideBuildConfig). Its members
 * come with the screens that read them.
 */
class AppBuildConfig
