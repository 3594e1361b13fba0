package app.mobileaccess

/**
 * Image resource id and optional description text for one tutorial card.
 */
data class TutorialInfo(val imageID: Int, val description: String?)
