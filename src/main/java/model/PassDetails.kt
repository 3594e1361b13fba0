package model

/** How long (minutes) a unit's visitor passes stay valid, and the range the condo allows. */
class PassDetails(val duration: Long = 0, val minimumDuration: Long = 0, val maximumDuration: Long = 0)
