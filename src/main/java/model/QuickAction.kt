package model

/** A tile of a category or quick-action grid: its label, its icon and the destination a tap opens (0: the screen decides). */
class QuickAction(
    val title: String,
    val drawableRes: Int,
    val navId: Int = 0
)
