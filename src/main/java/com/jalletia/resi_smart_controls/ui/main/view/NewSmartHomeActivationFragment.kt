/*
 * Books a smart-home activation appointment for a time slot passed in as a fragment argument.
 * initObservers shows the slot's day and hours and prefills the name from SessionStore. It also
 * links the view model's form state to the top bar's right button, and its result to a success
 * dialog or an error. The name and mobile fields call updateFormState on every edit. The menu bar
 * set in onResume calls submit, which checks the slot, the unit and the form, shows progress and
 * posts the request as a JSON body; the result observer hides the progress again.
 */
package com.jalletia.resi_smart_controls.ui.main.view

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.permissions.DateFormatter
import app.permissions.SessionStore
import app.permissions.afterTextChanged
import callback.ButtonCallback
import com.google.gson.JsonObject
import com.jalletia.resi_common.utils.Status
import com.jalletia.resi_smart_controls.R
import com.jalletia.resi_smart_controls.ui.main.viewmodel.NewSmartHomeActivationDetailsViewModel
import condo.TimeSlot as ActivationBookingResponse
import dagger.hilt.android.AndroidEntryPoint
import dialog.AlertDialogFactory
import java.text.SimpleDateFormat
import java.util.Date
import javax.inject.Inject
import ui.binding.NewSmartHomeActivationBinding

/**
 * Confirms a smart-home activation appointment in the slot picked on the booking screen: who asks,
 * a contact number and remarks. Once it is booked, the app goes back to the controls tab.
 */
@AndroidEntryPoint
class NewSmartHomeActivationFragment : Hilt_NewSmartHomeActivationFragment() {

    @Inject
    lateinit var sessionStore: SessionStore

    /**
     * Scoped to this fragment, so formState and result last as long as this screen, not the
     * activity.
     */
    val viewModel: NewSmartHomeActivationDetailsViewModel by viewModels()
    lateinit var viewBinding: NewSmartHomeActivationBinding
    /**
     * Stays null when the argument is missing, and submit then does nothing.
     */
    private var timeSlot: ActivationBookingResponse? = null

    override fun viewBindingRoot(container: ViewGroup?): View {
        viewBinding = NewSmartHomeActivationBinding.inflate(layoutInflater, container, false)
        return viewBinding.root
    }

    override fun initObservers() {
        timeSlot = arguments?.getParcelable("BUNDLE_ARGS_SMART_HOME_ACTIVATION_TIME_SLOT")
        timeSlot?.let {
            // from is read as epoch milliseconds and formatted in the device's default locale and
            // time zone: a two-digit day, a short month name and a four-digit year.
            viewBinding.tvDate.text = SimpleDateFormat("dd MMM yyyy").format(Date(it.from))
            viewBinding.tvTimeSlot.text = DateFormatter.formatTimeSlot(it.from, it.to)
        }
        viewBinding.etName.setText(sessionStore.userData?.residentAccount?.userName)
        // Seeds the form state from the prefilled name and the current mobile text, so the right
        // button is right before any edit.
        viewModel.updateFormState(viewBinding.etName.text.toString(), viewBinding.etMobileNo.text.toString())

        viewModel.formState.observe(viewLifecycleOwner) { enableTopNavRight(it.isDataValid) }
        viewModel.result.observe(viewLifecycleOwner) {
            showProgressBar(false)
            when (it.status) {
                // OK pops back to dest_controls and keeps it on the stack, since inclusive is
                // false.
                Status.SUCCESS -> AlertDialogFactory.create(
                    title = getString(R.string.smart_home_activation_booked_title),
                    message = getString(R.string.smart_home_activation_booked_desc),
                    okText = getString(R.string.dismiss),
                    okAction = { findNavController().popBackStack(R.id.dest_controls, false) }
                ).show(requireActivity().supportFragmentManager, "")
                else -> showErrorMessage(it.code, message = it.message ?: "")
            }
        }
    }

    override fun initListeners() {
        // Each field's listener passes its own new text and reads the other field, so validation
        // always sees both values.
        viewBinding.etName.afterTextChanged({
            viewModel.updateFormState(it, viewBinding.etMobileNo.text.toString())
        })
        viewBinding.etMobileNo.afterTextChanged({
            viewModel.updateFormState(viewBinding.etName.text.toString(), it)
        })
    }

    /** Books the slot for the signed-in resident's unit. */
    fun submit() {
        val slot = timeSlot ?: return
        val unitId = sessionStore.userData?.unit?.id ?: return
        // != true also rejects a form state that was never set.
        if (viewModel.formState.value?.isDataValid != true) {
            showSnackBar(getString(R.string.smart_home_activation_fill_in))
            return
        }
        showProgressBar(true)
        viewModel.createActivation(unitId, JsonObject().apply {
            addProperty("servingTypeCode", viewModel.activationType)
            addProperty("timeSlotConfigId", slot.timeSlotConfigId)
            addProperty("from", slot.from)
            addProperty("to", slot.to)
            addProperty("requestBy", viewBinding.etName.text.toString())
            addProperty("contactNumber", viewBinding.etMobileNo.text.toString())
            addProperty("remarks", viewBinding.etRemarks.text.toString())
        })
    }

    override fun onResume() {
        super.onResume()
        showBottomNavBar(false)
        setMenuBar(title = getString(R.string.smart_home_activation_book_appointment), callback = object : ButtonCallback {
            override fun onButtonClick() {
                submit()
            }
        })
    }
}
