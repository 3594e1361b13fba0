/*
 * Shows a URL from the fragment arguments in a full-screen WebView, or hands the URL to another
 * app when it is not an https page. Each URL, from the arguments or from a link tapped in the
 * page, goes through loadWebpage, which picks a branch by scheme or prefix. The two inner client
 * classes keep the back button, the progress bar and the error text in step with the page. Binding
 * and WebView setup happen in viewBindingRoot, which must run before any other member uses
 * viewBinding. The app bar and bottom navigation are hidden on each resume.
 */
package com.jalletia.resi_common.ui.custom

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings

import dialog.AlertDialogFactory

import app.ui.base.BaseFragment
import app.ui.CallingMessage

import com.jalletia.resi_common.R.id as IdRes
import com.jalletia.resi_common.R.layout as LayoutRes
import com.jalletia.resi_common.R.string as CommonStringIdentifiers

import com.jalletia.resi_common.databinding.FragmentFullScreenWebViewBinding

import app.permissions.AppUtils

class FullScreenWebViewFragment : BaseFragment() {
    /**
     * Assigned only in viewBindingRoot, once every child view is found.
     */
    lateinit var viewBinding: FragmentFullScreenWebViewBinding

    /**
     * Read from the arguments in initObservers, then loaded once from there.
     */
    lateinit var webURL: String

    /**
     * If the WebView has history, steps back one page and returns false instead of deferring to
     * BaseFragment; otherwise BaseFragment decides.
     */
    override fun goBack(): Boolean {
        return when {
            viewBinding.webView.canGoBack() -> {
                viewBinding.webView.goBack()
                false
            }
            else -> super.goBack()
        }
    }

    override fun initListeners() {
        viewBinding.btnBack.setOnClickListener(this)
        viewBinding.btnClose.setOnClickListener(this)
    }

    override fun initObservers() {
        arguments?.apply {
            // A missing key yields an empty string, which matches no scheme and falls to the final
            // branch of loadWebpage.
            webURL = getString("BUNDLE_ARGS_DIALOG_WEB_VIEW_URL").orEmpty()
        }
        logger.debug { "WEB VIEW: $webURL" }
        loadWebpage(webURL)
    }

    override fun onClick(v: View?) {
        when (v) {
            // The back button steps through the page history first and leaves the screen only when
            // no history is left.
            viewBinding.btnBack -> {
                when {
                    viewBinding.webView.canGoBack() -> viewBinding.webView.goBack()
                    else -> findNavController().navigateUp()
                }
            }
            viewBinding.btnClose -> findNavController().navigateUp()
        }
    }

    fun loadWebpage(url: String): Boolean {
        logger.debug { "WEB VIEW URL: loadWebpage: \"$url\"" }
        // Kept in a field, so it holds the result for the most recent URL passed in.
        isHttpUrl = url.startsWith("http://") || url.startsWith("https://")
        // Clears any earlier load error before a new attempt.
        viewBinding.tvUnableToLoad.visibility = View.GONE
        when {
            isHttpUrl && url.endsWith("pdf") -> {
                AppUtils.viewWithGoogleDocReaderApp(requireContext(), url)
                return true
            }
            isHttpUrl -> {
                if (url.startsWith("http://")) {
                    // Plain http pages are not shown here; they are handed to whatever app handles
                    // ACTION_VIEW.
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    return true
                }
                viewBinding.webView.loadUrl(url)
            }
            url.startsWith("tel:") -> {
                logger.debug { "WEB VIEW URL: callPhone: $url" }
                logger.debug(CallingMessage(url))
                try {
                    // ACTION_DIAL only opens the dialer with the number filled in; any exception,
                    // such as no dialer app, shows the dialog instead.
                    startActivity(Intent(Intent.ACTION_DIAL, Uri.parse(url)))
                } catch (e: Exception) {
                    showAppNotFound("Phone")
                }
                return true
            }
            url.startsWith("mailto:") -> {
                logger.debug { "WEB VIEW URL: sendEmail: $url" }
                try {
                    // SENDTO with the mailto URI as data, with an empty subject and body.
                    Intent(Intent.ACTION_SENDTO).apply {
                        data = Uri.parse(url)
                        putExtra(Intent.EXTRA_SUBJECT, "")
                        putExtra(Intent.EXTRA_TEXT, "")
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        startActivity(this)
                    }
                } catch (e: Exception) {
                    showAppNotFound("Email")
                }
                return true
            }
            url.startsWith("whatsapp") -> {
                logger.debug { "WEB VIEW URL: openWhatsapp: $url" }
                openSocialMedia("WhatsApp", url)
                return true
            }
            // Prefix match, so any URL beginning with "tg" takes this branch.
            url.startsWith("tg") -> {
                logger.debug { "WEB VIEW URL: openTelegram: $url" }
                openSocialMedia("Telegram", url)
                return true
            }
            else -> {
                // Other URI schemes are not content to render
                return true
            }
        }
        return false
    }

