package model

/** One named system setting of a condo (api/condos/{condoId}/system-configurations/...). */
class SystemConfigData(val name: String?, val value: String?)
