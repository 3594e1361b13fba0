/*
 * Lets the user edit the name, email and mobile number of their stored profile and save them.
 * initObservers fills the fields from sessionStore's profile and observes the view model's form
 * state and update result. Each text edit runs doTextChanged, which pushes a
 * ProfileDetailsFormState whose validity reaches enableTopNavRight through the formState observer.
 * The menu button set in onResume runs isValidated and then updateProfile, and the outcome comes
 * back through profileResult to onUpdateResult. viewBindingRoot must run first, because every
 * other method reads views through viewBinding.
 */
package com.jalletia.resi_profile.ui.main.view

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import callback.ButtonCallback
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.jalletia.resi_common.utils.Status
import com.jalletia.resi_profile.R
import com.jalletia.resi_profile.ui.main.viewmodel.ProfileDetailsViewModel
import com.jalletia.resi_profile.ui.main.viewmodel.ProfileDetailsViewModel.ProfileDetailsFormState
import dagger.hilt.android.AndroidEntryPoint
import databinding.ProfileDetailsBinding
import dialog.AlertDialogFactory
import javax.inject.Inject
import app.model.AccountInfo
import app.model.person.MobileNumber
import app.model.person.PersonDetails
import model.UpdateProfileRequest
import profilenavigation.AppNavigator
import app.permissions.DateFormatter
import app.permissions.PagedResult
import app.permissions.Resource
import app.permissions.SessionStore
import app.permissions.TextWatcherUtils

@AndroidEntryPoint
class ProfileDetailsFragment : Hilt_ProfileDetailsFragment() {
    private val viewModel: ProfileDetailsViewModel by viewModels()
    /**
     * Assigned only in viewBindingRoot, so any method reading views before that call fails as an
     * uninitialised lateinit.
     */
    private lateinit var viewBinding: ProfileDetailsBinding

    @Inject
    lateinit var navigation: AppNavigator

    @Inject
    lateinit var sessionStore: SessionStore

    /**
     * Recomputes validity from all three fields, not just the one edited. For example, with name
     * and email filled and accepted but mobile empty, isValid is false. The email must be
     * non-empty and pass DateFormatter.isValidEmail, while the mobile number is only checked for
     * non-emptiness.
     */
    private fun doTextChanged() {
        val name = viewBinding.etName.text.toString()
        val email = viewBinding.etEmail.text.toString()
        val mobileNo = viewBinding.etMobileNo.text.toString()
        viewModel.mutableFormState.value = ProfileDetailsFormState(
            isValid =
                name.isNotEmpty() &&
                    email.isNotEmpty() &&
                    DateFormatter.isValidEmail(email) &&
                    mobileNo.isNotEmpty()
        )
    }

    private fun onValidationStateChanged(formState: ProfileDetailsFormState) {
        enableTopNavRight(formState.isValid)
    }
    /**
     * The name goes only into firstName. If sessionStore has no user data, nothing is sent and no
     * progress bar is shown.
     */
    private fun updateProfile() {
        val sessionData = sessionStore.getUserData()
        val name = viewBinding.etName.text.toString()
        val email = viewBinding.etEmail.text.toString()
        val mobileNo = viewBinding.etMobileNo.text.toString()
        val mobileNumber = MobileNumber(number = mobileNo)
        val details = PersonDetails(
            firstName = name,
            emailAddress = email,
            mobileNumber = mobileNumber
        )
        if (sessionData != null) {
            showProgressBar(true)
            // The account id is passed both as updateProfile's first argument and inside the
            // request body.
            val id = sessionData.residentAccount.id
            val model = UpdateProfileRequest(id = id, details = details)
            // handleCall gets mutableProfileResult as the target for the call's outcome, and
            // onUpdateResult, observing profileResult, turns the progress bar off again.
            viewModel.handleCall(
                viewModel.mutableProfileResult,
                viewModel.apiService.updateProfile(id, model)
            )
        }
    }

    /**
     * All three fields share the same change handler, so any edit re-validates the whole form.
     * Clearing a field removes only that field's error text.
     */
    override fun initListeners() {
        TextWatcherUtils.bindTextChanges(
            editText = viewBinding.etName,
            onTextChanged = { doTextChanged() },
            onTextCleared = { viewBinding.nameLayout.error = null }
        )
        TextWatcherUtils.bindTextChanges(
            editText = viewBinding.etMobileNo,
            onTextChanged = { doTextChanged() },
            onTextCleared = { viewBinding.mobileNoLayout.error = null }
        )
        TextWatcherUtils.bindTextChanges(
            editText = viewBinding.etEmail,
            onTextChanged = { doTextChanged() },
            onTextCleared = { viewBinding.emailLayout.error = null }
        )
    }

