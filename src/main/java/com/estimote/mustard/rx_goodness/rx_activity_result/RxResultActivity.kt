/*
 * An invisible relay activity launches another intent for a result and forwards that result to a
 * subject. createIntent packs the target intent, request code and options into extras, and
 * onCreate unpacks them through the other companion helpers and launches the target.
 * onActivityResult wraps requestCode, resultCode and data into an ActivityResult, passes it to
 * subject with onNext and closes the relay. subject must be set before a result arrives.
 */
package com.estimote.mustard.rx_goodness.rx_activity_result

import activityresult.ActivityResults.ActivityResult
import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import c9.a_2
import rxresult.RxResultContainer

class RxResultActivity : Activity() {
    
    /**
     * Being lateinit, reading this before the injection in onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var subject: a_2<ActivityResult>

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        subject.onNext(ActivityResult(requestCode, resultCode, data))
        // Finishing right after forwarding ends the relay, so each launch delivers exactly one
        // result.
        finish()
    }

    @TargetApi(16)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Supplies the subject that receives the activity result
        RxResultContainer.inject(this)
        val wrappedIntent = getWrappedIntent(intent)
        val requestCode = getRequestCodeFromIntent(intent)
        // A non-null state means the activity is being recreated after the target was already
        // started, so launching again would open a second copy.
        if (savedInstanceState == null) {
            startActivityForResult(wrappedIntent, requestCode, getOptionsFromIntent(intent))
        }
    }

    companion object {
        private val requestCodeKey = "SRC_REQUEST_CODE"
        private val intentKey = "SRC_INTENT"
        private val srcOptionsKey = "SRC_OPTIONS"

        fun createIntent(context: Context,
                         srcIntent: Intent,
                         requestCode: Int,
                         options: Bundle) = Intent(context, RxResultActivity::class.java)
                .putExtra(requestCodeKey, requestCode)
                .putExtra(intentKey, srcIntent)
                .putExtra(srcOptionsKey, options)
        
        fun getWrappedIntent(wrappedIntent: Intent) = 
                wrappedIntent.getParcelableExtra<Intent>(intentKey)

        fun getOptionsFromIntent(wrappedIntent: Intent) =
                wrappedIntent.getBundleExtra(srcOptionsKey)

        fun getRequestCodeFromIntent(wrappedIntent: Intent): Int =
                wrappedIntent.getIntExtra(requestCodeKey, -1)

    }
}
