/*
 * A transparent activity asks the user for one runtime permission and reports the outcome to its
 * caller as a result code. createIntent stores the permission name and the rationale dialog texts
 * as extras. onCreate reads them back and either requests the permission at once or first shows a
 * rationale dialog. onRequestPermissionsResult then sets a granted or denied code and finishes.
 * Every path out of the permission callback ends in setResult followed by finish.
 */
package com.estimote.mustard.rx_goodness.rx_requirements_wizard

import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.appcompat.R
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat

import f9.d_2

@TargetApi(Build.VERSION_CODES.M)
internal class RequestPermissionActivity : Activity(),
        ActivityCompat.OnRequestPermissionsResultCallback {

    companion object {
        val activityRequestCode = 666
        /**
         * These codes are what the caller sees; permissionDeniedResult shares the value of
         * Activity.RESULT_CANCELED, so a caller cannot tell a denial apart from the activity
         * simply being closed.
         */
        val permissionGrantedResult = 1
        val permissionDeniedResult = 0
        /**
         * This is the code passed to every requestPermissions call below.
         */
        private val requestCode = 1001
        private val permissionKey = "PERMISSION_TO_REQUEST"
        private val rationaleTitleKey = "rationale_title"
        private val rationaleMessageKey = "rationale_message"
        private val rationalePositiveButtonKey = "rationale_positive_button"
        fun createIntent(context: Context,
                         permissionToRequest: String,
                         rationaleTitleText: String,
                         rationaleMessageText: String,
                         rationalePositiveButtonText: String): Intent {
            return Intent(context, RequestPermissionActivity::class.java)
                    .putExtra(permissionKey, permissionToRequest)
                    .putExtra(rationaleTitleKey, rationaleTitleText)
                    .putExtra(rationaleMessageKey, rationaleMessageText)
                    .putExtra(rationalePositiveButtonKey, rationalePositiveButtonText)
        }

        private fun getPermissionFromIntent(intent: Intent) =
                intent.getStringExtra(permissionKey)

        private fun getRationaleMessageFromIntent(intent: Intent): String? =
                intent.getStringExtra(rationaleMessageKey)

        private fun getRationalePositiveButtonFromIntent(intent: Intent) =
                intent.getStringExtra(rationalePositiveButtonKey)

        private fun getRationaleTitleFromIntent(intent: Intent) =
                intent.getStringExtra(rationaleTitleKey)
    }

    private fun showRationaleDialog(activity: Activity,
                                    positiveActionListener: DialogInterface.OnClickListener,
                                    cancelActionListener: DialogInterface.OnCancelListener)
            : AlertDialog.Builder {
        // The builder is returned unshown, and the caller must call show(). Its title, message and
        // button label all come from the launching intent's extras.
        return AlertDialog.Builder(activity, R.style.Theme_AppCompat_Light_Dialog_Alert)
                .setTitle(getRationaleTitleFromIntent(intent))
                .setMessage(getRationaleMessageFromIntent(intent))
                .setPositiveButton(getRationalePositiveButtonFromIntent(intent), positiveActionListener)
                .setOnCancelListener(cancelActionListener)
                .setCancelable(true)
    }

    private fun setDeniedResult() {
        // The result must be set before finish so that it reaches the caller.
        setResult(permissionDeniedResult)
        finish()
    }

    private fun setGrantedResult() {
        setResult(permissionGrantedResult)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The rationale is shown only when the system reports that the user has already refused
        // once and can still be asked again.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, getPermissionFromIntent(intent))) {
            // Both tapping the positive button and cancelling the dialog lead to the same request,
            // so dismissing the rationale never skips the system prompt.
            showRationaleDialog(this, DialogInterface.OnClickListener { _, _ ->
                ActivityCompat.requestPermissions(this,
                        arrayOf(getPermissionFromIntent(intent)),
                        requestCode)
            }, DialogInterface.OnCancelListener {
                ActivityCompat.requestPermissions(this,
                        arrayOf(getPermissionFromIntent(intent)),
                        requestCode)
            }).show()
        } else {
            // With no rationale needed, the permission is requested directly.
            ActivityCompat.requestPermissions(this,
                    arrayOf(getPermissionFromIntent(intent)),
                    requestCode)
        }
    }

    /**
     * The incoming requestCode is not compared with the one used in the request. When the check
     * below fails, a denied result is set and the activity finishes.
     */
    override fun onRequestPermissionsResult(requestCode: Int,
                                            permissions: Array<out String>,
                                            grantResults: IntArray) {
        // The outcome is granted only if both checks pass. Any other path, including a failure of
        // this outer check, finishes with the denied code.
        if (d_2.l(permissions, getPermissionFromIntent(intent))) {
            // The value is compared with PackageManager.PERMISSION_GRANTED, and any other grant
            // state counts as denied.
            if (d_2.o(grantResults) == PackageManager.PERMISSION_GRANTED) {
                setGrantedResult()
            } else {
                setDeniedResult()
            }
        } else {
            setDeniedResult()
        }
    }
}
