/*
 * Gives the access info screen the session store and mobile access manager, and holds its mobile
 * key list as observable LiveData that starts with no value.
 */
package com.jalletia.resi_mobile_access.ui.main.viewmodel

import androidx.lifecycle.MutableLiveData
import app.ui.base.BaseViewModel
import com.hid.origo.api.OrigoMobileKey
import dagger.hilt.android.lifecycle.HiltViewModel
import mobileaccess.MobileAccessManager
import app.permissions.SessionStore
import javax.inject.Inject

@HiltViewModel
class AccessInfoViewModel @Inject constructor(val sessionStore: SessionStore,
    val mobileAccessManager: MobileAccessManager
) : BaseViewModel() {
    var mobileKeys = MutableLiveData<List<OrigoMobileKey>>()
}
