/*
 * Runnable that finishes one activation step on a MobileAccessActivationFragment, choosing its
 * work from the action code. Action 0 shows the invitation code with no icon, enables OK,
 * dismisses the dialog and reports success through the fragment callback. Any other value calls
 * updateMobileAccessActivation with the code and the fragment's Seos id.
 */
package app.mobileaccess

import android.view.View
import androidx.lifecycle.Lifecycle
import com.jalletia.parkplace.R

internal class ActivationCompletionRunnable(private val fragment: MobileAccessActivationFragment,
                                            private val invitationCode: String,
                                            private val action: Int) : Runnable {

    override fun run() {
        // Does nothing once the fragment has fallen below CREATED, so the views and callback of a
        // destroyed fragment are left alone.
        if (!fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) return

        fun stateActivated() {
            fragment.progressBar?.visibility = View.GONE
            val params = fragment.messageView?.layoutParams as android.widget.FrameLayout.LayoutParams
            params.topMargin = 0
            fragment.messageView?.layoutParams = params
            fragment.messageView?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            fragment.messageView?.text = invitationCode
            fragment.okButton?.text = fragment.getString(R.string.ok)
            fragment.okButton?.isEnabled = true
            // A dismiss that throws IllegalStateException is only logged, and the success callback
            // below still runs.
            try {
                fragment.dismiss()
            } catch (e: IllegalStateException) {
                ConnectionLoggerHolder.logger.error(e, MobileAccessActivationFragment.LogDismissFailed)
            }
            fragment.callback?.onMobileAccessActionResult(true, invitationCode)
        }

        fun stateUpdatingActivation() {
            fragment.updateMobileAccessActivation(invitationCode, fragment.getSeosIdIgnoringException())
        }

        when (action) {
            0 -> stateActivated()
            else -> stateUpdatingActivation()
        }
    }
}
