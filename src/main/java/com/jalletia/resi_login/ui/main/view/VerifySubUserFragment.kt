/*
 * Drives the screen where a sub-user waits for a unit pairing request to be approved, with a
 * countdown that gates resending it. onCreate resets an activity-scoped timer, and initObservers
 * reads the unit and message arguments and starts the timer. Each time the timer allows a resend
 * it pauses and polls pairing requests. An empty list leads to fetching authentication details and
 * then the resident account, which is stored before moving to the result screen. The resend
 * button's alpha doubles as its enabled flag: the resendCounter observer sets it and pairAccount
 * checks it. The unit, message and lastSent fields are shared across the observers.
 */
package com.jalletia.resi_login.ui.main.view

import dialog.AlertDialogFactory
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.jalletia.resi_login.R.id as NavIds
import com.jalletia.resi_login.R.layout as LayoutIdentifiers
import com.jalletia.resi_login.R.string as StringIdentifiers
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.jalletia.resi_common.utils.Status
import com.jalletia.resi_login.ui.main.viewmodel.VerifySubUserViewModel
import dagger.hilt.android.AndroidEntryPoint
import com.jalletia.resi_login.databinding.FragmentVerifySubUserBinding
import app.auth.callbacks.VerifySubUserCallback
import loginnavigation.AppNavigator
import androidx.core.os.bundleOf
import java.util.Date
import javax.inject.Inject
import com.jalletia.resi_common.R.string as CommonStringIdentifiers
import app.model.AccountInfo
import app.model.SessionProfile
import sharedviewmodels.TimerViewModel
import app.permissions.DateFormatter
import app.permissions.PagedResult
import app.permissions.Resource
import app.permissions.SessionStore

@AndroidEntryPoint
class VerifySubUserFragment : Hilt_VerifySubUserFragment() {

    /**
     * Provides the logged-in user data for the pairing and account calls, and stores the fetched
     * profile as a secure string.
     */
    @Inject
    lateinit var sessionStore: SessionStore

    private lateinit var viewBinding: FragmentVerifySubUserBinding
    private val viewModel by viewModels<VerifySubUserViewModel>()
    /**
     * Activity-scoped, so the countdown state outlives this fragment; onCreate and onDestroy reset
     * and stop it for that reason.
     */
    private val timerViewModel by activityViewModels<TimerViewModel>()
    /**
     * Unit number from the fragment arguments; it is sent as "unitNo" by pairAccount and inserted
     * into the rejection and verified messages.
     */
    private var unit = ""
    private var message = ""
    /**
     * Time shown in the "last sent" label. It is set on create and on each resend, and set to now
     * by the observers when found null.
     */
    private var lastSent: Date? = null

    @Inject
    lateinit var navigation: AppNavigator

