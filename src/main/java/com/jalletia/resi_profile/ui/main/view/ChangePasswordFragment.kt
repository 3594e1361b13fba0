/*
 * Lets the resident change their password using three fields: current, new and confirm. On every
 * edit, text watchers push a new form state into the view model, and its observer enables the
 * top-right menu action only while all three fields are non-empty. Pressing that action runs
 * isValidated; if it passes, saveChangePassword sends the request through the view model's API.
 * Observers on updateResult and changePasswordResult then hide the progress bar and either show an
 * error or end the session. viewBindingRoot must run before listener and observer setup, because
 * both read the lateinit viewBinding.
 */
package com.jalletia.resi_profile.ui.main.view

import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBindings
import callbacks.ChangePasswordCallback
import callbacks.LogoutCallback
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonObject
import com.jalletia.resi_common.utils.Status
import com.jalletia.resi_profile.ui.main.viewmodel.ChangePasswordViewModel
import com.jalletia.resi_common.R.string as CommonStringIdentifiers
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentChangePasswordBinding
import dialog.AlertDialogFactory
import profilenavigation.AppNavigator
import com.jalletia.resi_profile.R.id as IdRes
import com.jalletia.resi_profile.R.layout as LayoutRes
import com.jalletia.resi_profile.R.string as StringRes
import app.permissions.SessionStore
import app.permissions.TextWatcherUtils
import app.permissions.ValidationUtils
import javax.inject.Inject

@AndroidEntryPoint
class ChangePasswordFragment : Hilt_ChangePasswordFragment() {
    private val viewModel: ChangePasswordViewModel by viewModels()
    private lateinit var viewBinding: FragmentChangePasswordBinding

    @Inject
    lateinit var navigation: AppNavigator

    @Inject
    lateinit var sessionStore: SessionStore

    /**
     * Each field gets the same pair of callbacks. Any edit re-evaluates the whole form, and the
     * field's own error is cleared after its text changes, so messages set by isValidated
     * disappear as soon as the user edits that field.
     */
    override fun initListeners() {
        TextWatcherUtils.watchText(viewBinding.etChangePassword,
            onTextChanged = { doTextChanged() },
            afterTextChanged = { viewBinding.changePasswordLayout.error = null })
        TextWatcherUtils.watchText(viewBinding.etNewPassword,
            onTextChanged = { doTextChanged() },
            afterTextChanged = { viewBinding.newPasswordLayout.error = null })
        TextWatcherUtils.watchText(viewBinding.etConfirmPassword,
            onTextChanged = { doTextChanged() },
            afterTextChanged = { viewBinding.confirmPasswordLayout.error = null })
    }

    /**
     * Rebuilds the form state from all three fields, not just the edited one. For example, typing
     * a new password while confirm is still empty gives isDataValid false. Only emptiness is
     * checked here; the password rules are checked on submit.
     */
    private fun doTextChanged() {
        val changePassword = viewBinding.etChangePassword.text.toString()
        val newPassword = viewBinding.etNewPassword.text.toString()
        val confirmPassword = viewBinding.etConfirmPassword.text.toString()

        viewModel.mutableFormState.value = ChangePasswordViewModel.ChangePasswordFormState(
            changePassword.isNotEmpty()
                && newPassword.isNotEmpty()
                && confirmPassword.isNotEmpty())
    }

    override fun initObservers() {
        viewModel.formState.observe(viewLifecycleOwner) { formState ->
            enableTopNavRight(formState.isDataValid)
        }

        // On success, a dialog asks the user to log in again. Confirming it shows the progress bar
        // and sends a logout request handled by a LogoutCallback bound to the view model. Any
        // other status shows the resource's error code and message.
        viewModel.updateResult.observe(viewLifecycleOwner) { resource ->
            showProgressBar(false)
            when (resource.status) {
                Status.SUCCESS -> {
                    AlertDialogFactory.createDialog(
                        title = "Password Updated",
                        message = "You will need to login again.",
                        positiveButtonLabel = getString(StringRes.change_password_ok),
                        onPositivePressed = {
                            showProgressBar(true)
                            viewModel.apiService.logout().enqueue(LogoutCallback(viewModel))
                        }
                    ).show(requireActivity().supportFragmentManager, "")
                }
                else -> {
                    showErrorMessage(resource.code, message = resource.message!!)
                }
            }
        }
        // On success, the secure string under the cipher key is overwritten and the session is
        // cleared, both before navigating to login. Any other status shows the error code and
        // message.
        viewModel.changePasswordResult.observe(viewLifecycleOwner) { resource ->
            showProgressBar(false)
            when (resource.status) {
                Status.SUCCESS -> {
                    sessionStore.putSecureString("SessionStore.CIPHER_TEXT_WRAPPER", "")
                    sessionStore.clearSession()

                    navigation.navigateToLogin(this)
                }
                else -> showErrorMessage(resource.code, message = resource.message!!)
            }
        }
    }

