/*
 * Verifies a main user for a unit by QR scan, then signs the user in and saves their profile. The
 * unit comes from the fragment arguments. A scan result from the activity-scoped QR view model
 * starts a verify call. When that call succeeds, authentication details are fetched through
 * VerifyMainUserCallback. When userResult succeeds, the resident account is fetched. When
 * loginResult succeeds, the profile is stored as JSON and a verification result is shown. Each
 * response observer first hides the progress bar and sends any non-success status to
 * showErrorMessage.
 */
package com.jalletia.resi_login.ui.main.view

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import loginnavigation.AppNavigator
import app.auth.callbacks.VerifyMainUserCallback
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.jalletia.resi_common.utils.Status
import com.jalletia.resi_login.ui.main.viewmodel.VerifyMainUserViewModel
import app.permissions.SessionStore
import com.jalletia.resi_common.R.string as CommonStringIdentifiers
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentVerifyMainUserBinding
import com.jalletia.resi_login.R.id as NavIds
import com.jalletia.resi_login.R.layout as LayoutIdentifiers
import com.jalletia.resi_login.R.string as StringIdentifiers
import sharedviewmodels.QrScanViewModel
import javax.inject.Inject

@AndroidEntryPoint
class VerifyMainUserFragment : Hilt_VerifyMainUserFragment(), View.OnClickListener {

    @Inject
    lateinit var navigation: AppNavigator

    @Inject
    lateinit var sessionStore: SessionStore

    private lateinit var viewBinding: FragmentVerifyMainUserBinding
    private val viewModel: VerifyMainUserViewModel by viewModels()
    /**
     * This view model is scoped to the activity, so a scan result set from another destination in
     * the same activity reaches this fragment.
     */
    private val qrViewModel: QrScanViewModel by activityViewModels()

    /**
     * Stays empty when the argument is missing, and the empty value is then sent in the request
     * and shown in texts.
     */
    private var unit = ""

    override fun viewBindingRoot(container: ViewGroup?): View {
        val root = layoutInflater.inflate(
            LayoutIdentifiers.fragment_verify_main_user,
            container,
            false,
        )
        // initListeners and initObservers both read viewBinding, so they depend on this assignment
        // having already run.
        viewBinding = FragmentVerifyMainUserBinding.bind(root)

        return viewBinding.root
    }

    override fun initListeners() {
        viewBinding.tvScan.setOnClickListener(this)
        viewBinding.tvNeedHelp.setOnClickListener(this)
    }

    override fun initObservers() {
        arguments?.let {
            unit = it.getString("BUNDLE_ARGS_ACCOUNT_CREATION_UNIT") ?: ""
        }

        // Every emitted QR code starts a new verify request. The body carries the code as uuid
        // plus the unit and condo code, and the condo id is passed separately to verifyMainUser.
        qrViewModel.scanResult.observe(viewLifecycleOwner) { qrCode ->
            showProgressBar(true)
            val request = JsonObject()
            request.addProperty("uuid", qrCode)
            request.addProperty("unitNo", unit)
            request.addProperty("condoCode", viewModel.config.condoCode)
            viewModel.execute(
                viewModel.mutableResult,
                viewModel.apiService.verifyMainUser(viewModel.config.condoId, request),
            )
        }
        viewBinding.tvScanQrDesc.text = getString(
            StringIdentifiers.sign_up_scan_qr_desc, unit
        )

        // Observes the outcome of the verify request.
        viewModel.result.observe(viewLifecycleOwner) {
            showProgressBar(false)
            when (it.status) {
                Status.SUCCESS -> {
                    // Success does not navigate. It enqueues an asynchronous fetch of
                    // authentication details, and VerifyMainUserCallback receives the response
                    // together with the view model.
                    viewModel.apiService.fetchAuthenticationDetails().enqueue(
                        VerifyMainUserCallback(viewModel),
                    )
                }
                else -> {
                    // The message is force-unwrapped, so every non-success resource must carry a
                    // non-null message, or this line throws.
                    showErrorMessage(
                        it.code,
                        message = it.message!!,
                    )
                }
            }
        }


        viewModel.userResult.observe(viewLifecycleOwner) { resource ->
            showProgressBar(false)
            when (resource.status) {
                Status.SUCCESS -> {
                    // Continues only when the session store holds user data. If it returns null,
                    // nothing more happens and the progress bar stays hidden.
                    sessionStore.getUserData()?.let {
                        // onLoggedIn runs before the resident account is requested. The account id
                        // used in the request comes from the stored user data.
                        navigation.onLoggedIn(requireActivity() as AppCompatActivity)
                        showProgressBar(true)
                        viewModel.execute(
                            viewModel.mutableLoginResult,
                            viewModel.apiService.getResidentAccount(it.residentAccount.id),
                        )
                    }
                }
                else -> {
                    showErrorMessage(
                        resource.code,
                        message = resource.message!!
                    )
                }
            }
        }

        viewModel.loginResult.observe(viewLifecycleOwner) {
            showProgressBar(false)
            when (it.status) {
                Status.SUCCESS -> {
                    // data is force-unwrapped, so a successful result must carry data. Gson
                    // serializes only its entity for secure storage.
                    val json = Gson().toJson(it.data!!.entity)
                    sessionStore.putSecureString(
                        "SessionStore.USER_PROFILE",
                        json,
                    )
                    // The verification message is formatted with the unit number, which is an
                    // empty string when no unit argument was given.
                    navigation.showVerificationResult(
                        this,
                        bundleOf(
                            Pair(
                                "BUNDLE_ARGS_VERIFICATION_MESSAGE",
                                getString(
                                    StringIdentifiers.verified_main_user, unit
                                )
                            )
                        )
                    )
                }
                else -> {
                    showErrorMessage(
                        it.code,
                        message = it.message!!
                    )
                }
            }
        }
    }

    /**
     * Opens the scanner with no arguments. The scanned code comes back through
     * qrViewModel.scanResult, which initObservers observes.
     */
    private fun scanQR() {
        findNavController().navigate(
            NavIds.dest_qr_scanner,
            null,
            null,
        )
    }

    override fun onClick(view: View?) {
        // Matches the clicked view against the two bound views by equality. Clicks from any other
        // view are ignored.
        when (view) {
            viewBinding.tvScan -> this.scanQR()
            viewBinding.tvNeedHelp -> {
                findNavController().navigate(
                    NavIds.action_need_help,
                    bundleOf(
                        Pair(
                            "BUNDLE_ARGS_WEB_VIEW_TITLE",
                            getString(CommonStringIdentifiers.need_help)
                        ),
                        Pair(
                            "BUNDLE_ARGS_WEB_VIEW_URL",
                            getString(
                                CommonStringIdentifiers.url_need_help,
                                "${viewModel.config.siteUrl}${viewModel.config.helpPath}",
                                sessionStore.getUserData()?.unit?.blockCode
                            )
                        )
                    ),
                    null,
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from the scanner or help page, so the bottom
        // bar stays hidden and the menu bar is set again.
        showBottomNavBar(false)
        setMenuBar()
    }
}
