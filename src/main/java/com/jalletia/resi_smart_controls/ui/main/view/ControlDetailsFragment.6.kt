package com.jalletia.resi_smart_controls.ui.main.view

import androidx.fragment.app.viewModels
import com.jalletia.resi_smart_controls.ui.main.viewmodel.ControlDetailsViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.permissions.SessionStore

@AndroidEntryPoint
class ControlDetailsFragment : Hilt_ControlDetailsFragment() {

    /**
     * Hilt sets this when the fragment attaches; reading it earlier throws.
     */
    @Inject
    lateinit var sessionStore: SessionStore

    /**
     * Created on first access and kept across configuration changes.
     */
    val viewModel: ControlDetailsViewModel by viewModels()
}
