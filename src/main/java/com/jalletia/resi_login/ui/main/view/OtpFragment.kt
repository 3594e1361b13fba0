/*
 * Lets the user confirm a one-time code, either for sign-up or for a new-device login; a non-empty
 * message argument selects the login mode. initObservers reads the arguments, sets the description
 * text, starts a countdown and observes the result streams of OtpViewModel. The click and keyboard
 * handlers only send requests, and the observers handle the replies. Sign-up mode calls the API
 * service directly for resend and verify, then moves to the details screen with the latest token.
 * Login mode goes through viewModel.verifyOtp, and on success it fetches the resident account and
 * stores it before going home.
 */
package com.jalletia.resi_login.ui.main.view

import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.jalletia.resi_common.R as CommonR
import com.jalletia.resi_common.utils.Status
import com.jalletia.resi_login.R
import com.jalletia.resi_login.databinding.FragmentOtpBinding
import com.jalletia.resi_login.ui.main.viewmodel.OtpViewModel
import app.permissions.SessionStore
import app.permissions.afterTextChanged
import dialog.AlertDialogFactory
import app.model.AccountInfo
import loginnavigation.AppNavigator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class OtpFragment : Hilt_OtpFragment(), View.OnClickListener {

    @Inject
    lateinit var navigation: AppNavigator

    @Inject
    lateinit var sessionStore: SessionStore

    /**
     * Sent with the sign-up verify request and replaced by each successful resend, so the details
     * screen always receives the newest token.
     */
    private var token = ""
    private var countryCode = ""
    private var mobileNo = ""
    /**
     * Empty selects the sign-up requests in requestOtp and verifyOtp; any other text selects the
     * viewModel.verifyOtp path and is shown as the description.
     */
    private var message = ""

    // region ui

    private lateinit var viewBinding: FragmentOtpBinding

    /**
     * Other methods read viewBinding, so they rely on this having run before them.
     */
    override fun viewBindingRoot(container: ViewGroup?): View {
        val view = layoutInflater.inflate(R.layout.fragment_otp, container, false)
        viewBinding = FragmentOtpBinding.bind(view)
        return view
    }
    // endregion

    // region view model

    private val viewModel: OtpViewModel by viewModels()
    // endregion

    // region handlers

    private fun requestOtp() {
        // The resend view's alpha doubles as its enabled flag. The timer observer sets 1.0 only
        // when canResend is true, so a tap during the countdown shows the wait message instead.
        if (viewBinding.tvResendCode.alpha == 1.0f) {
            showProgressBar(true)
            if (message == "") {
                val request = JsonObject()
                request.addProperty(
                    "deviceToken",
                    viewModel.sessionStore.getString("SessionStore.DEVICE_TOKEN")
                )
                request.addProperty("countryCode", countryCode)
                request.addProperty("mobileNo", mobileNo)
                request.addProperty("type", "SIGNUP")
                // The reply reaches the resendResult observer, which hides the progress bar and
                // stores the new token.
                viewModel.handleCall(
                    viewModel.mutableResendResult,
                    viewModel.apiService.requestSelfRegisterOtp(viewModel.config.condoId, request)
                )
            } else {
                // In login mode, resend passes the current field text with false, while the submit
                // path passes true; either outcome arrives through verifyResult.
                viewModel.verifyOtp(viewBinding.etOtp.text.toString(), false)
            }
        } else {
            showSnackBar(getString(R.string.sign_up_resend_counter_wait))
        }
    }

    private fun verifyOtp() {
        // The alpha check follows the text listener below, and the emptiness check repeats it for
        // the keyboard path, so an empty field shows the invalid-code message.
        if (
            viewBinding.tvNext.alpha == 1.0f &&
            viewBinding.etOtp.text.isNullOrEmpty().not()
        ) {
            showProgressBar(true)
            if (message == "") {
                val request = JsonObject()
                request.addProperty("type", "SIGNUP")
                request.addProperty("otp", viewBinding.etOtp.text.toString())
                request.addProperty("token", token)
                // On success, the submitResult observer navigates to the sign-up details screen.
                viewModel.handleCall(
                    viewModel.mutableSubmitResult,
                    viewModel.apiService.verifySelfRegisterOtp(viewModel.config.condoId, request)
                )
            } else {
                viewModel.verifyOtp(viewBinding.etOtp.text.toString(), true)
            }
        } else {
            showSnackBar(getString(R.string.sign_up_invalid_otp))
        }
    }
    // endregion

    // region default

    override fun initListeners() {
        // Both callbacks apply the same rule: typing one digit lifts Next from 0.5 to 1.0, and
        // clearing the field drops it back.
        viewBinding.etOtp.afterTextChanged({
            viewBinding.tvNext.alpha = if (viewBinding.etOtp.text.toString().isNotEmpty()) {
                1.0f
            } else {
                0.5f
            }
        }, {
            viewBinding.tvNext.alpha = if (viewBinding.etOtp.text.toString().isNotEmpty()) {
                1.0f
            } else {
                0.5f
            }
        })

        // the keyboard's done action submits the code
        viewBinding.etOtp.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                verifyOtp()
            }
            // Returning false leaves the action unconsumed, so the keyboard's default handling
            // still runs after the submit.
            false
        }

        // All three views share onClick, which picks the action by comparing the clicked view with
        // each binding field.
        viewBinding.tvResendCode.setOnClickListener(this)
        viewBinding.tvNext.setOnClickListener(this)
        viewBinding.tvNeedHelp.setOnClickListener(this)
    }

    override fun initObservers() {
        // A missing key becomes an empty string; with no arguments at all, every field keeps its
        // empty default and sign-up mode is used.
        arguments?.let {
            token = it.getString("BUNDLE_ARGS_SIGN_UP_TOKEN") ?: ""
            countryCode = it.getString("BUNDLE_ARGS_SIGN_UP_COUNTRY_CODE") ?: ""
            mobileNo = it.getString("BUNDLE_ARGS_SIGN_UP_MOBILE_NO") ?: ""
            message = it.getString("BUNDLE_ARGS_LOG_IN_MESSAGE") ?: ""
        }

        if (message.isNotEmpty()) {
            FirebaseAnalytics.getInstance(requireContext()).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundleOf(
                FirebaseAnalytics.Param.SCREEN_NAME to "OtpFragment",
                FirebaseAnalytics.Param.SCREEN_CLASS to "New Device OTP"
            ))
            viewBinding.tvEnterOtpDesc.text = message
        } else {
            FirebaseAnalytics.getInstance(requireContext()).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundleOf(
                FirebaseAnalytics.Param.SCREEN_NAME to "OtpFragment",
                FirebaseAnalytics.Param.SCREEN_CLASS to "Sign Up OTP"
            ))
            viewBinding.tvEnterOtpDesc.text = getString(
                R.string.sign_up_enter_otp_desc,
                mobileNo
            )
        }

        // Starting the timer before observing means the first timerStatus value sets the resend
        // view to 0.5 and shows the counter.
        viewModel.startTimer()
        viewModel.timerStatus.observe(viewLifecycleOwner, {
            logger.error(OtpTimerMessage(it))
            // Once resend is allowed, the timer is reset, the resend view goes to full opacity and
            // the counter is hidden.
            if (it.canResend) {
                viewModel.resetTimer()
                viewBinding.tvResendCode.alpha = 1.0f
                viewBinding.tvResendCounter.visibility = View.GONE
            } else {
                viewBinding.tvResendCode.alpha = 0.5f
                viewBinding.tvResendCounter.visibility = View.VISIBLE
                viewBinding.tvResendCounter.text =
                    getString(R.string.sign_up_resend_counter, it.counter)
            }
        })

        viewModel.resendResult.observe(viewLifecycleOwner, {
            showProgressBar(false)
            if (it.status == Status.SUCCESS) {
                // The reply entity is read as a JsonObject with a token field. Restarting the
                // timer makes the user wait again before the next resend.
                token = (it.data!!.entity as JsonObject).get("token").asString
                viewModel.resetTimer()
                viewModel.startTimer()
            } else {
                showErrorMessage(it.code, message = it.message!!)
            }
        })

        viewModel.submitResult.observe(viewLifecycleOwner, {
            showProgressBar(false)
            if (it.status == Status.SUCCESS) {
                viewModel.resetTimer()
                // The token passed on is the current one, which a resend may have replaced.
                findNavController().navigate(
                    R.id.action_sign_up_details,
                    bundleOf("BUNDLE_ARGS_SIGN_UP_TOKEN" to token)
                )
            } else {
                showErrorMessage(it.code, message = it.message!!)
            }
        })

        viewModel.verifyResult.observe(viewLifecycleOwner, {
            showProgressBar(false)
            when (it.status) {
                Status.SUCCESS -> {
                    viewModel.resetTimer()

                    // If no user is stored, nothing further happens after the progress bar is
                    // hidden.
                    val user = sessionStore.getUserData()
                    if (user != null) {
                        // The BACKEND flavor skips the unit check and the account fetch.
                        if (viewModel.config.flavor == "BACKEND") {
                            navigation.navigateToBackendHome(this, null)
                        } else {
                            // A user with no unit goes to the account-created screen instead of
                            // home.
                            if (user.unit == null) {
                                logger.error(NoUnitMessage)
                                findNavController().navigate(R.id.action_account_created)
                            } else {
                                // The progress bar is shown again because the account request that
                                // follows reports through loginResult, which hides it.
                                navigation.onLoggedIn(requireActivity() as AppCompatActivity)
                                showProgressBar(true)
                                viewModel.handleCall(
                                    viewModel.mutableLoginResult,
                                    viewModel.apiService.getResidentAccount(user.residentAccount.id)
                                )
                            }
                        }
                    }
                }

                // NEW_DEVICE restarts the countdown rather than navigating or showing an alert.
                Status.NEW_DEVICE -> {
                    viewModel.resetTimer()
                    viewModel.startTimer()
                }

                else -> {
                    AlertDialogFactory.newInstance(
                        getString(CommonR.string.alert),
                        it.message!!,
                        okText = getString(CommonR.string.ok)
                    ).show(requireActivity().supportFragmentManager, "")
                }
            }
        })

        viewModel.loginResult.observe(viewLifecycleOwner, {
            showProgressBar(false)
            when (it.status) {
                Status.SUCCESS -> {
                    // The profile is written as JSON under a secure key before navigating, so home
                    // can read it from the session store.
                    sessionStore.putSecureString(
                        "SessionStore.USER_PROFILE",
                        Gson().toJson(it.data!!.entity as AccountInfo)
                    )
                    navigation.navigateToHome(this)
                }

                else -> {
                    showErrorMessage(it.code, message = it.message!!)
                }
            }
        })
    }

    override fun onClick(v: View?) {
        when (v) {
            viewBinding.tvResendCode -> {
                requestOtp()
            }

            viewBinding.tvNext -> {
                verifyOtp()
            }

            viewBinding.tvNeedHelp -> {
                val title = getString(CommonR.string.need_help)
                // The address joins siteUrl and helpPath and adds the stored unit's block code,
                // which is null when there is no stored user or unit.
                val url = getString(
                    CommonR.string.url_need_help,
                    viewModel.config.siteUrl + viewModel.config.helpPath,
                    sessionStore.getUserData()?.unit?.blockCode
                )
                findNavController().navigate(
                    R.id.action_need_help,
                    bundleOf(
                        "BUNDLE_ARGS_WEB_VIEW_TITLE" to title,
                        "BUNDLE_ARGS_WEB_VIEW_URL" to url
                    )
                )
            }
        }
    }
    // endregion

    // region common

    override fun onResume() {
        // Runs on every resume, so returning to this screen hides the bottom bar again and
        // reapplies menu bar setting 1.
        super.onResume()
        showBottomNavBar(false)
        setMenuBar(1)
    }

    // endregion
}
