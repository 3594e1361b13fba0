/*
 * Checks with the authentication API whether the session still stands and hands the answer back to
 * the fragment that asked. checkSession gives the request an AuthenticationCallback holding both
 * this model and that fragment.
 */
package com.jalletia.resi_common.ui.base

import app.permissions.Resource
import app.permissions.SingleLiveEvent
import app.ui.base.AuthenticationApi
import app.ui.base.AuthenticationCallback
import app.ui.base.BaseFragment
import app.ui.base.BaseViewModel
import com.google.gson.JsonObject
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class BaseActivityViewModel @Inject constructor(
    private val apiService: AuthenticationApi
) : BaseViewModel() {

    /**
     * Pairing the response with its fragment lets an observer know which fragment the answer is
     * for.
     */
    val resultState: SingleLiveEvent<Pair<Resource<JsonObject>, BaseFragment>> = SingleLiveEvent()
    val result: SingleLiveEvent<Pair<Resource<JsonObject>, BaseFragment>> = resultState

    /** Asks the server whether the session still stands; the answer comes in [result] with [fragment]. */
    fun checkSession(fragment: BaseFragment) {
        apiService.getAuthentication().enqueue(AuthenticationCallback(this, fragment))
    }

}
