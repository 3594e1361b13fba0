package com.jalletia.resi_common.ui.base

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import app.config2.AppConfig
import app.fragments.FragmentCallback
import app.permissions.SessionStore
import callback.ButtonCallback
import callback.FileCallback
import callback.ImageCallback
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.snackbar.Snackbar
import com.jalletia.resi_common.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import mu.KLogger
import mu.KotlinLogging

/**
 * Host of every screen (BaseFragment calls these members on its activity): it sets the main
 * layout (app bar with its toolbar, the nav host, a progress overlay and the bottom bar) and shows
 * the title, the app bar's right and extra buttons, the error dialog and the snackbar. The camera,
 * gallery and file pickers belong to the host that has them, which overrides these.
 */
@AndroidEntryPoint
abstract class BaseActivity : Hilt_BaseActivity() {

    @Inject
    lateinit var navigation: FragmentCallback

    @Inject
    lateinit var config: AppConfig

    @Inject
    lateinit var sessionStore: SessionStore

    val logger: KLogger = KotlinLogging.logger(BaseActivity::class.java.name)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
    }

    /**
     * The screen's app bar: [titleRes] 0 hides the title, [title] (when not blank) replaces the
     * destination's label, [callback] shows the right button ([drawableRes] its icon when it is a
     * drawable) and [isCloseIcon] shows a close icon instead of the back arrow.
     */
    open fun setMenuBar(titleRes: Int, drawableRes: Int, title: String, callback: ButtonCallback?, isCloseIcon: Boolean) {
        supportActionBar?.setDisplayShowTitleEnabled(titleRes != 0)
        if (title.isNotBlank()) {
            setTitle(title)
            findViewById<CollapsingToolbarLayout>(R.id.collapsing_toolbar_layout)?.title = title
        }
        findViewById<ImageButton>(R.id.btn_top_nav_right)?.apply {
            visibility = if (callback == null) View.GONE else View.VISIBLE
            // A resource id has its package in the top byte; the small codes some screens pass get the plain icon.
            setImageResource(if (drawableRes ushr 24 != 0) drawableRes else R.drawable.ic_top_nav_right)
            setOnClickListener { callback?.onButtonClick() }
        }
        if (isCloseIcon) supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_dialog_close)
    }

    open fun showExtraIcon(extraIconRes: Int, btnCallback: ButtonCallback, extraIconTitleRes: Int) {
        findViewById<ImageButton>(R.id.btn_top_nav_extra)?.apply {
            visibility = View.VISIBLE
            setImageResource(extraIconRes)
            contentDescription = if (extraIconTitleRes != 0) getString(extraIconTitleRes) else null
            setOnClickListener { btnCallback.onButtonClick() }
        }
    }

    open fun hideExtraIcon() {
        findViewById<View>(R.id.btn_top_nav_extra)?.visibility = View.GONE
    }

    open fun showAppBar(visible: Boolean) {
        findViewById<View>(R.id.app_bar_layout)?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    open fun showBottomNavBar(visible: Boolean) {
        findViewById<View>(R.id.bottom_nav_view)?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    open fun showProgressBar(visible: Boolean) {
        findViewById<View>(R.id.progress_bar)?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    open fun enableTopNavRight(visible: Boolean) {
        findViewById<View>(R.id.btn_top_nav_right)?.isEnabled = visible
    }

    open fun showErrorMessage(fragment: Fragment, errorIcon: Int?, alertTitle: String, errorMsg: String) {
        AlertDialog.Builder(this)
            .setTitle(alertTitle)
            .setMessage(errorMsg)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    fun showErrorMessage(errorMessage: String) {
        AlertDialog.Builder(this).setMessage(errorMessage).setPositiveButton(android.R.string.ok, null).show()
    }

    open fun showSnackBar(title: String, msg: String, actionText: String, duration: Int) {
        val content = findViewById<View>(android.R.id.content)
        val snackbar = Snackbar.make(content, msg, duration)
        if (actionText.isNotEmpty()) {
            snackbar.setAction(actionText) { snackbar.dismiss() }
        }
        snackbar.show()
    }

    open fun launchCamera(imgCallback: ImageCallback) {
    }

    open fun launchGallery(imgCallback: ImageCallback, onlyAllowImages: Boolean) {
    }

    open fun launchFilePicker(fileCallback: FileCallback) {
    }
}
