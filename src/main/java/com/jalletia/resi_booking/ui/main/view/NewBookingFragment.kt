/*
 * Shows the bookable facilities in a two-column grid and checks the wallet before a booking goes
 * ahead. Loading happens in two steps. refreshPage asks for the unit's deposit summary. When that
 * succeeds, the payment observer stores it in walletInfo and requests the facilities of the user's
 * block, and the booking observer then fills the adapter. Tapping a facility builds a
 * BookingStatus from the wallet and facility amounts and writes it to statusState. The code then
 * reads viewModel.status and either opens the details screen at once or shows a WalletCheckDialog
 * first.
 */
package com.jalletia.resi_booking.ui.main.view

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.FacilityAdapter
import listener.ItemClickListener
import app.permissions.SessionStore
import app.model.DepositSummary
import com.jalletia.resi_booking.R
import com.jalletia.resi_booking.data.model.Facility
import bookingnavigation.BookingNavigation
import com.jalletia.resi_booking.ui.main.viewmodel.NewBookingViewModel
import com.jalletia.resi_common.utils.Status
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import wallet.dialog.WalletCheckDialog
import listener.WalletCheckListener
import com.jalletia.resi_common.R as CommonR

@AndroidEntryPoint
class NewBookingFragment : Hilt_NewBookingFragment() {

    /**
     * Provides the session store, the API services, the config, handleCall and the LiveData used
     * here; it is scoped to this fragment.
     */
    private val viewModel: NewBookingViewModel by viewModels()
    private lateinit var facilityAdapter: FacilityAdapter
    /**
     * Holds the last facilities received. It starts empty, so the adapter and the no-record check
     * have a list before the first response arrives.
     */
    private var facilityList: ArrayList<Facility> = arrayListOf()
    @Inject lateinit var navigation: BookingNavigation
    @Inject lateinit var sessionStore: SessionStore

