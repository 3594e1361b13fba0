/*
 * Shows the accounts linked to the user's unit and any pending pairing requests in two lists, and
 * lets the user approve, reject, reassign the main account or remove an account. Loading runs as a
 * chain: onResume or a swipe refresh calls loadProfile, and onSessionLoaded saves the profile into
 * SessionStore. If the session has the "primary" role, pairing requests are fetched and then the
 * unit's accounts; otherwise only the unit's accounts are fetched. Each action is confirmed in a
 * dialog and then sent to the view model, and its result observer shows a snackbar and restarts
 * the chain through loadProfile. The progress bar stays up across the chained steps and is hidden
 * by the last step or by any failure.
 */
package com.jalletia.resi_profile.ui.main.view

import adapters.PairingRequestAdapter
import adapters.UnitAccountAdapter
import dialog.AlertDialogFactory
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import app.model.SessionProfile
import app.listener.ItemActionListener
import com.google.gson.Gson
import com.jalletia.resi_common.utils.Status
import com.jalletia.resi_profile.R
import com.jalletia.resi_profile.ui.main.viewmodel.ManageAccountViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.permissions.PagedResult
import app.permissions.Resource
import app.permissions.SessionStore
import databinding.ManageAccountBinding
import ui.dialog.OptionListDialog as OptionsDialog
import javax.inject.Inject
import listener.ItemClickListener
import app.model.resident.PrimaryResidentLink
import app.model.resident.ResidentLink
import profilenavigation.AppNavigator
import com.jalletia.resi_common.R as CommonR

@AndroidEntryPoint
class ManageAccountFragment : Hilt_ManageAccountFragment() {

    @Inject
    lateinit var navigation: AppNavigator

    /**
     * Read for the session in initListeners and written with the fresh profile, installation id
     * and time zone in onSessionLoaded.
     */
    @Inject
    lateinit var sessionStore: SessionStore

    /**
     * Assigned only in viewBindingRoot, which builds the binding by hand instead of through an
     * inflate helper.
     */
    private lateinit var viewBinding: ManageAccountBinding
    val viewModel: ManageAccountViewModel by viewModels()

    private lateinit var pairingRequestAdapter: PairingRequestAdapter
    private lateinit var accountInUnitAdapter: UnitAccountAdapter

    /**
     * Replaced with the entities of each successful pairing-request page and handed to the adapter
     * by reference.
     */
    private var pairingRequestList: ArrayList<ResidentLink> = arrayListOf()
    /**
     * The account click listener looks rows up here by adapter position, so this list must be the
     * same one last passed to accountInUnitAdapter.setItems.
     */
    private var accountInUnitList: ArrayList<PrimaryResidentLink> = arrayListOf()

    /**
     * Reloads on every return to the foreground, so changes made elsewhere show up; the progress
     * bar is turned off later by a result handler.
     */
    override fun onResume() {
        super.onResume()
        setMenuBar(1, title = getString(R.string.profile_manage_accounts))
        showProgressBar(true)
        viewModel.loadProfile()
    }

    /**
     * Bound to viewLifecycleOwner, so the handlers stop receiving results once the view is
     * destroyed.
     */
    override fun initObservers() {
        viewModel.profileResult.observe(viewLifecycleOwner, ::onSessionLoaded)
        viewModel.accountResult.observe(viewLifecycleOwner, ::onPairingRequestsLoaded)
        viewModel.unitInfo.observe(viewLifecycleOwner, ::onAccountsLoaded)
        viewModel.updateResult.observe(viewLifecycleOwner, ::onApproveResult)
        viewModel.deleteResult.observe(viewLifecycleOwner, ::onRejectResult)
        viewModel.settingsResult.observe(viewLifecycleOwner, ::onReassignResult)
        viewModel.statusResult.observe(viewLifecycleOwner, ::onRemoveResult)
    }

