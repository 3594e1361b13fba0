package app.permissions

/** Injected into view models (BaseApplicationModule.provideDeviceUtils); no member of it is called yet. */
class DeviceUtils