    /**
     * Binds the layout by hand: the four TextViews are looked up in order, and the first absent
     * one stops the chain, so the exception names exactly that view.
     */
    override fun viewBindingRoot(container: ViewGroup?): View {
        val view = layoutInflater.inflate(
            LayoutIdentifiers.fragment_verify_sub_user,
            container,
            false
        )
        // Tracks the id of the child view being looked up, for the error message
        var missingId = NavIds.tv_need_help
        val needHelp = ViewBindings.findChildViewById<TextView>(view, missingId)
        if (needHelp != null) {
            missingId = NavIds.tv_notified_desc
            val notifiedDesc = ViewBindings.findChildViewById<TextView>(view, missingId)
            if (notifiedDesc != null) {
                missingId = NavIds.tv_resend_counter
                val resendCounter = ViewBindings.findChildViewById<TextView>(view, missingId)
                if (resendCounter != null) {
                    missingId = NavIds.tv_resend_request
                    val resendRequest = ViewBindings.findChildViewById<TextView>(view, missingId)
                    if (resendRequest != null) {
                        // The layout root must be a NestedScrollView; any other root type makes
                        // this cast throw.
                        val root = view as NestedScrollView
                        viewBinding = FragmentVerifySubUserBinding(
                            root,
                            needHelp,
                            notifiedDesc,
                            resendCounter,
                            resendRequest
                        )
                        return root
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * The fragment itself is the click listener for both views, so the clicks end up in onClick.
     */
    override fun initListeners() = with(viewBinding) {
        resendRequest.setOnClickListener(this@VerifySubUserFragment)
        needHelp.setOnClickListener(this@VerifySubUserFragment)
    }

    override fun initObservers() {
        // When there are no arguments, unit and message stay as empty strings.
        arguments?.let { safe ->
            unit = safe.getString("BUNDLE_ARGS_ACCOUNT_CREATION_UNIT").orEmpty()
            message =
                safe.getString("BUNDLE_ARGS_ACCOUNT_CREATION_MESSAGE").orEmpty()
            viewBinding.notifiedDesc.text = message
        }
        // The timer is started before its LiveData is observed, so the first states emitted by the
        // countdown reach the observer below.
        timerViewModel.startTimer()
        timerViewModel.timerState.observe(
            this
        ) { state ->
            logger.error(FirstTimerMessage(state!!))
            // On reaching the resend point, the timer is paused and pairing requests for the condo
            // and this resident are fetched into mutableSubmitResult. Nothing is polled when there
            // is no user data.
            if (state.canResend) {
                timerViewModel.pauseTimer()
                sessionStore.getUserData()?.run {
                    viewModel.handleCall(
                        viewModel.mutableSubmitResult,
                        viewModel.apiService.getPairingRequests(
                            viewModel.config.condoId, residentAccount.id
                        )
                    )
                }
            }
            // Reads the counter's current value rather than observing it. When resending is
            // allowed, it shows the short time of lastSent, or stamps and shows now if lastSent is
            // still null.
            timerViewModel.resendCounter.value?.run {
                if (canResend) lastSent?.let {
                    viewBinding.resendCounter.text = getString(
                        StringIdentifiers.sign_up_last_sent, DateFormatter.formatTime(
                            it.time
                        )
                    )
                } ?: run {
                    lastSent = Date()
                    viewBinding.resendCounter.text = getString(
                        StringIdentifiers.sign_up_last_sent, DateFormatter.formatTime(
                            Date().time
                        )
                    )
                }
            }
        }
        timerViewModel.resendCounter.observe(
            this
        ) { state ->
            logger.error(SecondTimerMessage(state!!))
            if (state.canResend) {
                // Makes sure lastSent is non-null before it is formatted with the date-and-time
                // pattern.
                lastSent ?: run { lastSent = Date() }
                lastSent?.let {
                    with(viewBinding) {
                        resendCounter.text = getString(
                            StringIdentifiers.sign_up_last_sent,
                            DateFormatter.formatDateTime(
                                it.time,
                                true
                            )
                        )
                    }
                } ?: run {
                    lastSent = Date()
                    viewBinding.resendCounter.text = getString(
                        StringIdentifiers.sign_up_last_sent,
                        DateFormatter.formatDateTime(
                            Date().time,
                            true
                        )
                    )
                }
                // Full opacity is what lets pairAccount send again; the countdown is stopped once
                // it has reached the resend point.
                viewBinding.resendRequest.alpha = 1.0f
                timerViewModel.stopTimer()
            } else with(viewBinding) {
                // Half opacity makes pairAccount refuse and show the wait snackbar while the
                // remaining count is displayed.
                resendRequest.alpha = 0.5f
                resendCounter.text =
                    getString(StringIdentifiers.sign_up_resend_counter, state.counter)
            }
        }
        // A successful response only resets the timer; any other status shows the error with its
        // code and message.
        viewModel.result.observe(
            this
        ) { resource: Resource<PagedResult<JsonObject>>? ->
            showProgressBar(false)
            when (resource!!.status) {
                Status.SUCCESS -> timerViewModel.resetTimer()
                else -> showErrorMessage(
                    resource.code,
                    message = resource.message!!
                )
            }
        }
        viewModel.submitResult.observe(
            this
        ) { resource: Resource<PagedResult<JsonObject>>? ->
            showProgressBar(false)
            when (resource!!.status) {
                // The entities list is asserted non-null. An empty list triggers the
                // authentication details request, handled by VerifySubUserCallback with the view
                // model. A non-empty one restarts the timer, so polling repeats at the next resend
                // point.
                Status.SUCCESS -> resource.data?.entities!!.let { results ->
                    if (results.isEmpty()) {
                        logger.error(PairedUnitMessage)
                        viewModel.apiService.fetchAuthenticationDetails()
                            .enqueue(VerifySubUserCallback(viewModel))
                    } else {
                        logger.error(NotPairedUnitMessage)
                        timerViewModel.startTimer()
                    }
                }
                else -> showErrorMessage(
                    resource.code,
                    message = resource.message!!
                )
            }
        }
        viewModel.userResult.observe(
            this
        ) { resource: Resource<SessionProfile>? ->
            showProgressBar(false)
            when (resource!!.status) {
                Status.SUCCESS -> sessionStore.getUserData()?.run {
                    // An account without a unit means the pairing request was rejected
                    if (unit == null) {
                        logger.error(NoUnitMessage)
                        // The dialog's only button navigates back up, leaving this screen.
                        AlertDialogFactory.newInstance(
                            titleText = getString(StringIdentifiers.sign_up_verification_rejected_title),
                            bodyText = getString(
                                StringIdentifiers.sign_up_verification_rejected_desc,
                                this@VerifySubUserFragment.unit
                            ),
                            btnNo = getString(CommonStringIdentifiers.ok),
                            btnListener = { findNavController().navigateUp() },
                            isErrorHandle = false
                        )
                            .show(
                                requireActivity().supportFragmentManager,
                                ""
                            )
                    } else {
                        // The navigator is told about the login before the resident account is
                        // loaded. The progress bar is shown again because every observer here
                        // hides it on arrival.
                        navigation.onLoggedIn(requireActivity() as AppCompatActivity)
                        showProgressBar(true)
                        viewModel.handleCall(
                            viewModel.mutableLoginResult,
                            viewModel.apiService.getResidentAccount(residentAccount.id)
                        )
                    }
                }
                else -> showErrorMessage(
                    resource.code,
                    message = resource.message!!
                )
            }
        }
        viewModel.loginResult.observe(
            this
        ) { resource: Resource<PagedResult<AccountInfo>>? ->
            showProgressBar(false)
            when (resource!!.status) {
                // The account entity is asserted present, serialized with Gson and stored under
                // the profile key. The result screen then receives a message built from the unit.
                Status.SUCCESS -> resource.data!!.entity.let {
                    val userProfile = Gson().toJson(it)
                    sessionStore.putSecureString(
                        "SessionStore.USER_PROFILE",
                        userProfile
                    )
                    navigation.showVerificationResult(
                        this,
                        bundleOf(
                            Pair(
                                "BUNDLE_ARGS_VERIFICATION_MESSAGE",
                                getString(StringIdentifiers.verified_sub_user, unit)
                            )
                        )
                    )
                }
                else -> showErrorMessage(
                    resource.code,
                    message = resource.message!!
                )
            }
        }
    }

    /**
     * Comparing alpha exactly is reliable here because it is only ever assigned 1.0f or 0.5f. A
     * send stamps lastSent with now and posts {"unitNo": unit} for the configured condo into
     * mutableResult.
     */
    private fun pairAccount() {
        if (viewBinding.resendRequest.alpha == 1.0f) {
            lastSent = Date()
            showProgressBar(true)
            val jsonObject = JsonObject().apply { addProperty("unitNo", unit) }
            viewModel.handleCall(
                viewModel.mutableResult, viewModel.apiService.pairSelfRegistration(
                    viewModel.config.condoId, jsonObject
                )
            )
        } else showSnackBar(getString(StringIdentifiers.sign_up_resend_counter_wait))
    }

    /**
     * Views are matched by identity against the bound instances; clicks from any other view are
     * ignored.
     */
    override fun onClick(v: View?) = with(viewBinding) {
        when (v) {
            resendRequest -> pairAccount()
            // The help URL is formatted from the site URL joined with the help path and the user's
            // unit block code, which can be null when no user data or unit exists.
            needHelp -> findNavController().navigate(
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
                            viewModel.config.siteUrl + viewModel.config.helpPath,
                            sessionStore.getUserData()?.unit?.blockCode
                        )
                    )
                )
            )
            else -> Unit
        }
    }

    /**
     * Resets the shared timer and stamps lastSent before the base class runs, so a countdown left
     * over from earlier use of this activity-scoped timer is not carried into this screen.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        timerViewModel.resetTimer()
        lastSent = Date()
        super.onCreate(savedInstanceState)
    }

    /**
     * Both pause and stop are called so that the activity-scoped timer does not keep counting
     * after this fragment is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        timerViewModel.pauseTimer()
        timerViewModel.stopTimer()
    }

    /**
     * Hides the bottom navigation bar and sets up the menu bar on every resume, not only the
     * first.
     */
    override fun onResume() {
        super.onResume()
        showBottomNavBar(false)
        setMenuBar()
    }
}
