/*
 * Drives the frequent visitor form through FrequentVisitorDetailsViewModel. Edits and day ticks
 * call doTextChanged, which pushes a FormState of validity and a modified flag into
 * formStateSource. The observed formState then enables the top-bar action and tells goBack whether
 * to warn about unsaved edits. Loading, saving and deleting each go through the view model and
 * come back on the result, update and delete LiveData, where the progress bar is hidden and the
 * outcome shown. visitorId, read from the arguments in initObservers, decides between loading a
 * visitor and an empty form.
 */
package com.jalletia.resi_visitor.ui.main.view

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.config.AppConfig
import app.event.FrequentVisitor
import app.permissions.SessionStore
import callback.ButtonCallback
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.jalletia.resi_common.utils.Status
import com.jalletia.resi_visitor.R
import com.jalletia.resi_visitor.databinding.FragmentFrequentVisitorDetailsBinding
import com.jalletia.resi_visitor.ui.main.viewmodel.FrequentVisitorDetailsViewModel
import dagger.hilt.android.AndroidEntryPoint
import dialog.AlertDialogFactory
import java.util.Locale
import javax.inject.Inject
import util.TextWatcherInsert

/**
 * Adds, shows and edits a frequent visitor: name, mobile number, vehicle and the weekdays the visitor
 * may come. Without BUNDLE_ARGS_VISITOR_ID the form is empty and saving adds a new visitor; with it
 * the visitor is loaded and saving updates it. After a save the resident may share the visit days.
 */
@AndroidEntryPoint
class FrequentVisitorDetailsFragment : Hilt_FrequentVisitorDetailsFragment() {

    @Inject
    lateinit var sessionStore: SessionStore

    @Inject
    lateinit var config: AppConfig

    private val viewModel: FrequentVisitorDetailsViewModel by viewModels()
    private lateinit var viewBinding: FragmentFrequentVisitorDetailsBinding
    /**
     * Zero means a new visitor, and any other value is the stored visitor's id, sent with saves
     * and deletes.
     */
    private var visitorId: Long = 0
    /**
     * This is set by a load or a successful save, and the delete dialog reads its first name.
     */
    var frequentVisitor: FrequentVisitor? = null

    /** The picked weekdays as the request's dayOfWeekFrequencies: [{"dayOfWeek": "MONDAY"}, ...]. */
    var jsonArray = JsonArray()

    /** Week order, Monday first, as the visitor list shows the days. */
    private val dayBoxes: List<Pair<String, CheckBox>>
        get() = with(viewBinding) {
            // The list is built anew on each access from viewBinding, so it must not be read
            // before viewBindingRoot has set the binding. Each string is the value written to and
            // matched against dayOfWeek.
            listOf(
                "MONDAY" to cbMonday, "TUESDAY" to cbTuesday, "WEDNESDAY" to cbWednesday,
                "THURSDAY" to cbThursday, "FRIDAY" to cbFriday, "SATURDAY" to cbSaturday, "SUNDAY" to cbSunday
            )
        }

    /**
     * Only first name and mobile number are required. Last name and vehicle number are watched for
     * changes but never block saving.
     */
    private val requiredFields: List<Pair<TextInputLayout, TextInputEditText>>
        get() = listOf(
            viewBinding.firstNameLayout to viewBinding.etFirstName,
            viewBinding.mobileNoLayout to viewBinding.etMobileNo
        )

    override fun viewBindingRoot(container: ViewGroup?): View {
        viewBinding = FragmentFrequentVisitorDetailsBinding.inflate(layoutInflater, container, false)
        return viewBinding.root
    }

    override fun initListeners() {
        // A focus change on a required field clears the error that isValidated may have set, and
        // typing re-evaluates the form state.
        requiredFields.forEach { (layout, field) ->
            TextWatcherInsert.attachWatchers(field, textChangedCb = { doTextChanged() }, focusChangedCb = { layout.error = null })
        }
        listOf(viewBinding.etLastName, viewBinding.etVehicleNo).forEach {
            TextWatcherInsert.attachWatchers(it, textChangedCb = { doTextChanged() }, focusChangedCb = {})
        }
        // Ticking or unticking any day hides the days error and re-evaluates the form, so fixing
        // the days clears the warning at once.
        dayBoxes.forEach { (_, box) ->
            box.setOnCheckedChangeListener { _, _ ->
                viewBinding.tvDaysError.visibility = View.GONE
                doTextChanged()
            }
        }
        viewBinding.btnShare.setOnClickListener(this)
        viewBinding.btnDelete.setOnClickListener(this)
    }