    override fun initObservers() {
        // With no stored profile, the fields stay empty. When the username equals the stored
        // email, the email field is hidden but still prefilled and still checked by isValidated.
        val model = sessionStore.getUserProfile()
        model?.let {
            if (model.username == model.personDetails.emailAddress) {
                viewBinding.emailLayout.visibility = View.GONE
            }
            viewBinding.tvUserName.text = getString(R.string.profile_user_name, model.username)
            viewBinding.etEmail.setText(model.personDetails.emailAddress)
            viewBinding.etName.setText(model.personDetails.firstName)
            // Requires the stored profile to have a non-null mobile number.
            val mobile = model.personDetails.mobileNumber!!
            viewBinding.etMobileNo.setText(mobile.number)
        }
        // Both observers require non-null emissions.
        viewModel.formState.observe(viewLifecycleOwner) { onValidationStateChanged(it!!) }
        viewModel.profileResult.observe(viewLifecycleOwner) { onUpdateResult(it!!) }
    }

    /**
     * Checks every field without stopping at the first failure, so all empty fields get an error
     * at once. The email check runs after the loop, so when it fails its message replaces any
     * empty-field error on emailLayout.
     */
    fun isValidated(): Boolean {
        val fieldList = listOf(
            viewBinding.nameLayout to viewBinding.etName,
            viewBinding.mobileNoLayout to viewBinding.etMobileNo,
            viewBinding.emailLayout to viewBinding.etEmail
        )
        var isValidated = true
        fieldList.forEach { (layout, editText) ->
            if (editText.text.isNullOrEmpty()) {
                layout.error = getString(com.jalletia.resi_common.R.string.field_is_empty)
                isValidated = false
            }
        }
        if (!DateFormatter
            .isValidEmail(viewBinding.etEmail.text.toString())
        ) {
            viewBinding.emailLayout.error = getString(
                R.string
                    .profile_invalid_email
            )
            isValidated = false
        }
        return isValidated
    }

    /**
     * Reinstalls the menu bar on every resume. Its button saves only when isValidated returns
     * true.
     */
    override fun onResume() {
        super.onResume()
        val profile = getString(R.string.profile_my_profile)
        setMenuBar(
            1,
            4,
            profile,
            ButtonCallback {
                if (isValidated()) updateProfile()
            }
        )
    }

    override fun viewBindingRoot(parent: ViewGroup?): View {
        val view = layoutInflater.inflate(R.layout.fragment_profile_details, parent, false)

        // Every child of the layout is required; a missing one fails with its resource name
        fun <T : View> requireChild(id: Int): T =
            view.findViewById<T>(id) ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(id)
            )

        // The inflated root must be a NestedScrollView, or this cast throws.
        viewBinding = ProfileDetailsBinding(
            root = view as NestedScrollView,
            emailLayout = requireChild<TextInputLayout>(R.id.email_layout),
            etEmail = requireChild<TextInputEditText>(R.id.et_email),
            etMobileNo = requireChild<TextInputEditText>(R.id.et_mobile_no),
            etName = requireChild<TextInputEditText>(R.id.et_name),
            mobileNoLayout = requireChild<TextInputLayout>(R.id.mobile_no_layout),
            nameLayout = requireChild<TextInputLayout>(R.id.name_layout),
            tvUserName = requireChild<TextView>(R.id.tv_user_name)
        )
        return viewBinding.root
    }

    private fun navigateBackOnSuccess() {
        findNavController().navigateUp()
    }

    /**
     * The progress bar is hidden for every status. On SUCCESS, data must be a PagedResult whose
     * entity is the updated AccountInfo. It is stored as JSON under the
     * "SessionStore.USER_PROFILE" key through putSecureString.
     */
    private fun onUpdateResult(result: Resource<*>) {
        showProgressBar(false)
        when (result.status) {
            Status.SUCCESS -> {
                val accountInfo = (result.data!! as PagedResult<AccountInfo>).entity
                sessionStore.putSecureString(
                    "SessionStore.USER_PROFILE",
                    Gson().toJson(accountInfo)
                )
                val message = getString(R.string.profile_edit_success)
                // Navigation back happens only when this dialog is dismissed, not as soon as the
                // save succeeds.
                AlertDialogFactory.newInstance(
                    title = getString(com.jalletia.resi_common.R.string.alert),
                    message = message,
                    positiveButton = getString(R.string.profile_ok),
                    onDismiss = { navigateBackOnSuccess() }
                ).show(requireActivity().supportFragmentManager, "")
            }
            else -> {
                // Every status other than SUCCESS goes to showErrorMessage with the result's code,
                // and the message must be non-null.
                showErrorMessage(result.code, message = result.message!!)
            }
        }
    }
}
