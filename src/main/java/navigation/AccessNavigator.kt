package navigation

import javax.inject.Inject

/**
 * The door-key screens' way back into the main app (they navigate by the main nav graph), and where
 * the door-key notification leads (MobileAccessController).
 */
class AccessNavigator @Inject constructor() : Navigation()
