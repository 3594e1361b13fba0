package listener

/**
 * Told what a vendor-app hand-off did; every member has a default, so a screen overrides only
 * what it needs.
 */
interface NavigationListener {
    fun onNavigated() {}
}