    override fun initObservers() {
        viewBinding.tvTitle.visibility = View.VISIBLE
        viewBinding.tvTitle.text = getString(R.string.booking_select_a_facility)
        // Every facility response stops both spinners, whether it succeeded or not.
        viewModel.booking.observe(viewLifecycleOwner) {
            showProgressBar(false)
            viewBinding.swipeRefresh.isRefreshing = false
            when (it.status) {
                Status.SUCCESS -> {
                    // A success response must carry a non-null ArrayList of entities; if it is
                    // null, the !! throws.
                    facilityList = (it.data?.entities as ArrayList<Facility>?)!!
                    facilityAdapter.setItems(facilityList)
                    viewBinding.rvList.adapter = facilityAdapter
                }
                else -> showErrorMessage(it.code, message = it.message!!)
            }
            // An error does not change facilityList, so the no-record text follows the last
            // successful load. If nothing has loaded yet, the text is shown.
            if(facilityList.size > 0){
                viewBinding.tvNoRecord.visibility = View.GONE
            } else {
                viewBinding.tvNoRecord.visibility = View.VISIBLE
            }
        }

        viewModel.payment.observe(viewLifecycleOwner){
            if(it.status == Status.SUCCESS){
                // Wallet summary received, now fetch the facilities of the unit's block
                val wallet = it.data!!.entity as DepositSummary
                viewModel.walletInfo.value = wallet
                showProgressBar(true)
                var unitCode = viewModel.sessionStore.getUserData()?.unit?.blockCode
                // If there is no user, unit or block code, the facility request is still sent,
                // with an empty block code.
                if(unitCode == null) unitCode = ""
                viewModel.handleCall(
                    viewModel.bookingState,
                    viewModel.apiService.requestBooking(viewModel.config.initialValue, unitCode)
                )
            } else {
                // A failed summary ends loading here, because no facility request follows.
                showProgressBar(false)
                viewBinding.swipeRefresh.isRefreshing = false
                showErrorMessage(it.code, message = it.message!!)
            }
        }

        // Initialize Adapter
        facilityAdapter = FacilityAdapter(
            requireContext(),
            object : ItemClickListener {
                override fun onItemClick(view: View?, objects: Any, position: Int) {
                    // Wallet Deposit
                    val facility = objects as Facility
                    // If no summary is stored, no new status is built, and the check below reads
                    // viewModel.status as it stands.
                    val wallet = viewModel.walletInfo.value
                    if(wallet != null){
                        val status = NewBookingViewModel.BookingStatus()
                        status.walletDeposit = wallet.deposit.toFloat()
                        status.facilityName = facility.name
                        status.deposit = facility.deposit?.toFloat() ?: 0f
                        status.usageFee = facility.usageFee?.toFloat() ?: 0f
                        // Null amounts count as 0. For example, wallet 50, deposit 30 and usage
                        // fee 20 give 50 - 30 - 20 = 0, which is sufficient. A usage fee of 25
                        // gives -5, which is insufficient.
                        status.isSufficient = (wallet.deposit - (facility.deposit?.toFloat() ?: 0f) - (facility.usageFee?.toFloat() ?: 0f)) >= 0
                        viewModel.statusState.value = status
                    }

                    // Deposit & Usage fee of the selected facility
                    val status = viewModel.status.value
                    if(status != null){
                        // Navigate to details if deposit and usage fee are 0, not required a wallet dialog
                        if(status.deposit == 0f && status.usageFee == 0f){
                            findNavController().navigate(R.id.action_new_booking_details, bundleOf("BUNDLE_ARGS_FACILITY" to objects))
                            return
                        }

                        // Prepare dialog UI
                        val isSufficient = status.isSufficient
                        // The title and the button text both follow isSufficient.
                        val dialogTitle = if(isSufficient) {
                            getString(CommonR.string.booking_wallet_sufficient_title)
                        } else getString(CommonR.string.booking_wallet_insufficient_title)
                        val dialogBtnText = if(isSufficient) {
                            getString(CommonR.string.booking_wallet_sufficient_btn)
                        } else getString(CommonR.string.booking_wallet_insufficient_btn)
                        // Each branch has three wording cases: usage fee only (deposit 0), deposit
                        // only (usage fee 0), or both. The case where both are 0 has already
                        // returned above.
                        val dialogDesc = if(isSufficient){
                            // Sufficient - Describe the charges
                            if(status.deposit == 0f){
                                getString(R.string.booking_wallet_sufficient_usage, status.facilityName, status.usageFee , status.walletDeposit)
                            } else if(status.usageFee == 0f){
                                getString(R.string.booking_wallet_sufficient_deposit, status.facilityName, status.deposit , status.walletDeposit)
                            } else {
                                getString(R.string.booking_wallet_sufficient_deposit_usage,status.facilityName, status.deposit , status.usageFee, status.walletDeposit)
                            }
                        } else {
                            // Insufficient - Describe the reason
                            if(status.deposit == 0f){
                                getString(R.string.booking_wallet_insufficient_usage, status.facilityName, status.usageFee , status.walletDeposit)
                            } else if(status.usageFee == 0f){
                                getString(R.string.booking_wallet_insufficient_deposit, status.facilityName, status.deposit , status.walletDeposit )
                            } else {
                                getString(R.string.booking_wallet_insufficient_deposit_usage,status.facilityName, status.deposit , status.usageFee, status.walletDeposit)
                            }
                        }
                        // This opens details with only the facility, unlike onOk, which also
                        // passes the dialog texts.
                        val navigateDetailsAction = fun() {
                            findNavController().navigate(R.id.action_new_booking_details, bundleOf("BUNDLE_ARGS_FACILITY" to objects))
                        }
                        val navigateWalletAction = fun() {
                            navigation.navigateToWallet(this@NewBookingFragment)
                        }

                        // Wallet Check Dialog
                        WalletCheckDialog.newInstance(
                            dialogTitle,
                            dialogDesc,
                            dialogBtnText,
                            object : WalletCheckListener {
                            // Sends the facility and the dialog's title, description and button
                            // text on to the details screen.
                            override fun onOk() {
                                findNavController().navigate(R.id.action_new_booking_details, bundleOf(
                                    "BUNDLE_ARGS_FACILITY" to objects,
                                    "BUNDLE_ARGS_FACILITY_WALLET_DIALOG_TITLE" to dialogTitle,
                                    "BUNDLE_ARGS_FACILITY_WALLET_DIALOG_DESC" to dialogDesc,
                                    "BUNDLE_ARGS_FACILITY_WALLET_DIALOG_BTN_TEXT" to dialogBtnText,
                                ))
                            }

                            // If the wallet covers the charges, this continues to details;
                            // otherwise it opens the wallet screen.
                            override fun onCheckAvailability() {
                                if(isSufficient){
                                    navigateDetailsAction()
                                } else {
                                    navigateWalletAction()
                                }
                            }
                        },
                            !isSufficient
                        ).show(requireActivity().supportFragmentManager, "")
                    }
                }
            },
        )
        // Gives the adapter the current list, which is empty the first time the view is created.
        facilityAdapter.setItems(facilityList)

        viewBinding.rvList.adapter = facilityAdapter
        // A two-span grid laid out vertically, so facilities appear two per row.
        viewBinding.rvList.layoutManager = GridLayoutManager(requireContext(), 2).apply {
            orientation = LinearLayoutManager.VERTICAL
        }

        // Fetch wallet summary, then facilities
        refreshPage()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only when the view is first created.
        setMenuBar()
    }

    /**
     * Retrieves the wallet deposit summary of the current unit;
     * the facilities are requested once it arrives.
     */
    override fun refreshPage(){
        showProgressBar(true)
        // If there is no user data, no request is made.
        val userDataSession = viewModel.sessionStore.getUserData()
        userDataSession?.let {
            // The user must have a unit with an id; otherwise the !! throws.
            val unitId = it.unit?.id!!
            // Sends the summary request with the unit id and the authentication id, using
            // paymentState as the state for the result.
            viewModel.handleCall(viewModel.paymentState, viewModel.walletApiService.getDepositSummary(
                viewModel.config.initialValue,
                unitId,
                it.authentication.id
            ))
        }
    }

}
