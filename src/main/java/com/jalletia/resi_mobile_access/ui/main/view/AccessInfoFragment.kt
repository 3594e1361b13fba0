/*
 * Shows mobile-access details: the first mobile key's card number, the endpoint's Seos ID, the app
 * installation date, and a Twist and Go checkbox hidden behind an advanced-settings toggle.
 * viewBindingRoot builds the lateinit viewBinding, which must happen before initListeners,
 * initObservers or onClick read it. initObservers lists keys from the endpoint once, publishes the
 * list through the view model's LiveData and observes it. An empty list makes sure a shared
 * MobileAccessManager instance exists and stops its scanning. The checkbox state is saved to and
 * restored from the session store as a "true"/"false" string.
 */
package com.jalletia.resi_mobile_access.ui.main.view

import mobileaccess.MobileAccessLogHolder as AccessInfoLogHolder
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBindings
import com.jalletia.resi_mobile_access.ui.main.viewmodel.AccessInfoViewModel
import com.hid.origo.api.OrigoMobileKey
import com.hid.origo.api.OrigoMobileKeysException
import dagger.hilt.android.AndroidEntryPoint
import databinding.AccessInfoBinding
import mobileaccess.MobileAccessLogHolder
import mobileaccess.MobileAccessManager
import mobileaccess.MobileAccessManager.Companion.LogSetConfig as InstanceCreatedMessage
import mobileaccess.MobileAccessManager.Companion.LogRefreshConfig as InstanceReusedMessage
import com.jalletia.resi_mobile_access.R
import com.jalletia.resi_mobile_access.ui.main.view.hasMobileKeysLogMessage as HasMobileKeysMessage
import com.jalletia.resi_mobile_access.ui.main.view.noMobileKeysLogMessage as NoMobileKeysMessage
import com.jalletia.resi_mobile_access.ui.main.view.mobileKeyObserverTriggeredLogMessage as ObserverTriggeredMessage

@AndroidEntryPoint
class AccessInfoFragment : Hilt_AccessInfoFragment() {
    /**
     * Set only in viewBindingRoot; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var viewBinding: AccessInfoBinding

    private val viewModel by viewModels<AccessInfoViewModel>()

    /**
     * Uses the checkbox's gone state as the toggle: either shows the checkbox, hides the info
     * panel and relabels the button to close, or does the reverse.
     */
    private fun showAdvancedSettings() {
        if (viewBinding.cbTwistAndGo.isGone) {
            viewBinding.cbTwistAndGo.visibility = View.VISIBLE
            viewBinding.infoLayout.visibility = View.GONE
            viewBinding.btnAdvanceSettings.text = getString(R.string.mobile_access_close)
        } else {
            viewBinding.cbTwistAndGo.visibility = View.GONE
            viewBinding.infoLayout.visibility = View.VISIBLE
            viewBinding.btnAdvanceSettings.text = getString(R.string.mobile_access_settings)
        }
    }

    /**
     * Runs after the click has already flipped the checkbox, storing the new state via
     * Boolean.toString so initObservers can read it back with toBoolean.
     */
    private fun toggleTwistAndGo() {
        viewModel.sessionStore.putPlainString(
            "SessionStore.USE_TWIST_AND_GO",
            viewBinding.cbTwistAndGo.isChecked.toString()
        )
    }

    /**
     * Both views share this fragment as their listener, so onClick has to tell them apart.
     */
    override fun initListeners() {
        with(viewBinding) {
            btnAdvanceSettings.setOnClickListener(this@AccessInfoFragment)
            cbTwistAndGo.setOnClickListener(this@AccessInfoFragment)
        }
    }