    override fun initObservers() {
        // A missing bundle or key yields 0, which takes the new-visitor path.
        visitorId = arguments?.getLong("BUNDLE_ARGS_VISITOR_ID") ?: 0L
        // Share and delete are for a visitor that exists already.
        val existing = if (visitorId != 0L) View.VISIBLE else View.GONE
        viewBinding.btnShare.visibility = existing
        viewBinding.btnDelete.visibility = existing

        if (visitorId != 0L) {
            showProgressBar(true)
            // The loaded visitor comes back on result and is filled in by showVisitor.
            viewModel.loadVisitor(unitId(), visitorId)
        }

        viewModel.formState.observe(viewLifecycleOwner) { state ->
            enableTopNavRight(state.isDataValid)
        }

        // On anything but success the message is dereferenced with !!, so an error resource must
        // carry a message.
        viewModel.result.observe(viewLifecycleOwner) { resource ->
            showProgressBar(false)
            when (resource.status) {
                Status.SUCCESS -> showVisitor(resource.data!!.entity!!)
                else -> showErrorMessage(resource.code, message = resource.message!!)
            }
        }

        viewModel.update.observe(viewLifecycleOwner) { resource ->
            showProgressBar(false)
            when (resource.status) {
                Status.SUCCESS -> {
                    // The saved entity replaces the held visitor, and the form is marked valid and
                    // unmodified, so leaving afterwards raises no unsaved-changes prompt.
                    frequentVisitor = resource.data!!.entity
                    viewModel.formStateSource.value = FrequentVisitorDetailsViewModel.FormState(true, false)
                    // Both dialog buttons leave the screen, and only the left one shares first.
                    AlertDialogFactory.createDialog(
                        title = getString(R.string.frequent_share_title),
                        desc = getString(R.string.frequent_share_desc),
                        leftBtnText = getString(R.string.one_time_invite_share_ok),
                        leftButtonCb = {
                            shareVisitor()
                            findNavController().navigateUp()
                        },
                        rightBtnText = getString(R.string.one_time_invite_share_cancel),
                        rightButtonCb = { findNavController().navigateUp() }
                    ).show(requireActivity().supportFragmentManager, "")
                }
                else -> showErrorMessage(resource.code, message = resource.message!!)
            }
        }

        viewModel.delete.observe(viewLifecycleOwner) { resource ->
            showProgressBar(false)
            when (resource.status) {
                Status.SUCCESS -> findNavController().navigateUp()
                else -> showErrorMessage(resource.code, message = resource.message!!)
            }
        }
    }

    /**
     * This throws a NullPointerException if there is no user data, unit or unit id.
     */
    private fun unitId(): Long = sessionStore.userData?.unit?.id!!

    private fun showVisitor(visitor: FrequentVisitor) {
        frequentVisitor = visitor
        visitorId = visitor.id
        viewBinding.etFirstName.setText(visitor.firstName)
        viewBinding.etLastName.setText(visitor.lastName)
        viewBinding.etMobileNo.setText(visitor.mobileNumber)
        viewBinding.etVehicleNo.setText(visitor.vehicleNo)
        // A null frequency list counts as no days. For example, days [MONDAY, FRIDAY] check those
        // two boxes and uncheck the other five.
        val days = visitor.dayOfWeekFrequencies.orEmpty().map { it.dayOfWeek }
        // Setting isChecked fires the day listeners, which mark the form as modified, so the
        // FormState written at the end of this method is what clears that flag.
        dayBoxes.forEach { (day, box) -> box.isChecked = day in days }
        viewBinding.tvStatus.visibility = if (visitor.suspended) View.VISIBLE else View.GONE
        // What was just loaded is not an unsaved change.
        viewModel.formStateSource.value = FrequentVisitorDetailsViewModel.FormState(isValid(), false)
    }

    /**
     * Days follow dayBoxes order, not tick order, so ticking Friday and then Monday still yields
     * [MONDAY, FRIDAY].
     */
    private fun pickedDays(): List<String> = dayBoxes.filter { it.second.isChecked }.map { it.first }

    /**
     * This is the same test isValidated applies, but it sets no errors, so it can run on every
     * keystroke.
     */
    private fun isValid(): Boolean =
        requiredFields.all { !it.second.text.isNullOrEmpty() } && pickedDays().isNotEmpty()