    override fun onResume() {
        super.onResume()
        // Repeated on each resume, since another screen may have shown these bars again.
        showAppBar(false)
        showBottomNavBar(false)
    }

    /**
     * Leaves this screen first, then starts the external app; only ActivityNotFoundException is
     * caught and turned into the dialog.
     */
    fun openSocialMedia(socialMediaName: String, url: String) {
        try {
            findNavController().navigateUp()
            Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse(url)
                startActivity(this)
            }
        } catch (activity: ActivityNotFoundException) {
            showAppNotFound(socialMediaName)
        }
    }

    private fun showAppNotFound(appName: String) {
        val title = getString(CommonStringIdentifiers.alert)
        val message = getString(CommonStringIdentifiers.app_not_downloaded, appName)
        val positiveLabel = getString(CommonStringIdentifiers.ok)
        // Shown on the activity's fragment manager, so it can still be shown after openSocialMedia
        // has navigated away from this fragment.
        AlertDialogFactory.newInstance(title = title, message = message, positiveLabel = positiveLabel)
            .show(requireActivity().supportFragmentManager, "")
    }

    var isHttpUrl = false
    inner class WebViewClientImpl : WebViewClient() {

        /**
         * The back button is visible only while the WebView has history to go back to.
         */
        override fun onPageFinished(view: WebView, url: String) {
            if (viewBinding.webView.canGoBack()) {
                viewBinding.btnBack.visibility = View.VISIBLE
            } else {
                viewBinding.btnBack.visibility = View.GONE
            }
        }

        override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
            super.onReceivedError(view, request, error)
            // Stays visible until the next loadWebpage call hides it.
            viewBinding.tvUnableToLoad.visibility = View.VISIBLE
        }

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            val url = request!!.url.toString()
            logger.debug { "WEB VIEW URL: shouldOverrideUrlLoading: $url" }
            // Sends every tapped link through the same scheme checks as the first URL; returning
            // false leaves the load to the WebView.
            return loadWebpage(url)
        }

        override fun onReceivedError(
            view: WebView,
            errorCode: Int,
            description: String,
            failingUrl: String
        ) {
            // On failure through this callback, returns to the previous page if there is one.
            if (viewBinding.webView.canGoBack()) {
                viewBinding.webView.goBack()
            }
        }
    }   // WebViewClientImpl

    inner class WebChromeClientImpl : WebChromeClient() {
        override fun onProgressChanged(view: WebView, progress: Int) {
            // The bar shows for any progress below 100 and hides at 100.
            if (progress == 100) {
                viewBinding.progressBar.visibility = View.GONE
            } else {
                viewBinding.progressBar.visibility = View.VISIBLE
            }
        }

        override fun onReceivedTitle(view: WebView, title: String) {
        }
    }   // WebChromeClientImpl

    /**
     * Builds the binding by hand: each child is looked up in turn, and a missing one ends the run
     * block early. This leads to the exception that names it.
     */
    override fun viewBindingRoot(container: ViewGroup?): View {
        val view = layoutInflater.inflate(LayoutRes.fragment_full_screen_web_view, container, false)

        // bind the child views; the id of the first missing one is reported below
        var id = IdRes.btn_back
        run {
            val btnBack = ViewBindings.findChildViewById<ImageButton>(view, id) ?: return@run
            id = IdRes.btn_close
            val btnClose = ViewBindings.findChildViewById<ImageButton>(view, id) ?: return@run
            id = IdRes.progressBar
            val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, id) ?: return@run
            id = IdRes.tvUnableToLoad
            val tvUnableToLoad = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = IdRes.web_view
            val webView = ViewBindings.findChildViewById<WebView>(view, id) ?: return@run
            viewBinding = FragmentFullScreenWebViewBinding(
                view as RelativeLayout, btnBack, btnClose, progressBar, tvUnableToLoad, webView
            )

            viewBinding.webView.apply {
                settings.javaScriptEnabled = true
                settings.loadWithOverviewMode = true
                settings.setSupportZoom(true)
                settings.builtInZoomControls = true
                // Pinch zoom works while the on-screen zoom buttons stay hidden.
                settings.displayZoomControls = false
                settings.databaseEnabled = true
                settings.domStorageEnabled = true
                settings.setGeolocationEnabled(true)

                webChromeClient = WebChromeClientImpl()
                // Setting both clients here means every load, from the first onward, passes
                // through the handlers above.
                webViewClient = WebViewClientImpl()
            }
            return view
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    companion object {
        const val DEFAULT_FLAG = 0x0000
    }

}   // FullScreenWebViewFragment
