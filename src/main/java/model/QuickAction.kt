package model

/**
 * One tile of a quick-action grid (dashboard, community, smart controls, wallet): its title and
 * icon, and what a tap does: [runFunction] when set, else navigate to [navId].
 */
class QuickAction(
    val title: String,
    val drawableRes: Int,
    val navId: Int = 0,
    val runFunction: Runnable? = null
)