    /**
     * Returns without showing the progress bar or sending anything when no user data is stored.
     * The request targets the resident account id and carries all three field values in a JSON
     * body. Its response is handled by a ChangePasswordCallback bound to the view model.
     */
    private fun saveChangePassword() {
	    val profile = sessionStore.getUserData() ?: return
        showProgressBar(true)
        val id = profile.residentAccount.id
        val currentPassword = viewBinding.etChangePassword.text.toString()
        val newPassword = viewBinding.etNewPassword.text.toString()
        val confirmPassword = viewBinding.etConfirmPassword.text.toString()
        val body = JsonObject()
        body.addProperty("password", currentPassword)
        body.addProperty("rawPassword", newPassword)
        body.addProperty("confirmPassword", confirmPassword)
        viewModel.apiService.changePassword(id, body).enqueue(ChangePasswordCallback(viewModel))
    }

    /**
     * Runs every check without stopping at the first failure, so all empty fields are flagged
     * together. The rule check on the new password runs even when that field is empty. If
     * ValidationUtils rejects it, the rules message replaces the empty-field message because it is
     * set later.
     */
    fun isValidated(): Boolean {
        var rValue = true

	    val editFieldsWithLayouts = listOf(
		    Pair(viewBinding.changePasswordLayout, viewBinding.etChangePassword),
		    Pair(viewBinding.newPasswordLayout, viewBinding.etNewPassword),
		    Pair(viewBinding.confirmPasswordLayout, viewBinding.etConfirmPassword)
		)
	    // Checks to ensure fields are not empty
        editFieldsWithLayouts.forEach { (layout, editField) ->
	        if (editField.text.isNullOrEmpty()) {
		        layout.error = getString(CommonStringIdentifiers.field_is_empty)
		        rValue = false
	        }
        }
	    // Checks to ensure password meets specific rules
        if (!ValidationUtils.isPasswordValid(viewBinding.etNewPassword.text.toString())) {
            viewBinding.newPasswordLayout.error = getString(StringRes.change_password_rules)
            rValue = false
        }
        return rValue

    }

    override fun onResume() {
	    super.onResume()
	    // The lambda passed here is the submit path: nothing is sent unless isValidated returns
	    // true.
	    setMenuBar(
		    1,
		    4,
		    getString(StringRes.profile_change_password),
		    {
			    if (isValidated()) {
				    saveChangePassword()
			    }
		    }
	    )
    }

    override fun viewBindingRoot(group: ViewGroup?): View {
	    val view = layoutInflater.inflate(LayoutRes.fragment_change_password, group, false)
	    // Each required child view is looked up in turn; the id of the first missing one is reported
	    var id = IdRes.change_password_layout
	    val changePasswordLayout = ViewBindings.findChildViewById<TextInputLayout>(view, id)
	    if (changePasswordLayout != null) {
		    id = IdRes.confirm_password_layout
		    val confirmPasswordLayout = ViewBindings.findChildViewById<TextInputLayout>(view, id)
		    if (confirmPasswordLayout != null) {
			    id = IdRes.et_change_password
			    val etChangePassword = ViewBindings.findChildViewById<TextInputEditText>(view, id)
			    if (etChangePassword != null) {
				    id = IdRes.et_confirm_password
				    val etConfirmPassword = ViewBindings.findChildViewById<TextInputEditText>(view, id)
				    if (etConfirmPassword != null) {
					    id = IdRes.et_new_password
					    val etNewPassword = ViewBindings.findChildViewById<TextInputEditText>(view, id)
					    if (etNewPassword != null) {
						    id = IdRes.new_password_layout
						    val newPasswordLayout = ViewBindings.findChildViewById<TextInputLayout>(view, id)
						    if (newPasswordLayout != null) {
							    // The inflated root is cast to NestedScrollView, so the layout's
							    // root view must be of that type. viewBinding is assigned here,
							    // before any listener or observer setup reads it.
							    viewBinding = FragmentChangePasswordBinding(view as NestedScrollView,
								    changePasswordLayout, confirmPasswordLayout, etChangePassword,
								    etConfirmPassword, etNewPassword, newPasswordLayout)
							    return viewBinding.root
						    }
					    }
				    }
			    }
		    }
	    }
	    val resourceName = view.resources.getResourceName(id)
	    throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }
}