    private fun doTextChanged() {
        viewModel.formStateSource.value = FrequentVisitorDetailsViewModel.FormState(isValid(), true)
    }

    /** Marks every empty required field, and the days when none is picked. */
    fun isValidated(): Boolean {
        var valid = true
        requiredFields.forEach {
            if (it.second.text.isNullOrEmpty()) {
                it.first.error = getString(R.string.field_is_empty)
                valid = false
            }
        }
        if (pickedDays().isEmpty()) {
            viewBinding.tvDaysError.visibility = View.VISIBLE
            valid = false
        }
        return valid
    }

    private fun saveDetails() {
        // jsonArray is replaced rather than appended to, so days unticked since the last save drop
        // out. For example, Monday and Friday give
        // [{"dayOfWeek":"MONDAY"},{"dayOfWeek":"FRIDAY"}].
        jsonArray = JsonArray().apply {
            pickedDays().forEach { day -> add(JsonObject().apply { addProperty("dayOfWeek", day) }) }
        }
        logger.debug(JsonArrayGetter(this))
        val body = JsonObject().apply {
            addProperty("firstName", viewBinding.etFirstName.text.toString())
            addProperty("lastName", viewBinding.etLastName.text.toString())
            addProperty("mobileNumber", viewBinding.etMobileNo.text.toString())
            addProperty("vehicleNo", viewBinding.etVehicleNo.text.toString())
            add("dayOfWeekFrequencies", jsonArray)
        }
        showProgressBar(true)
        // visitorId 0 marks a new visitor, and the answer comes back on update, which shows the
        // share dialog on success.
        viewModel.saveVisitor(unitId(), visitorId, body)
    }

    /** Shares the visitor's name and visit days as plain text. */
    fun shareVisitor() {
        // Null or empty name parts are dropped, so a visitor without a last name yields just the
        // first name with no trailing space.
        val name = listOfNotNull(viewBinding.etFirstName.text?.toString(), viewBinding.etLastName.text?.toString())
            .filter { it.isNotEmpty() }.joinToString(" ")
        // Each day goes from upper case to title case in the default locale, so "WEDNESDAY"
        // becomes "Wednesday", and the days are joined with commas.
        val days = pickedDays().joinToString(", ") { day ->
            day.lowercase(Locale.getDefault()).replaceFirstChar { it.titlecase(Locale.getDefault()) }
        }
        val sendIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, getString(R.string.frequent_share_text, name, days))
            type = "text/plain"
        }
        startActivity(Intent.createChooser(sendIntent, null))
    }

    override fun onClick(v: View?) {
        when (v) {
            viewBinding.btnShare -> shareVisitor()
            viewBinding.btnDelete -> AlertDialogFactory.create(
                title = getString(R.string.frequent_delete_title),
                description = getString(R.string.frequent_delete_desc, frequentVisitor?.firstName),
                positiveText = getString(R.string.yes),
                negativeText = getString(R.string.no),
                onPositiveClick = {
                    showProgressBar(true)
                    viewModel.deleteVisitor(unitId(), visitorId)
                }
            ).show(requireActivity().supportFragmentManager, "")
        }
    }

    override fun goBack(): Boolean {
        // The warning shows only when the form changed since the last load or save. A null state,
        // as before any edit, lets navigation go ahead.
        if (viewModel.formState.value?.isDataModified == true) {
            AlertDialogFactory.createDialog(
                title = getString(R.string.unsaved_changes),
                desc = getString(R.string.unsaved_changes_desc),
                leftBtnText = getString(R.string.yes),
                leftButtonCb = { findNavController().navigateUp() },
                rightBtnText = getString(R.string.no),
                isCancelable = true
            ).show(requireActivity().supportFragmentManager, "")
            // Returning false keeps the screen, and leaving happens only through the dialog's yes
            // button.
            return false
        }
        return true
    }

    override fun onResume() {
        super.onResume()
        // A null form state counts as invalid, so an untouched new form starts with the action
        // disabled.
        enableTopNavRight(viewModel.formState.value?.isDataValid == true)
        // The title and save action depend on visitorId. The action shows errors for empty
        // required fields or no picked day, and it saves only when isValidated passes.
        setMenuBar(
            titleRes = if (visitorId != 0L) 4 else 5,
            title = getString(if (visitorId != 0L) R.string.frequent_update else R.string.frequent_new),
            callback = ButtonCallback {
                if (isValidated()) {
                    saveDetails()
                }
            }
        )
    }
}
