/*
 * Shows the details of one guest on a one-time invite, loaded by the invite and guest ids taken
 * from the fragment arguments. initObservers reads the ids, starts the first load when both are
 * non-zero, and subscribes to the view model's guest result. The swipe-to-refresh listener reloads
 * with the same ids. Each result first clears the progress bar and the refresh spinner, then
 * either fills the text views or shows an error. guestId is overwritten from the loaded entity, so
 * later refreshes use the id returned in the result.
 */
package com.jalletia.resi_visitor.ui.main.view

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.jalletia.resi_common.R as CommonR
import com.jalletia.resi_common.utils.Status
import com.jalletia.resi_visitor.R
import com.jalletia.resi_visitor.databinding.FragmentOneTimeInviteGuestDetailsBinding
import com.jalletia.resi_visitor.ui.main.viewmodel.OneTimeInviteGuestDetailsViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.event.GuestItem
import app.config.AppConfig

@AndroidEntryPoint
class OneTimeInviteGuestDetailsFragment : Hilt_OneTimeInviteGuestDetailsFragment() {

    @Inject
    lateinit var config: AppConfig

    private val viewModel: OneTimeInviteGuestDetailsViewModel by viewModels()

    private lateinit var viewBinding: FragmentOneTimeInviteGuestDetailsBinding

    /**
     * Zero means no guest id is known; the refresh listener then stops the spinner instead of
     * reloading.
     */
    private var guestId: Long = 0

    private var inviteId: Long = 0

    private var guest: GuestItem? = null

    override fun viewBindingRoot(container: ViewGroup?): View {
        val binding =
            FragmentOneTimeInviteGuestDetailsBinding.inflate(layoutInflater, container, false)
        viewBinding = binding
        return viewBinding.root
    }

    override fun initListeners() {
        viewBinding.swipeRefresh.setOnRefreshListener {
            // Only guestId is checked here, while the first load in initObservers also requires a
            // non-zero inviteId.
            if (guestId != 0L)
                viewModel.loadGuestDetails(inviteId, guestId)
            else
                viewBinding.swipeRefresh.isRefreshing = false
        }
    }

    override fun initObservers() {
        // getLong returns 0 for a missing key, so absent arguments leave both ids at zero and skip
        // the initial load.
        arguments?.apply {
            guestId = getLong("BUNDLE_ARGS_GUEST_ID")
            inviteId = getLong("BUNDLE_ARGS_INVITE_ID")

            if (guestId != 0L && inviteId != 0L) {
                showProgressBar(true)
                viewModel.loadGuestDetails(inviteId, guestId)
            }
        }

        // Observing with viewLifecycleOwner ties the subscription to the fragment's view, not to
        // the fragment itself.
        viewModel.guest.observe(viewLifecycleOwner) { result ->
            showProgressBar(false)
            viewBinding.swipeRefresh.isRefreshing = false
            when (result.status) {
                Status.SUCCESS -> {
                    guest = result.data!!.entity
                    // Storing the loaded entity's id lets later pull-to-refresh calls reload this
                    // same guest.
                    guestId = guest!!.id
                    guest?.let { data ->
                        viewBinding.tvVisitorName.text = data.firstName
                        viewBinding.tvEmail.text = data.emailAddress
                        // An empty value is replaced by "-" so the row never shows blank.
                        if (viewBinding.tvEmail.text.isEmpty()) viewBinding.tvEmail.text = "-"

                        viewBinding.tvMobileNumber.text = data.mobileNumber
                        if (viewBinding.tvMobileNumber.text.isEmpty()) viewBinding.tvMobileNumber.text =
                            "-"

                        // The IU number row is only shown when enabled in the config
                        if (config.showIuNumber) {
                            viewBinding.iuNumberLayout.visibility = View.VISIBLE
                            viewBinding.tvIuNumber.text = data.iuNumber
                            if (viewBinding.tvIuNumber.text.isEmpty()) viewBinding.tvIuNumber.text =
                                "-"
                        } else viewBinding.iuNumberLayout.visibility = View.GONE

                        // Singular or plural wording is chosen per count: with 1 adult and 3
                        // children, invite_single_adult is formatted with 1 and invite_no_children
                        // with 3, then both are joined by invite_no_adult_no_child.
                        val adultNoText = if (data.noOfAdult == 1L)
                            R.string.invite_single_adult else R.string.invite_no_adult
                        val childNoText = if (data.noOfChild == 1L)
                            R.string.invite_single_child else R.string.invite_no_children

                        viewBinding.tvNumberOfPax.text = getString(
                            R.string.invite_no_adult_no_child,
                            getString(adultNoText, data.noOfAdult),
                            getString(childNoText, data.noOfChild)
                        )

                        viewBinding.tvVehicleNumber.text = data.vehicleNo
                        // Unlike the other fields, the vehicle row's placeholder comes from the
                        // common dash resource.
                        if (viewBinding.tvVehicleNumber.text.isEmpty()) viewBinding.tvVehicleNumber.text =
                            getString(CommonR.string.dash)
                    }
                }
                else -> {
                    // Every status other than SUCCESS is reported through showErrorMessage with
                    // the result's code and message.
                    showErrorMessage(result.code, message = result.message!!)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Called on every resume, so the menu bar is set again whenever this screen comes back to
        // the front.
        setMenuBar()
    }

}