    /**
     * Inflates without attaching and checks each required child in turn. missingId always holds
     * the id being looked up, so the exception names the first absent view: if R.id.line is
     * present but rv_account_in_unit is missing, the message names rv_account_in_unit.
     */
    override fun viewBindingRoot(container: ViewGroup?): View {
        val rootView = layoutInflater
            .inflate(R.layout.fragment_manage_account, container, false)
        // Every required child view has to be present before the binding is built
        var missingId = R.id.line
        if (ViewBindings.findChildViewById<View>(rootView, missingId) != null) {
            missingId = R.id.rv_account_in_unit
            val rvAccountInUnit = ViewBindings.findChildViewById<RecyclerView>(rootView, missingId)
            if (rvAccountInUnit != null) {
                missingId = R.id.rv_pairing_requests
                val rvPairingRequests = ViewBindings.findChildViewById<RecyclerView>(rootView, missingId)
                if (rvPairingRequests != null) {
                    // The layout root is itself the SwipeRefreshLayout, so it is passed both as
                    // the binding root and as the swipeRefreshLayout field.
                    val layout = rootView as SwipeRefreshLayout
                    viewBinding = ManageAccountBinding(layout, rvAccountInUnit, rvPairingRequests, layout)
                    return viewBinding.root
                }
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + rootView.resources.getResourceName(missingId)
        )
    }

    /**
     * The pairing adapter is always created. The unit-account adapter is created only when a
     * stored session exists, because the adapter takes that session.
     */
    override fun initListeners() {
        val session = sessionStore.userData

        pairingRequestAdapter = PairingRequestAdapter(
            requireContext(),
            object : ItemActionListener {
                // The edit action on a pairing row means approve, and it sends the whole
                // ResidentLink to the view model.
                override fun onEdit(view: View, item: Any) {
                    val residentLink = item as ResidentLink
                    val alertDialog = AlertDialogFactory.create(
                        getString(R.string.manage_account_approve_title),
                        getString(
                            R.string.manage_account_approve_desc,
                            residentLink.residentAccount.personDetails.fullName
                        ),
                        functionPositive = { viewModel.approveAccount(residentLink) },
                        positiveString = getString(R.string.manage_account_yes_approve),
                        negativeString = getString(CommonR.string.cancel)
                    )
                    alertDialog.show(requireActivity().supportFragmentManager, "")
                }

                // The remove action on a pairing row means reject, and it sends only the link id.
                override fun onRemove(view: View, item: Any) {
                    val residentLink = item as ResidentLink
                    val alertDialog = AlertDialogFactory.create(
                        getString(R.string.manage_account_reject_title),
                        getString(
                            R.string.manage_account_reject_desc,
                            residentLink.residentAccount.personDetails.fullName
                        ),
                        functionPositive = { viewModel.rejectAccount(residentLink.id) },
                        positiveString = getString(R.string.manage_account_yes_reject),
                        negativeString = getString(CommonR.string.cancel)
                    )
                    alertDialog.show(requireActivity().supportFragmentManager, "")
                }

                // A tap on the row itself does nothing; only the edit and remove actions act.
                override fun onItemClick(view: View?, objects: Any, index: Int) {}
            })
        pairingRequestAdapter.setItems(pairingRequestList)
        viewBinding.rvPairingRequests.adapter = pairingRequestAdapter

        session?.let {
            accountInUnitAdapter = UnitAccountAdapter(
                it,
                requireContext(),
                object : ItemClickListener {
                    // index is the tapped row's adapter position and selects the matching entry in
                    // accountInUnitList.
                    override fun onItemClick(view: View?, objects: Any, index: Int) {
                        val options = arrayListOf("Assign as Main Account", "Remove Account")
                        val residentLink = accountInUnitList[index]
                        val optionsDialog =
                            OptionsDialog(
                                object : ItemClickListener {
                                    override fun onItemClick(view: View?, objects: Any, index: Int) {
                                        // The chosen option is matched by its label text, so this
                                        // literal must stay the same as the one in the options
                                        // list above. Any other choice, such as "Remove Account",
                                        // falls to the remove branch.
                                        if (objects as String == "Assign as Main Account") {
                                            val confirmDialog = AlertDialogFactory.create(
                                                getString(R.string.manage_account_reassign_title),
                                                getString(
                                                    R.string.manage_account_reassign_desc,
                                                    residentLink.residentAccount.personDetails.fullName,
                                                    residentLink.residentAccount.personDetails.fullName
                                                ),
                                                functionPositive = { viewModel.reassignPrimary(residentLink.id) },
                                                positiveString = getString(R.string.manage_account_yes_reassign),
                                                negativeString = getString(CommonR.string.cancel)
                                            )
                                            confirmDialog.show(requireActivity().supportFragmentManager, "")
                                        } else{
                                            val alertDialog = AlertDialogFactory.create(
                                                getString(R.string.manage_account_remove_title),
                                                getString(
                                                    R.string.manage_account_remove_desc,
                                                    residentLink.residentAccount.personDetails.fullName
                                                ),
                                                functionPositive = { viewModel.deassociateUserFromUnit(residentLink.id) },
                                                positiveString = getString(R.string.manage_account_yes_remove),
                                                negativeString = getString(CommonR.string.cancel)
                                            )
                                            alertDialog.show(requireActivity().supportFragmentManager, "")
                                        }
                                    }
                                })
                        // The option labels reach the dialog only through its arguments under this
                        // key, so they must be set before show.
                        optionsDialog.arguments = bundleOf("BUNDLE_ARGS_OPTION_LIST" to options)
                        optionsDialog.show(requireActivity().supportFragmentManager, "")
                    }
                })
            accountInUnitAdapter.setItems(accountInUnitList)
            viewBinding.rvAccountInUnit.adapter = accountInUnitAdapter
        }

        // A pull-to-refresh reruns the whole loading chain.
        viewBinding.swipeRefreshLayout.setOnRefreshListener { viewModel.loadProfile() }
    }

    /**
     * First step of the loading chain, fed by profileResult.
     */
    private fun onSessionLoaded(result: Resource<SessionProfile>) {
        when (result.status) {
            Status.SUCCESS -> {
                // Saves the installation id only when the profile includes device data.
                val auth = result.data!!
                auth.device?.let {
                    sessionStore.putSecureString("SessionStore.INSTALLATION_ID", it.installationId!!)
                }
                // Stores the whole profile as JSON. The time zone and session below are then read
                // back through sessionStore.userData.
                sessionStore.putSecureString("SessionStore.USER_DATA", Gson().toJson(auth))
                val timeZone = sessionStore.userData?.unit?.timeZoneId
                logger.error { "App TimeZone: $timeZone" }
                // Falls back to "Asia/Singapore" when the unit has no time zone id or it is empty,
                // so this key always gets a value after a successful load.
                sessionStore.putPlainString(
                    "SessionStore.APP_TIME_ZONE",
                    if (timeZone.isNullOrEmpty()) "Asia/Singapore" else timeZone
                )
                val session = sessionStore.userData
                session?.let {
                    // Gives the existing adapter the refreshed session before any list reloads.
                    accountInUnitAdapter.session = it
                    showProgressBar(true)
                    // Only sessions whose roles contain "primary" fetch pairing requests. For
                    // them, the request result goes to mutableAccountResult and the chain
                    // continues in onPairingRequestsLoaded. Other roles skip straight to the
                    // unit-info step.
                    if (it.roles.contains("primary")) {
                        val unitId = viewModel.sessionStore.userData?.unit?.id
                        viewModel.handleCall(
                            viewModel.mutableAccountResult,
                            viewModel.apiService.getPairingRequests(viewModel.profileConfig.profileId, unitId!!)
                        )
                    } else {
                        viewModel.refreshUnitInfo()
                    }
                }
            }
            else -> {
                showProgressBar(false)
                viewBinding.swipeRefreshLayout.isRefreshing = false
                showErrorMessage(result.code, message = result.message!!)
            }
        }
    }

    /**
     * Middle step for primary sessions: it replaces the pairing list, keeps the progress bar up,
     * and moves on to the unit accounts.
     */
    private fun onPairingRequestsLoaded(result: Resource<PagedResult<ResidentLink>>) {
        when (result.status) {
            Status.SUCCESS -> {
                val pageResult = result.data!!
                pairingRequestList = pageResult.entities as ArrayList<ResidentLink>
                pairingRequestAdapter.setItems(pairingRequestList)
                showProgressBar(true)
                viewModel.refreshUnitInfo()
            }
            else -> {
                showProgressBar(false)
                viewBinding.swipeRefreshLayout.isRefreshing = false
                showErrorMessage(result.code, message = result.message!!)
            }
        }
    }

    /**
     * Last step of every loading chain, so it clears the progress bar and refresh spinner before
     * checking the status.
     */
    private fun onAccountsLoaded(result: Resource<PagedResult<PrimaryResidentLink>>) {
        showProgressBar(false)
        viewBinding.swipeRefreshLayout.isRefreshing = false
        when (result.status) {
            Status.SUCCESS -> {
                val pageResult = result.data!!
                // Reassigning the field together with setItems keeps click positions aligned with
                // the list the adapter shows.
                accountInUnitList = pageResult.entities as ArrayList<PrimaryResidentLink>
                accountInUnitAdapter.setItems(accountInUnitList)
            }
            else -> {
                showErrorMessage(result.code, message = result.message!!)
            }
        }
    }

    /**
     * On success the list reloads only when the response carries data. A success with null data
     * just clears the progress bar and spinner.
     */
    private fun onApproveResult(result: Resource<*>) {
        showProgressBar(false)
        viewBinding.swipeRefreshLayout.isRefreshing = false
        when (result.status) {
            Status.SUCCESS -> {
                if (result.data != null) {
                    logger.error { "Account Approved" }
                    showSnackBar("Account Approved")
                    showProgressBar(true)
                    viewModel.loadProfile()
                }
            }
            else -> {
                showErrorMessage(result.code, message = result.message!!)
            }
        }
    }

    /**
     * Uses the same rule as approval: a reload and a snackbar only when the response has data.
     */
    private fun onRejectResult(result: Resource<*>) {
        showProgressBar(false)
        viewBinding.swipeRefreshLayout.isRefreshing = false
        when (result.status) {
            Status.SUCCESS -> {
                if (result.data != null) {
                    logger.error { "Account Rejected" }
                    showSnackBar("Account Rejected")
                    showProgressBar(true)
                    viewModel.loadProfile()
                }
            }
            else -> {
                showErrorMessage(result.code, message = result.message!!)
            }
        }
    }

    /**
     * Uses the same data check. A confirmed reassignment can change the roles, so the reload goes
     * back through onSessionLoaded and its role test.
     */
    private fun onReassignResult(result: Resource<*>) {
        showProgressBar(false)
        viewBinding.swipeRefreshLayout.isRefreshing = false
        when (result.status) {
            Status.SUCCESS -> {
                if (result.data != null) {
                    logger.error { "Primary reassigned" }
                    showSnackBar("Main User reassigned")
                    showProgressBar(true)
                    viewModel.loadProfile()
                }
            }
            else -> {
                showErrorMessage(result.code, message = result.message!!)
            }
        }
    }

    /**
     * Unlike the other three action handlers, this one reloads on any success without checking for
     * response data.
     */
    private fun onRemoveResult(result: Resource<*>) {
        showProgressBar(false)
        viewBinding.swipeRefreshLayout.isRefreshing = false
        when (result.status) {
            Status.SUCCESS -> {
                logger.error { "Account Removed from unit" }
                showSnackBar("Account Removed from unit")
                showProgressBar(true)
                viewModel.loadProfile()
            }
            else -> {
                showErrorMessage(result.code, message = result.message!!)
            }
        }
    }
}
