/*
 * A function object that, when invoked, passes the holder's card view, its action and its position
 * to the holder's callback.
 */
package app.devices.ui

import androidx.cardview.widget.CardView
import app.device.SceneAction

class BindCardAction(
    private val holder: ActionAdapter.ActionViewHolder,
    private val device: SceneAction,
    private val position: Int
) : () -> Unit {
    override fun invoke() {
        holder.callback.onActionChanged((holder.binding.icon as CardView), device, position)
    }
}
