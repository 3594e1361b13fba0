package com.jalletia.resi_common.ui.base

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import callback.ButtonCallback
import callback.FileCallback
import callback.ImageCallback
import com.google.android.material.snackbar.Snackbar

/**
 * Host of every screen (BaseFragment calls these members on its activity). Only the members the
 * screens call are here. This base shows the title, app bar, error dialog and snackbar itself;
 * the parts of the main layout (progress overlay, bottom bar, extra and right icons) and the
 * camera, gallery and file pickers belong to the host that has them, which overrides these.
 */
abstract class BaseActivity : AppCompatActivity() {

    open fun setMenuBar(titleRes: Int, drawableRes: Int, title: String, callback: ButtonCallback?, isCloseIcon: Boolean) {
        setTitle(title)
    }

    open fun showExtraIcon(extraIconRes: Int, btnCallback: ButtonCallback, extraIconTitleRes: Int) {
    }

    open fun hideExtraIcon() {
    }

    open fun showAppBar(visible: Boolean) {
        if (visible) supportActionBar?.show() else supportActionBar?.hide()
    }

    open fun showBottomNavBar(visible: Boolean) {
    }

    open fun showProgressBar(visible: Boolean) {
    }

    open fun enableTopNavRight(visible: Boolean) {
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
