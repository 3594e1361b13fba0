/*
 * Hosts a WebView screen that routes each link by its scheme and host: allowed https hosts load in
 * place, other https links open a full screen web view, http links and PDFs go to outside apps,
 * tel/mailto/messaging links open their apps, and plain text is rendered as HTML. viewBindingRoot
 * builds the binding and attaches WebViewClientImpl and WebChromeHandler. initObservers then reads
 * the fragment arguments and makes the first loadWebpage call. Link clicks and popup windows from
 * the page come back through the same loadWebpage routing, and onResume uses the title to set up
 * the toolbar and bottom bar.
 */
package com.jalletia.resi_common.ui.main

import dialog.AlertDialogFactory
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Message
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import com.google.firebase.analytics.FirebaseAnalytics
import com.jalletia.resi_common.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.config.AppConfig
import com.jalletia.resi_common.databinding.WebViewBinding
import app.permissions.AppUtils
import app.permissions.SessionStore

@AndroidEntryPoint
class WebViewFragment : Hilt_WebViewFragment() {
    /**
     * Assigned only in viewBindingRoot, so loadWebpage, goBack and the client callbacks assume the
     * view has already been built.
     */
    private lateinit var viewBinding: WebViewBinding
    @Inject
    lateinit var sessionStore: SessionStore
    @Inject
    lateinit var config: AppConfig
    /**
     * Set in initObservers, either from arguments or from string resources.
     */
    private lateinit var webURL: String
    /**
     * onResume reads this; an empty title skips the analytics event, and the lifestyle title
     * selects the lifestyle layout.
     */
    private lateinit var title: String
    /**
     * Defaults to true; initObservers replaces it only when arguments are present.
     */
    private var showNavBar = true
    /**
     * Reset on every loadWebpage call and read only within that call.
     */
    private var isURL = false
    /**
     * Matches a URI scheme at the start of the string: a letter, then letters, digits, '+', '.' or
     * '-', then ':'. For example "sms:123" matches, while "<p>Hi</p>" does not.
     */
    private val uriSchemePrefix = Regex("^[a-zA-Z][a-zA-Z0-9+.-]*:")


    private fun callPhone(str: String) {
        logger.error { "Calling: $str" }
        try {
            // DIAL opens the dialer without placing the call.
            startActivity(Intent("android.intent.action.DIAL", str.toUri()))
        } catch (unused: Exception) {
            showAppNotFound("Phone")
        }
    }

    fun loadWebpage(str: String, ignoreFiddlerLink: Boolean = false): Boolean {
        val actual = config.baseUrl.removeSurrounding("https://", "/")
        // Host of the same environment without the staging part
        val rpl = actual.replace(".stg.", ".")
        logger.error { "Actual: $actual + notStaging: $rpl" }

        // Hosts are compared exactly, so a subdomain of a listed host does not count as allowed.
        val allowedLinks = setOf("jalletia.app", "shoppercliq.com", "myhabitap.com", "jalletia.one", "www.corals.sg", actual, rpl)
        logger.error { "Webview: loadWebpage: \"$str\"" }

        isURL = str.startsWith("http://") || str.startsWith("https://")
        viewBinding.tvUnableToLoad.visibility = View.GONE

        // This check is case-sensitive and runs before the host check, so a PDF goes to the reader
        // even on an allowed host.
        if (isURL && str.endsWith("pdf")) {
            AppUtils.viewWithGoogleDocReaderApp(requireContext(), str)
            return true
        } else if (isURL) {
            if (str.startsWith("http://")) {
                startActivity(Intent(Intent.ACTION_VIEW, str.toUri()))
                return true
            } else if (str.startsWith("https://") &&
                    (str.substringAfter("https://").substringBefore('/') !in allowedLinks || ignoreFiddlerLink)) {
                // Opens in a new full screen web view
                findNavController().navigate(R.id.nav_full_screen_web_view, bundleOf("BUNDLE_ARGS_DIALOG_WEB_VIEW_URL" to str))
                return true
            } else if (str.startsWith("https://")) {
                // Opens in the current webview
                viewBinding.webView.loadUrl(str)
            }
        } else {
            // The order matters here: the named schemes must be checked before the generic scheme
            // test. Input with no scheme at all is treated as markup.
            when {
                str.startsWith("tel:") -> {
                    logger.error { "WEB VIEW URL: callPhone: $str" }
                    callPhone(str)
                    return true
                }

                str.startsWith("mailto:") -> {
                    logger.error { "WEB VIEW URL: sendEmail: $str" }
                    sendEmail(str)
                    return true
                }

                str.startsWith("whatsapp") -> { // 'whatsapp://send?text=Some%20text'
                    logger.error { "WEB VIEW URL: openWhatsapp: $str" }
                    openSocialMedia("WhatsApp", str)
                    return true
                }

                str.startsWith("tg") -> { // 'tg://resolve?domain=username'
                    logger.error { "WEB VIEW URL: openTelegram: $str" }
                    openSocialMedia("Telegram", str)
                    return true
                }

                // Returning true here stops the WebView from trying to load the link itself.
                uriSchemePrefix.containsMatchIn(str) -> {
                    // Other URI schemes are not content to render
                    logger.error { "WEB VIEW URL: unsupported scheme: $str" }
                    return true
                }

                else -> {
                    // For loading HTML content
                    viewBinding.webView.loadData(str, "text/html", "UTF-8")
                    return false
                }
            }
        }
        // Reached after an in-place https load. When called from shouldOverrideUrlLoading, false
        // lets the WebView carry on with the navigation.
        return false
    }


