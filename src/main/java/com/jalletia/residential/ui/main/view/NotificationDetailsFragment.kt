/*
 * Shows the details of one notification. It builds its view binding by hand, reads a notification
 * id from its arguments, asks the view model to load that notification, and displays the result.
 * Load results arrive on viewModel.result. On success the entity is pushed into
 * mutableNotification, and that observer fills in the time, title and body. HTML bodies go to a
 * WebView wrapped in a styled page, and plain bodies go to a TextView with clickable links.
 * viewBindingRoot must run before initObservers, because the observers write through viewBinding.
 */
package com.jalletia.residential.ui.main.view

import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBindings
import app.permissions.DateFormatter
import app.permissions.PagedResult
import app.permissions.SessionStore
import com.jalletia.parkplace.R
import com.jalletia.resi_common.utils.Status
import com.jalletia.residential.ui.main.viewmodel.NotificationDetailsViewModel
import condo.CondoMessage
import dagger.hilt.android.AndroidEntryPoint
import databinding.SystemConfigEntry
import javax.inject.Inject

@AndroidEntryPoint
class NotificationDetailsFragment : Hilt_NotificationDetailsFragment() {

    @Inject
    lateinit var sessionStore: SessionStore

    private lateinit var viewBinding: SystemConfigEntry

    private val viewModel: NotificationDetailsViewModel by viewModels()

    override fun viewBindingRoot(container: ViewGroup?): View {
        val view = layoutInflater.inflate(R.layout.fragment_notification_details, container, false)
        // Tracks which required child view is being looked up, for the error message
        var missingId = R.id.submitted_booking_layout
        // submitted_booking_layout is only checked for presence and is not passed into the
        // binding.
        if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.submitted_booking_layout) != null) {
            missingId = R.id.tv_msg
            val tvMsg = ViewBindings.findChildViewById<TextView>(view, R.id.tv_msg)
            if (tvMsg != null) {
                missingId = R.id.tv_time
                val tvTime = ViewBindings.findChildViewById<TextView>(view, R.id.tv_time)
                if (tvTime != null) {
                    missingId = R.id.tv_title
                    val tvTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tv_title)
                    if (tvTitle != null) {
                        missingId = R.id.webview_html_msg
                        val webviewHtmlMsg = ViewBindings.findChildViewById<WebView>(view, R.id.webview_html_msg)
                        if (webviewHtmlMsg != null) {
                            // The inflated root is cast to LinearLayout, so the layout's root
                            // element must be one.
                            viewBinding = SystemConfigEntry(view as LinearLayout, tvMsg, tvTime, tvTitle, webviewHtmlMsg)
                            return viewBinding.root
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initListeners() {}

    override fun onResume() {
        super.onResume()
        setMenuBar(1, title = getString(R.string.notification))
    }

    override fun initObservers() {
        arguments?.let {
            viewModel.notificationId = it.getLong("BUNDLE_ARGS_NOTIFICATION")
            // getLong returns 0 when the key is absent, so 0 means no id was passed and no load or
            // progress bar is started.
            if (viewModel.notificationId != 0L) {
                showProgressBar(true)
                viewModel.loadNotificationDetails()
            }
        }
        // The progress bar is hidden for every outcome, and any status other than SUCCESS is shown
        // as an error.
        viewModel.result.observe(viewLifecycleOwner, {
            this.showProgressBar(false)
            when (it.status) {
                Status.SUCCESS -> {
                    // On success the data must be a PagedResult whose entity is a CondoMessage, or
                    // these casts throw.
                    val notification = (it.data!! as PagedResult<*>).entity as CondoMessage
                    viewModel.mutableNotification.value = notification
                    viewModel.notificationId = notification.id
                }
                else -> {
                    // message is force-unwrapped, so an error result must always carry a message.
                    showErrorMessage(it.code, message = it.message!!)
                }
            }
        })
        viewModel.mutableNotification.observe(viewLifecycleOwner, {
            // Null values are ignored. Only the view that matches the body format is made visible,
            // and the other keeps the visibility set in the layout.
            if (it != null) {
                viewBinding.tvTime.text = DateFormatter.format(it.createdDate, true)
                viewBinding.tvTitle.text = it.subject

                if (it.isHtml) {
                    viewBinding.webviewHtmlMsg.run {
                        visibility = View.VISIBLE
                        // With a null base URL, the page refers to its font through an absolute
                        // file URL into the app's assets.
                        loadDataWithBaseURL(
                            null,
                            getStyledHtmlContent(it.message),
                            "text/html",
                            "utf-8",
                            null
                        )
                    }
                } else {
                    viewBinding.tvMsg.run {
                        visibility = View.VISIBLE
                        text = it.message
                        movementMethod = LinkMovementMethod.getInstance()
                    }
                }
            }
        })
    }

    /**
     * Wraps the body in a page that loads the bundled Red Hat font and sets 20px text, and inserts
     * the content unchanged inside the body tag.
     */
    private fun getStyledHtmlContent(content: String): String {
        return """
    <html>
        <head>
        <style>
        @font-face {
            font-family: 'MyFont';
            src: url('file:///android_asset/font/red_hat_text_regular.ttf');
        }
        body {
            font-family:  'MyFont';
            font-size: 20px;
        }
        </style>
        </head>
        <body>$content</body>
    </html>
    """.trimIndent()
    }
}