    override fun initObservers() {
        val accessInfoViewModel = viewModel
        AccessInfoLogHolder.logger.debug(ObserverTriggeredMessage)

        // Starts empty so a failed or null listing still publishes an empty list instead of
        // skipping the update.
        val mobileKeys = mutableListOf<OrigoMobileKey>()
        try {
            val oKeys = accessInfoViewModel.mobileAccessManager.endpoint.listMobileKeys()
            // Null and empty results are treated alike; only a non-empty list is copied in.
            if (!oKeys.isNullOrEmpty()) {
                AccessInfoLogHolder.logger.debug(HasMobileKeysMessage)
                mobileKeys.addAll(oKeys)
            } else AccessInfoLogHolder.logger.debug(NoMobileKeysMessage)
        } catch (e: Exception) {
            // Any exception is logged and swallowed, so the observer then receives an empty list.
            AccessInfoLogHolder.logger.error(e) { "Mobile Access >>> mobile keys could not be listed" }
        }


        // The value is set before observe, so the observer gets this list once viewLifecycleOwner
        // is active.
        accessInfoViewModel.mobileKeys.value = mobileKeys
        viewModel.mobileKeys.observe(viewLifecycleOwner) { keys: List<OrigoMobileKey>? ->
            keys?.let { oKeys ->
                when {
                    // With no key, the card number is hidden and a manager instance is ensured
                    // with the current config before scanning is stopped.
                    oKeys.isEmpty() -> {
                        viewBinding.tvCardNumber.isGone = true
                        val configuration = MobileAccessManager.config
                        // Throws IllegalArgumentException when config is null, before the instance
                        // is touched.
                        requireNotNull(configuration) { "Mobile Access Manager requires configuration" }
                        // Creates the shared instance on first use; otherwise it refreshes the
                        // existing instance's activationConfig from the same config.
                        if (MobileAccessManager.instance == null) {
                            MobileAccessManager.instance = MobileAccessManager(configuration)
                            MobileAccessLogHolder.logger.debug(InstanceCreatedMessage)
                        } else {
                            MobileAccessLogHolder.logger.debug(InstanceReusedMessage)
                            MobileAccessManager.instance!!.activationConfig = MobileAccessManager.config!!
                        }
                        // The instance is non-null here, because one of the branches above has set
                        // or kept it.
                        MobileAccessManager.instance!!.stopScanning()
                    }
                    else -> {
                        // Only the first key is shown; for example, keys [A, B] display A's card
                        // number.
                        viewBinding.tvCardNumber.text =
                            getString(R.string.mobile_access_card_number, oKeys[0].cardNumber)
                        viewBinding.tvCardNumber.isGone = false
                    }
                }
            }
        }

        with(viewBinding) {
            tvSeosId.text = getString(
                R.string.mobile_access_seosid,
                run {
                    AccessInfoLogHolder.logger.debug { "Mobile Access >>> endpoint info requested" }
                    // An OrigoMobileKeysException makes the label show "0" in place of the Seos
                    // ID; other exceptions propagate.
                    val endpointSeosId = try {
                        viewModel.mobileAccessManager.endpoint.endpointInfo.seosId
                    } catch (e1: OrigoMobileKeysException) {
                        AccessInfoLogHolder.logger.error(e1) { "Mobile Access >>> endpoint info not available" }
                        "0"
                    }
                    endpointSeosId
                }
            )
            // The installation date must already be stored, since a missing key throws
            // NullPointerException from the !!.
            tvAppInstallationDate.text = getString(
                R.string.mobile_access_app_installation_date,
                viewModel.sessionStore.getStringForKey("SessionStore.APP_INSTALLED_DATE")!!
            )
        }


        with(viewBinding) {
            // Reads the key that toggleTwistAndGo writes; any value other than a case-insensitive
            // "true" reads as false, and a missing key throws.
            val useTwist = viewModel.sessionStore.getStringForKey(
                "SessionStore.USE_TWIST_AND_GO"
            )!!.toBoolean()

            with(cbTwistAndGo) {
                isChecked = useTwist
            }

        }
    }

    /**
     * Dispatches by view identity, and any other view falls through to the base handler.
     */
    override fun onClick(view: View?) {
        when (view) {
            viewBinding.btnAdvanceSettings -> {
                showAdvancedSettings()
            }
            viewBinding.cbTwistAndGo -> {
                toggleTwistAndGo()
            }
            else -> super.onClick(view)
        }
    }

    /**
     * Builds the binding by hand: it inflates without attaching, looks up each child by ID, and
     * fails fast with the name of any missing view.
     */
    override fun viewBindingRoot(container: ViewGroup?): View {
        val view = layoutInflater.inflate(R.layout.fragment_access_info, container, false)

        // Looks up a required child view and fails with its resource name when it is absent.
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )

        val btnAdvanceSettings = requireChild<TextView>(R.id.btn_advance_settings)
        val cbTwistAndGo = requireChild<AppCompatCheckBox>(R.id.cb_twist_and_go)
        val infoLayout = requireChild<NestedScrollView>(R.id.info_layout)
        val tvAppInstallationDate = requireChild<TextView>(R.id.tv_app_installation_date)
        val tvCardNumber = requireChild<TextView>(R.id.tv_card_number)
        // Only checked for presence; this view is not kept in the binding.
        requireChild<TextView>(R.id.tv_origo_version)
        val tvSeosId = requireChild<TextView>(R.id.tv_seos_id)

        // The root must be a ConstraintLayout, or the cast throws ClassCastException.
        viewBinding = AccessInfoBinding(
            view as ConstraintLayout,
            btnAdvanceSettings,
            cbTwistAndGo,
            infoLayout,
            tvAppInstallationDate,
            tvCardNumber,
            tvSeosId
        )
        return viewBinding.root
    }
}
