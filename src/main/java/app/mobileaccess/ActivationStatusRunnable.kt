/*
 * Runnable that sets the activation dialog of a MobileAccessActivationFragment to the state picked
 * by the action code. Action 0 shows the code with an error icon, enables OK and reports failure
 * to the callback. Action 1 shows the progress bar and disables OK. Any other value waits, then
 * queues an ActivationCompletionRunnable with action 1 on the thread pool's store executor.
 */
package app.mobileaccess

import android.content.res.Resources
import android.view.View
import app.threading2.ThreadPool
import com.jalletia.parkplace.R

internal class ActivationStatusRunnable(private val fragment: MobileAccessActivationFragment,
                                        private val invitationCode: String?,
                                        private val action: Int) : Runnable {

    override fun run() {

        fun stateDefaultOrUpdatingEndpoint() {
            fragment.progressBar?.visibility = View.GONE
            var params = fragment.messageView?.layoutParams as android.widget.FrameLayout.LayoutParams
            params.topMargin = 0
            fragment.messageView?.layoutParams = params
            fragment.messageView?.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_error_outline, 0, 0)
            fragment.messageView?.text = invitationCode
            fragment.okButton?.text = fragment.getString(R.string.ok)
            fragment.okButton?.isEnabled = true
            // A null invitation code reaches the callback as "Unknown".
            fragment.callback?.onMobileAccessActionResult(false, invitationCode ?: "Unknown")
        }

        fun stateActivatingCard() {
            fragment.progressBar?.visibility = View.VISIBLE
            val params = fragment.messageView?.layoutParams as android.widget.FrameLayout.LayoutParams
            // Converts 70 dp to pixels with the system density; for example, a density of 3.0
            // gives a 210 px top margin.
            val pixels = (70 * Resources.getSystem().displayMetrics.density).toInt()
            params.topMargin = pixels
            fragment.messageView?.layoutParams = params
            fragment.messageView?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            fragment.messageView?.text = invitationCode
            fragment.okButton?.isEnabled = false
        }

        fun stateCalling2ndEndpointTenant() {
            // The delay grows with the attempt number: attempt 2 blocks the calling thread for
            // 6000 ms. The !! below throws if the code is null.
            Thread.sleep(fragment.attemptNo * 3000L)
            ThreadPool.accessor.instance.store.execute(ActivationCompletionRunnable(fragment, invitationCode!!, 1))
        }

        when (action) {
            0 -> stateDefaultOrUpdatingEndpoint()
            1 -> stateActivatingCard()
            else -> stateCalling2ndEndpointTenant()
        }
    }
}