    /**
     * The back stack is popped before the app is launched. If no app can handle the link, the
     * dialog is shown after the pop, and only ActivityNotFoundException is caught.
     */
    private fun openSocialMedia(socialMediaName: String = "", link: String) {
        try {
            findNavController().popBackStack()
            val intent = Intent(Intent.ACTION_VIEW).apply { data = Uri.parse(link)  }
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            showAppNotFound(socialMediaName)
        }
    }

    /**
     * Any failure to start the intent, not only a missing app, ends in the not-found dialog.
     */
    private fun sendEmail(mailto: String) {
        try {
            // SENDTO with a mailto URI limits the chooser to email apps.
            val emailIntent = Intent(Intent.ACTION_SENDTO).apply { data = mailto.toUri() }
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "")
            emailIntent.putExtra(Intent.EXTRA_TEXT, "")
            emailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(emailIntent)
        } catch (unused: Exception) {
            showAppNotFound("Email")
        }
    }

    private fun showAppNotFound(appName: String) {
        AlertDialogFactory.newInstance(
            title = getString(R.string.alert),
            message = getString(R.string.app_not_downloaded, appName),
            dismissBtnText = getString(R.string.ok)
        ).show(requireActivity().supportFragmentManager, "")
    }

    /**
     * Uses the page history first and falls back to the base class only when there is nothing to
     * go back to.
     */
    override fun goBack(): Boolean {
        if (viewBinding.webView.canGoBack()) {
            viewBinding.webView.goBack()
            return false // The web view handled the back navigation
        } else {
            return super.goBack()
        }
    }

    /**
     * Defaults are set first, so title and webURL are set even when there are no arguments. A
     * missing argument key falls back to the lifestyle resources.
     */
    override fun initObservers() {
        webURL = getString(R.string.url_lifestyle)
        title = getString(R.string.web_view_nav_lifestyle)

        arguments?.let {
            webURL = it.getString("BUNDLE_ARGS_WEB_VIEW_URL") ?: getString(R.string.url_lifestyle)
            title = it.getString("BUNDLE_ARGS_WEB_VIEW_TITLE") ?: getString(R.string.web_view_nav_lifestyle)

            if (it.getString("BUNDLE_ARGS_WEB_VIEW_SHOW_BOTTOM_NAV") != null) {
                // String.toBoolean is true only for "true" in any letter case; any other value
                // hides the bar.
                showNavBar = it.getString("BUNDLE_ARGS_WEB_VIEW_SHOW_BOTTOM_NAV").toBoolean()
            } else {
                // When the flag is absent, the bar is shown only if the stored user data has a
                // unit.
                showNavBar = sessionStore.getUserData()?.unit != null
            }
        }

        logger.error { "Webview: initObservers: $webURL" }

        loadWebpage(webURL)
    }

    /**
     * Looks up each required view by ID in turn. missingId holds the ID currently being looked up,
     * so the error names the first view that was not found.
     */
    override fun viewBindingRoot(container: ViewGroup?): View {
        val view = layoutInflater.inflate(R.layout.fragment_webview, container, false)

        // Bind the layout's views, failing on the first one that is missing
        var missingId = R.id.progressBar
        val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, missingId)
        if (progressBar != null) {
            missingId = R.id.tvUnableToLoad
            val tvUnableToLoad = ViewBindings.findChildViewById<TextView>(view, missingId)
            if (tvUnableToLoad != null) {
                missingId = R.id.web_view
                val webView = ViewBindings.findChildViewById<WebView>(view, missingId)
                if (webView != null) {
                    viewBinding = WebViewBinding(view as LinearLayout, progressBar, tvUnableToLoad, webView).apply {
                        webView.settings.javaScriptEnabled = true
                        webView.settings.loadWithOverviewMode = true
                        webView.settings.setSupportZoom(true)
                        webView.settings.builtInZoomControls = true
                        webView.settings.displayZoomControls = false
                        webView.settings.databaseEnabled = true
                        webView.settings.domStorageEnabled = true
                        webView.settings.setGeolocationEnabled(true)
                        // Lets requests for new windows reach WebChromeHandler.onCreateWindow
                        // instead of loading in this view.
                        webView.settings.setSupportMultipleWindows(true)
                        webView.setWebChromeClient(WebChromeHandler())
                        webView.webViewClient = WebViewClientImpl()
                    }
                    return viewBinding.root
                }
            }
        }
        // Reached only when one of the three lookups returned null.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }


    override fun initListeners() {

    }

    /**
     * The lifestyle title forces the bottom bar on and writes true back into showNavBar. Every
     * other title shows the bar according to showNavBar.
     */
    override fun onResume() {
        super.onResume()
        if (title != "")
            FirebaseAnalytics.getInstance(requireContext()).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundleOf(
                FirebaseAnalytics.Param.SCREEN_NAME to WebViewFragment::class.java.simpleName,
                FirebaseAnalytics.Param.SCREEN_CLASS to title
            ))

        if (title == getString(R.string.web_view_nav_lifestyle)) {
           setMenuBar(0)
           showAppBar(false)
            showNavBar = true
            showBottomNavBar(true)
        } else {
            setMenuBar(
                title = title,
            )
            showBottomNavBar(showNavBar)
        }
    }


    /**
     * Both shouldOverrideUrlLoading overloads pass through loadWebpage, so a link clicked inside
     * the page follows the same routing as the first load.
     */
    inner class WebViewClientImpl : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest): Boolean {
            return shouldOverrideUrlLoading(view, request.url.toString())
        }

        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            logger.error { "Webview: shouldOverrideUrlLoading: $url" }
            // An empty or null URL returns false and leaves the navigation to the WebView.
            return if (!url.isNullOrEmpty()) {
                loadWebpage(url)
            } else false
        }



        /**
         * This older callback steps back in history after a failed load and does not show the
         * error text.
         */
        override fun onReceivedError(
            view: WebView?,
            errorCode: Int,
            description: String?,
            failingUrl: String?
        ) {
            if (viewBinding.webView.canGoBack()) {
                viewBinding.webView.goBack()
            }

        }

        /**
         * Shows the error text, which the next loadWebpage call hides again.
         */
        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            super.onReceivedError(view, request, error)
            viewBinding.tvUnableToLoad.visibility = View.VISIBLE
        }
    }

    inner class WebChromeHandler : WebChromeClient() {
        override fun onReceivedTitle(view: WebView, title: String) {

        }

        /**
         * Gives the page a throwaway child WebView as the new window. The transport must receive
         * it before sendToTarget so that the popup's first navigation arrives in the child's
         * client.
         */
        override fun onCreateWindow(
            view: WebView,
            isDialog: Boolean,
            isUserGesture: Boolean,
            resultMsg: Message
        ): Boolean {
            val childView = WebView(view.context)

            val transport = resultMsg.obj as WebView.WebViewTransport
            transport.webView = childView

            resultMsg.sendToTarget()

            childView.webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(webView: WebView?, webRequest: WebResourceRequest): Boolean {
                    // Delegates to the string overload and always claims the navigation.
                    shouldOverrideUrlLoading(webView, webRequest.url.toString())
                    return true
                }

                override fun shouldOverrideUrlLoading(webView: WebView?, url: String?): Boolean {
                    if (!url.isNullOrEmpty()) {
                        // ignoreFiddlerLink = true sends an https popup link to the full screen
                        // web view, even on an allowed host, instead of replacing the current
                        // page.
                        loadWebpage(url, ignoreFiddlerLink = true)
                    }
                    // The popup has served its purpose once its first navigation is routed.
                    view.post { childView.destroy() }
                    return true
                }
            }
            return true
        }

        override fun onProgressChanged(view: WebView, newProgress: Int) {
            // The bar is hidden only when progress reaches 100 and is shown again for any lower
            // value.
            if (newProgress == 100) {
                viewBinding.progressBar.visibility = View.GONE
            } else {
                viewBinding.progressBar.visibility = View.VISIBLE
            }
        }
    }
}
