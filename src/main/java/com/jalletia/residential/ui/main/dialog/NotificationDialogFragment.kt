/*
 * Fills the dialog from its arguments at once, then, when the title or message is blank and a
 * non-zero id was passed, asks NotificationDetailsViewModel for the details and redraws from the
 * result. show() is the single place that writes the three text views, used by both paths.
 */
package com.jalletia.residential.ui.main.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.permissions.DateFormatter
import com.jalletia.resi_common.utils.Status
import com.jalletia.residential.ui.main.viewmodel.NotificationDetailsViewModel
import dagger.hilt.android.AndroidEntryPoint
import databinding.DialogNotificationBinding

/**
 * The push message the app was opened from: its title, time and text as the notification carried
 * them (arguments BUNDLE_ARGS_NOTIFICATION_*). A message that came with its id only is loaded
 * from the server.
 */
@AndroidEntryPoint
class NotificationDialogFragment : Hilt_NotificationDialogFragment() {

    /**
     * Created through the Hilt factory that Hilt_NotificationDialogFragment installs, scoped to
     * this dialog.
     */
    private val viewModel: NotificationDetailsViewModel by viewModels()
    private lateinit var viewBinding: DialogNotificationBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = DialogNotificationBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        val title = args.getString("BUNDLE_ARGS_NOTIFICATION_TITLE").orEmpty()
        val message = args.getString("BUNDLE_ARGS_NOTIFICATION_MESSAGE").orEmpty()
        // A missing key reads as 0L, which show() turns into an empty date.
        show(title, args.getLong("BUNDLE_ARGS_NOTIFICATION_CREATED_DATE"), message)
        viewBinding.btnOk.setOnClickListener { dismiss() }

        val id = args.getLong("BUNDLE_ARGS_NOTIFICATION_ID")
        // Example: title "Water outage", message empty, id 42 triggers a fetch; with both texts
        // present, or with id 0, only the arguments are shown.
        if ((title.isEmpty() || message.isEmpty()) && id != 0L) {
            viewModel.result.observe(viewLifecycleOwner) {
                if (it.status == Status.SUCCESS) {
                    // A success with null data or null entity keeps the argument values on screen.
                    it.data?.entity?.let { msg -> show(msg.subject, msg.createdDate, msg.message) }
                } else if (message.isEmpty()) {
                    // On any other status the result's message fills the body only when the
                    // arguments had none.
                    viewBinding.tvMessage.text = it.message
                }
            }
            viewModel.notificationId = id
            viewModel.loadNotificationDetails()
        }
    }

    private fun show(title: String, createdDate: Long, message: String) {
        viewBinding.tvTitle.text = title
        viewBinding.tvDate.text = if (createdDate != 0L) DateFormatter.formatDate(createdDate, true) else ""
        viewBinding.tvMessage.text = message
    }
}
