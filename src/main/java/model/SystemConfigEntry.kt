package model

/** One condo setting as the feedback screen reads it: its value. */
class SystemConfigEntry(val value: String = "")
