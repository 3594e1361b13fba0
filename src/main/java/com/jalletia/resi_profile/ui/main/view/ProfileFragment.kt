/*
 * Shows the resident's profile screen: it inflates fragment_profile, checks each needed child view
 * and builds the binding by hand, then wires clicks and the intercom toggle and observes the view
 * model's results. viewBinding is a lateinit set only in viewBindingRoot, so that method must run
 * before initListeners, initObservers, onClick or the toggle callbacks touch it. Row visibility
 * comes from profileConfig flags and, for the intercom rows, from the session user having the
 * "tenant" role. Account removal runs as a chain of observers: a settings result opens a confirm
 * dialog, confirming fetches events, the events result updates the first event, and the schedule
 * result fetches the unit again, whose result switches between the delete row and the cancel row
 * with its date.
 */
package com.jalletia.resi_profile.ui.main.view

import app.model.AccountInfo
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ToggleButton
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import app.model.resident.IdEntity
import app.permissions.DateFormatter
import app.permissions.PagedResult
import app.permissions.SessionStore
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.jalletia.resi_common.utils.Status
import com.jalletia.resi_profile.R
import com.jalletia.resi_profile.ui.main.viewmodel.ProfileViewModel
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentProfileBinding
import dialog.AlertDialogFactory
import java.text.SimpleDateFormat
import java.util.Date
import javax.inject.Inject
import profilenavigation.AppNavigator
import observers.SignOutSubscriber
import app.threading2.ThreadPool

/**
 * Hilt injects the two fields below, and the fragment serves as the single click listener for
 * every row, with onClick choosing the action by comparing the clicked view against the binding's
 * views.
 */
