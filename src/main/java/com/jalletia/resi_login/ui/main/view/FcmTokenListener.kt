/*
 * Saves a device token to the fragment's session store when a token fetch finishes. It stores the
 * fetched token on success and a fresh random UUID on failure, so the key gets a value on both
 * paths.
 */
package com.jalletia.resi_login.ui.main.view

import android.util.Log
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import java.util.UUID

class FcmTokenListener(private val fragment: LoginFragment) : OnCompleteListener<String>{
    override fun onComplete(task: Task<String>) {
        if (!task.isSuccessful) {
            Log.w("TAG", "Fetching FCM registration token failed", task.exception)
            val id = UUID.randomUUID().toString()
            fragment.sessionStore.putPlainString("SessionStore.DEVICE_TOKEN", id)
            return
        }
        // Get new FCM registration token
        val token = task.result as String

        Log.d("FCM Token", token)
        // This is the same key as the failure branch, so later reads find one value whichever path
        // ran.
        fragment.sessionStore.putPlainString("SessionStore.DEVICE_TOKEN", token)
    }
}