@AndroidEntryPoint
class ProfileFragment : Hilt_ProfileFragment(),
    View.OnClickListener {

    /**
     * Used for intercom on/off, the test call, geofence, the H1 intercom screen and sign-out
     * navigation.
     */
    @Inject
    lateinit var navigation: AppNavigator

    /**
     * Holds the session user, the stored profile JSON and the intercom flag that the toggle reads
     * and writes as a plain string.
     */
    @Inject
    lateinit var sessionStore: SessionStore

    /**
     * Assigned only in viewBindingRoot; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewBinding: FragmentProfileBinding

    /**
     * Created lazily on first access through viewModels(), so it is scoped to this fragment.
     */
    val viewModel: ProfileViewModel by viewModels()

    /**
     * Inflates without attaching to group, looks up each child by id and passes them in a fixed
     * order to the FragmentProfileBinding constructor, then returns the scroll view as the
     * fragment's root.
     */
    override fun viewBindingRoot(group: ViewGroup?): View {
        val view = layoutInflater.inflate(R.layout.fragment_profile, group, false)

        // Every child is required; the first missing one aborts the inflation
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )

        // The type argument of requireChild is inferred from each declared type, so a view whose
        // class differs from the declared one fails with a cast error rather than the missing-view
        // error.
        val btnIntercomToggle: ToggleButton = requireChild(R.id.btn_intercom_toggle)
        val layoutCancelDeleteAccount: LinearLayout = requireChild(R.id.layout_cancel_delete_account)
        val settingsLayout: LinearLayout = requireChild(R.id.settings_layout)
        val tvAccountSecurity: TextView = requireChild(R.id.tv_account_security)
        val tvAssignMyRights: TextView = requireChild(R.id.tv_assign_my_rights)
        val tvCancelDeleteAccount: TextView = requireChild(R.id.tv_cancel_delete_account)
        val tvChangePassword: TextView = requireChild(R.id.tv_change_password)
        val tvDeleteAccount: TextView = requireChild(R.id.tv_delete_account)
        val tvDeleteAccountDate: TextView = requireChild(R.id.tv_delete_account_date)
        val tvGeofence: TextView = requireChild(R.id.tv_geofence)
        val tvH1Intercom: TextView = requireChild(R.id.tv_h1_intercom)
        val tvIntercom: ConstraintLayout = requireChild(R.id.tv_intercom)
        val tvManageAccounts: TextView = requireChild(R.id.tv_manage_accounts)
        val tvMyDetail: TextView = requireChild(R.id.tv_my_detail)
        val tvPrivacyPolicy: TextView = requireChild(R.id.tv_privacy_policy)
        val tvSignOut: TextView = requireChild(R.id.tv_sign_out)
        val tvTermsOfUse: TextView = requireChild(R.id.tv_terms_of_use)
        // These three titles are only checked for presence; the binding constructor has no slot
        // for them.
        requireChild<TextView>(R.id.tv_title_legal)
        requireChild<TextView>(R.id.tv_title_my_profile)
        requireChild<TextView>(R.id.tv_title_settings)
        val tvVersion: TextView = requireChild(R.id.tv_version)

        // The layout's root must be a NestedScrollView, or this cast throws.
        val root = view as NestedScrollView
        // Arguments are positional and must follow the constructor's order; swapping two views of
        // the same type would compile yet wire the wrong rows.
        viewBinding = FragmentProfileBinding(
            root,
            btnIntercomToggle,
            layoutCancelDeleteAccount,
            settingsLayout,
            tvAccountSecurity,
            tvAssignMyRights,
            tvCancelDeleteAccount,
            tvChangePassword,
            tvDeleteAccount,
            tvDeleteAccountDate,
            tvGeofence,
            tvH1Intercom,
            tvIntercom,
            tvManageAccounts,
            tvMyDetail,
            tvPrivacyPolicy,
            tvSignOut,
            tvTermsOfUse,
            tvVersion
        )
        return root
    }

    /**
     * Every listed row sends its clicks to onClick; the toggle gets its own listener below.
     */
    override fun initListeners() {
        viewBinding.tvSignOut.setOnClickListener(this)
        viewBinding.tvPrivacyPolicy.setOnClickListener(this)
        viewBinding.tvTermsOfUse.setOnClickListener(this)
        viewBinding.tvMyDetail.setOnClickListener(this)
        viewBinding.tvChangePassword.setOnClickListener(this)
        viewBinding.tvAccountSecurity.setOnClickListener(this)
        viewBinding.tvManageAccounts.setOnClickListener(this)
        viewBinding.tvAssignMyRights.setOnClickListener(this)
        viewBinding.tvGeofence.setOnClickListener(this)
        viewBinding.tvIntercom.setOnClickListener(this)
        viewBinding.tvH1Intercom.setOnClickListener(this)
        viewBinding.tvDeleteAccount.setOnClickListener(this)
        viewBinding.tvCancelDeleteAccount.setOnClickListener(this)

        // Checked only when the stored value is exactly "true"; null or any other text leaves it
        // unchecked.
        viewBinding.btnIntercomToggle.isChecked =
            (sessionStore.getPlainString("SessionStore.IS_COMELIT_ENABLED") == "true")
        viewBinding.btnIntercomToggle.setOnCheckedChangeListener { buttonView, isChecked ->
            // Only react to user presses, not to programmatic changes
            if (buttonView.isPressed) {
                // isChecked is the state after the press, so true means the user is turning the
                // intercom on.
                if (isChecked) {
                    // The "no" callback calls toggle to put the switch back; that change is not a
                    // press, so this listener ignores it and no second dialog opens.
                    AlertDialogFactory.newInstance(
                        getString(com.jalletia.resi_common.R.string.alert),
                        getString(R.string.intercom_on_confirm),
                        null,
                        null,
                        getString(com.jalletia.resi_common.R.string.yes),
                        getString(com.jalletia.resi_common.R.string.no),
                        {
                            // The flag is written before enableIntercom is called.
                            sessionStore.putPlainString(
                                "SessionStore.IS_COMELIT_ENABLED",
                                "true"
                            )
                            navigation.enableIntercom(requireActivity() as AppCompatActivity)
                            // The switch stays disabled for 3000 ms; the delayed block then
                            // re-enables it and sets it from whatever the stored flag holds at
                            // that moment.
                            buttonView.isEnabled = false
                            ThreadPool.getInstance().mainThread.handler.postDelayed({
                                showProgressBar(false)
                                buttonView.isEnabled = true
                                viewBinding.btnIntercomToggle.isChecked =
                                    sessionStore.getPlainString("SessionStore.IS_COMELIT_ENABLED") == "true"
                            }, 3000)
                        },
                        { buttonView.toggle() },
                        false
                    ).show(
                        requireActivity().supportFragmentManager,
                        ""
                    )
                } else {
                    // The off branch calls disableIntercom and, unlike the on branch, neither
                    // writes the stored flag nor rereads it after the delay.
                    AlertDialogFactory.newInstance(
                        getString(com.jalletia.resi_common.R.string.alert),
                        getString(R.string.intercom_off_confirm),
                        null,
                        null,
                        getString(com.jalletia.resi_common.R.string.yes),
                        getString(com.jalletia.resi_common.R.string.no),
                        {
                            navigation.disableIntercom(requireActivity() as AppCompatActivity)
                            buttonView.isEnabled = false
                            ThreadPool.getInstance().mainThread.handler.postDelayed({
                                showProgressBar(false)
                                buttonView.isEnabled = true
                            }, 3000)
                        },
                        { buttonView.toggle() },
                        false
                    ).show(
                        requireActivity().supportFragmentManager,
                        ""
                    )
                }
            }
        }
    }

    override fun initObservers() {
        // isUat picks which format string receives the app version as its argument.
        viewBinding.tvVersion.text = getString(
            if (viewModel.profileConfig.isUat) {
                R.string.profile_uat_app_version
            } else {
                R.string.profile_version
            },
            DateFormatter.appVersion(
                requireContext()
            )
        )

        // On success the session is cleared first and then signOut navigates away; any other
        // status shows the error.
        viewModel.profileResult.observe(viewLifecycleOwner) { status ->
            showProgressBar(false)
            when (status.status) {
                Status.SUCCESS -> {
                    sessionStore.clearSession()
                    navigation.signOut(this)
                }

                else -> showErrorMessage(status.code, message = status.message!!)
            }
        }

        // Every observer first hides the progress bar, since each was shown before its request.
        viewModel.unitResult.observe(viewLifecycleOwner) { status ->
            showProgressBar(false)
            when (status.status) {
                Status.SUCCESS -> {
                    // Assumes a non-null PagedResult whose entity is an AccountInfo; any other
                    // shape throws here.
                    val data = status.data!! as PagedResult<*>
                    val account = data.entity as AccountInfo
                    // The whole account is saved as JSON under the secure profile key on every
                    // successful unit fetch.
                    sessionStore.putSecureString(
                        "SessionStore.USER_PROFILE",
                        Gson().toJson(account)
                    )
                    logger.error { "Pending removal date: " + account.pendingRemovalDate }
                    // 0L means no removal is pending: the delete row shows and the cancel layout
                    // hides; any other value is read as epoch milliseconds and shown as the
                    // removal date.
                    if (account.pendingRemovalDate != 0L) {
                        viewBinding.tvDeleteAccount.visibility = View.GONE
                        viewBinding.layoutCancelDeleteAccount.visibility = View.VISIBLE

                        // SimpleDateFormat uses the default locale, so month names follow the
                        // device language; if formatting throws, an empty string goes into the
                        // message.
                        val date = try {
                            val sdf = SimpleDateFormat("dd MMM yyyy")
                            sdf.format(Date(account.pendingRemovalDate))
                        } catch (e: Exception) {
                            ""
                        }
                        viewBinding.tvDeleteAccountDate.text = getString(R.string.profile_deleted_date, date)
                    } else {
                        viewBinding.tvDeleteAccount.visibility = View.VISIBLE
                        viewBinding.layoutCancelDeleteAccount.visibility = View.GONE
                    }

                    // The title falls back to "Profile" when there is no profile or no full name.
                    setMenuBar(
                        1,
                        title = sessionStore.getUserProfile()?.personDetails?.fullName ?: "Profile"
                    )
                }

                else -> showErrorMessage(status.code, message = status.message!!)
            }
        }

        // Handles the delete-account setting fetched from the delete row.
        viewModel.settingsResult.observe(viewLifecycleOwner) { status ->
            showProgressBar(false)
            when (status.status) {
                Status.SUCCESS -> {
                    val data = status.data!! as PagedResult<*>
                    val obj = data.entity as JsonObject

                    // The setting's "value" field is read as a string and passed to the dialog
                    // text; it is null when the field is absent.
                    val days = obj["value"]?.asString
                    logger.error { "Delete account days: $days" }

                    // Pressing delete starts refreshEvents; the cancel button has no callback.
                    AlertDialogFactory.newInstance(
                        getString(R.string.profile_delete_account),
                        getString(R.string.profile_delete_account_desc, days),
                        null,
                        null,
                        getString(R.string.profile_delete),
                        getString(R.string.profile_cancel),
                        { refreshEvents() },
                        null,
                        false
                    ).show(
                        requireActivity().supportFragmentManager,
                        ""
                    )
                }

                else -> showErrorMessage(status.code, message = status.message!!)
            }
        }

        // On success the unit is fetched again, but only when a session user exists.
        viewModel.capabilityResult.observe(viewLifecycleOwner) { status ->
            showProgressBar(false)
            when (status.status) {
                Status.SUCCESS -> {
                    sessionStore.getUserData()?.let { user ->
                        showProgressBar(true)
                        viewModel.fetchUnit(user.residentAccount.id)
                    }
                }

                else -> showErrorMessage(status.code, message = status.message!!)
            }
        }

        // Receives the events requested by refreshEvents.
        viewModel.eventResult.observe(viewLifecycleOwner) { status ->
            showProgressBar(false)
            when (status.status) {
                Status.SUCCESS -> {
                    // Expects the first event to be an IdEntity; an empty list sends no
                    // update. The update is sent with an empty body to that first event.
                    val data = status.data!! as PagedResult<*>
                    val events = data.entities
                    if (events.isNotEmpty()) sessionStore.getUserData()?.let { user ->
                        showProgressBar(true)
                        // The update is handed to handleCall with scheduleData, and the schedule
                        // observer below then refetches the unit.
                        viewModel.handleCall(
                            viewModel.scheduleData,
                            viewModel.apiService.updateEvent(
                                user.residentAccount.id,
                                (events[0] as IdEntity).id,
                                JsonObject()
                            )
                        )
                    }
                }

                else -> showErrorMessage(status.code, message = status.message!!)
            }
        }

        // Refetching the unit after the event update lets the unit observer redraw the delete and
        // cancel rows.
        viewModel.scheduleResult.observe(viewLifecycleOwner) { status ->
            showProgressBar(false)
            when (status.status) {
                Status.SUCCESS -> {
                    sessionStore.getUserData()?.let { user ->
                        showProgressBar(true)
                        viewModel.fetchUnit(user.residentAccount.id)
                    }
                }

                else -> showErrorMessage(status.code, message = status.message!!)
            }
        }


        // With account management on, the security row is swapped for the manage row, and
        // assign-rights shows only when its own flag is also on; with it off, both management rows
        // hide.
        if (viewModel.profileConfig.isManageAccountsEnabled) {
            viewBinding.tvAccountSecurity.visibility = View.GONE
            viewBinding.tvManageAccounts.visibility = View.VISIBLE

            if (viewModel.profileConfig.isAssignRightsEnabled) {
                viewBinding.tvAssignMyRights.visibility = View.VISIBLE
            } else {
                viewBinding.tvAssignMyRights.visibility = View.GONE
            }
        } else {
            viewBinding.tvAccountSecurity.visibility = View.VISIBLE
            viewBinding.tvManageAccounts.visibility = View.GONE
            viewBinding.tvAssignMyRights.visibility = View.GONE
        }

        val sessionData = sessionStore.getUserData()

        // && binds tighter than ||, so geofence alone shows the section, while the intercom flags
        // need a session user with the "tenant" role; for example geofence off, intercom on and
        // roles without "tenant" hides the whole section.
        if (viewModel.profileConfig.isGeofenceEnabled || (viewModel.profileConfig.isIntercomEnabled || viewModel.profileConfig.isH1IntercomEnabled) && sessionData != null && sessionData.roles.contains(
                "tenant"
            )
        ) {
            viewBinding.settingsLayout.visibility = View.VISIBLE
        } else {
            viewBinding.settingsLayout.visibility = View.GONE
        }

        // Geofence ignores the session and role checks that gate the two intercom rows.
        if (viewModel.profileConfig.isGeofenceEnabled) {
            viewBinding.tvGeofence.visibility = View.VISIBLE
        } else {
            viewBinding.tvGeofence.visibility = View.GONE
        }

        if (viewModel.profileConfig.isIntercomEnabled && sessionData != null && sessionData.roles.contains("tenant")) {
            viewBinding.tvIntercom.visibility = View.VISIBLE
        } else {
            viewBinding.tvIntercom.visibility = View.GONE
        }

        if (viewModel.profileConfig.isH1IntercomEnabled && sessionData != null && sessionData.roles.contains("tenant")) {
            viewBinding.tvH1Intercom.visibility = View.VISIBLE
        } else {
            viewBinding.tvH1Intercom.visibility = View.GONE
        }

        // The first unit fetch starts here; with no session user there is no fetch and no spinner.
        if (sessionData != null) {
            showProgressBar(true)
            logger.error { "Resident Account ID: " + sessionData.residentAccount.id }
            viewModel.fetchUnit(sessionData.residentAccount.id)
        }
    }

    /**
     * when compares the clicked view with each binding view by equality; a null or unlisted view
     * does nothing.
     */
    override fun onClick(view: View?) {
        when (view) {
            // The spinner stays until the sign-out reply comes back through SignOutSubscriber,
            // which receives the view model.
            viewBinding.tvSignOut -> {
                showProgressBar(true)
                viewModel.apiService.signOut()
                    .enqueue(SignOutSubscriber(viewModel))
            }

            // Privacy, terms and assign-rights all pass a title and URL under the same two web
            // view keys.
            viewBinding.tvPrivacyPolicy -> {
                val bundle = bundleOf(
                    "BUNDLE_ARGS_WEB_VIEW_TITLE" to getString(com.jalletia.resi_common.R.string.privacy_policy),
                    "BUNDLE_ARGS_WEB_VIEW_URL" to getString(com.jalletia.resi_common.R.string.url_privacy)
                )
                findNavController().navigate(R.id.action_privacy_policy, bundle, null)
            }
            viewBinding.tvTermsOfUse -> {
                val bundle = bundleOf(
                    "BUNDLE_ARGS_WEB_VIEW_TITLE" to getString(com.jalletia.resi_common.R.string.terms_of_use),
                    "BUNDLE_ARGS_WEB_VIEW_URL" to getString(com.jalletia.resi_common.R.string.url_terms)
                )
                findNavController().navigate(R.id.action_terms_of_use, bundle, null)
            }
            // These rows navigate with no arguments and no options.
            viewBinding.tvMyDetail -> findNavController().navigate(R.id.action_profile_details, null, null)
            viewBinding.tvChangePassword -> findNavController().navigate(R.id.action_change_password, null, null)
            viewBinding.tvAccountSecurity -> findNavController().navigate(R.id.action_account_security, null, null)
            viewBinding.tvManageAccounts -> findNavController().navigate(R.id.action_manage_accounts, null, null)
            viewBinding.tvAssignMyRights -> {
                val bundle = bundleOf(
                    "BUNDLE_ARGS_WEB_VIEW_TITLE" to getString(R.string.profile_assign_rights_to_tenants),
                    "BUNDLE_ARGS_WEB_VIEW_URL" to getString(com.jalletia.resi_common.R.string.url_assign_my_rights)
                )
                findNavController().navigate(R.id.action_assign_my_rights, bundle, null)
            }
            viewBinding.tvGeofence -> navigation.openGeofence(this)
            viewBinding.tvIntercom -> {
                // Three quick taps in a row start a test call
                if (numberOfTaps > 0 && System.currentTimeMillis() - lastTapTimeMs < ViewConfiguration.getDoubleTapTimeout()) {
                    ++numberOfTaps
                } else {
                    numberOfTaps = 1
                }
                // Worked example: if the timeout were 300 ms, taps at 0, 200 and 400 ms count 1,
                // 2, 3 and start the test call; a tap 500 ms after the last resets to 1, and a
                // fourth quick tap makes 4, so a streak triggers the call once.
                lastTapTimeMs = System.currentTimeMillis()
                if (numberOfTaps == 3) {
                    logger.info("Tapped >> Doing test call")
                    navigation.runTestCall(requireActivity() as AppCompatActivity)
                }
            }
            viewBinding.tvH1Intercom -> {
                navigation.openH1Intercom(this)
            }
            // Fetches the setting named by deleteAccountSetting; the settings observer then shows
            // the confirm dialog.
            viewBinding.tvDeleteAccount -> {
                showProgressBar(true)
                viewModel.handleCall(
                    viewModel.settingsData,
                    viewModel.apiService.getSetting(viewModel.profileConfig.deleteAccountSetting)
                )
            }
            // Confirming runs refreshEvents, the same chain the delete dialog starts.
            viewBinding.tvCancelDeleteAccount -> {
                AlertDialogFactory.newInstance(
                    getString(R.string.profile_cancel_delete_account),
                    getString(R.string.profile_cancel_delete_account_desc),
                    null,
                    null,
                    getString(com.jalletia.resi_common.R.string.yes),
                    getString(com.jalletia.resi_common.R.string.no),
                    { refreshEvents() },
                    null,
                    false
                ).show(
                    requireActivity().supportFragmentManager,
                    ""
                )
            }
        }
    }

    /**
     * Requests the resident's events through handleCall with eventData; without a session user
     * nothing is sent and no spinner shows.
     */
    private fun refreshEvents() {
        val sessionData = sessionStore.getUserData()

        if (sessionData != null) {
            showProgressBar(true)

            viewModel.handleCall(
                viewModel.eventData,
                viewModel.apiService.getEvents(sessionData.residentAccount.id)
            )
        }
    }

    /**
     * Tap state for the intercom row persists across clicks; both start at zero, so the first tap
     * always sets the count to 1.
     */
    private var numberOfTaps = 0
    private var lastTapTimeMs: Long = 0

    /**
     * Each resume hides the bottom bar and sets the title again from the stored profile, falling
     * back to "Profile".
     */
    override fun onResume() {
        super.onResume()

        showBottomNavBar(false)
        setMenuBar(
            1,
            title = sessionStore.getUserProfile()
                ?.personDetails?.fullName
                ?: "Profile"
        )
    }
}
