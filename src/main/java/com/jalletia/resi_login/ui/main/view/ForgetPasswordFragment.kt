/*
 * Lets a resident request a password reset by username. The fragment binds its views by hand,
 * wires text, editor and click listeners, and observes the view model's form state and result.
 * Typing updates the form state, which dims or brightens the submit button. Submitting validates
 * the field, shows a progress bar and enqueues a credential change request. The result then shows
 * either a success alert, whose button clears a stored session value and pops back, or an error
 * message.
 */
package com.jalletia.resi_login.ui.main.view

import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import app.auth.callbacks.ForgetPasswordCallback
import androidx.core.os.bundleOf
import app.config.AppConfig
import dialog.AlertDialogFactory
import app.permissions.Resource
import app.permissions.SessionStore
import app.permissions.afterTextChanged
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonObject
import com.jalletia.resi_common.R as CommonR
import com.jalletia.resi_common.utils.Status
import com.jalletia.resi_login.R
import com.jalletia.resi_login.databinding.ForgetPasswordBinding
import com.jalletia.resi_login.ui.main.viewmodel.ForgetPasswordViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint
class ForgetPasswordFragment : Hilt_ForgetPasswordFragment() {
    @Inject
    lateinit var config: AppConfig

    @Inject
    lateinit var sessionStore: SessionStore

    private lateinit var viewBinding: ForgetPasswordBinding
    private val viewModel: ForgetPasswordViewModel by viewModels()

    companion object {
        // Always hides the progress bar first, since doSubmit showed it before enqueuing the
        // request. Only SUCCESS shows the alert; every other status, LOADING included, goes to
        // showErrorMessage with the result's code and message.
        fun handleStatusResult(thisRef: ForgetPasswordFragment, result: Resource<JsonObject>) {
            thisRef.showProgressBar(false)
            when (result.status) {
                Status.SUCCESS -> {
                    val title = thisRef.getString(CommonR.string.alert)
                    // The message is formatted with the current field text, so it names the
                    // username as typed, not the lowercased form that was sent.
                    val message = thisRef.getString(R.string.forget_password_reset_success, thisRef.viewBinding.etUsername.text.toString())
                    val buttonText = thisRef.getString(R.string.forget_password_confirm)
                    AlertDialogFactory.showAlert(title, message, positiveText = buttonText, runnable = Runnable { clearSessionAndGoBack(thisRef) }).show(thisRef.requireActivity().supportFragmentManager, "")
                }

                else -> thisRef.showErrorMessage(result.code, message = result.message!!)
            }
        }

        fun clearSessionAndGoBack(thisRef: ForgetPasswordFragment) {
            // Overwrites the value under that key with an empty string, then leaves this screen by
            // popping the navigation back stack.
            thisRef.sessionStore.putSecureString("SessionStore.CIPHER_TEXT_WRAPPER", "")
            thisRef.findNavController().popBackStack()
        }

        private fun updateSubmitButtonState(thisRef: ForgetPasswordFragment, formState: ForgetPasswordViewModel.FormState) {
            // Only the alpha changes, so a dimmed button stays clickable; isValidated still guards
            // submission.
            thisRef.viewBinding.tvSubmit.alpha = if (formState.isDataValid) 1f else 0.5f
        }

        private fun handleEditorAction(thisRef: ForgetPasswordFragment, textView: TextView?, actionId: Int, event: KeyEvent?): Boolean {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                thisRef.doSubmit()
            }
            // Returning false leaves the action unconsumed, so the editor's own handling of it
            // still runs after the submit.
            return false
        }
    }

    private fun doSubmit() {
        if (isValidated()) {
            showProgressBar(true)
            val username = viewBinding.etUsername.text.toString()
            val jsonObject = JsonObject()
            // Locale.ROOT keeps lowercasing independent of the device locale, so JOHN becomes john
            // on every device.
            jsonObject.addProperty("username", username.lowercase(Locale.ROOT))
            jsonObject.addProperty("userTypeTag", "RESIDENT")
            // The callback is given the view model, whose result is observed in initObservers and
            // passed to handleStatusResult.
            viewModel.apiService.createCredentialChangeRequest(jsonObject).enqueue(ForgetPasswordCallback(viewModel))
        }
    }

    override fun viewBindingRoot(container: ViewGroup?): View {
        val root = layoutInflater.inflate(R.layout.fragment_forget_password, container, false)
        // Tracks the view id being looked up, so a missing one can be reported
        var missingId = R.id.et_username
        val etUsername = ViewBindings.findChildViewById<TextInputEditText>(root, missingId)
        if (etUsername != null) {
            missingId = R.id.tv_need_help
            val tvNeedHelp = ViewBindings.findChildViewById<TextView>(root, missingId)
            if (tvNeedHelp != null) {
                missingId = R.id.tv_submit
                val tvSubmit = ViewBindings.findChildViewById<TextView>(root, missingId)
                if (tvSubmit != null) {
                    missingId = R.id.user_name_layout
                    val userNameLayout = ViewBindings.findChildViewById<TextInputLayout>(root, missingId)
                    if (userNameLayout != null) {
                        // The cast throws ClassCastException if the layout's root is not a
                        // NestedScrollView.
                        val rootView = root as NestedScrollView
                        viewBinding = ForgetPasswordBinding(rootView, etUsername, tvNeedHelp, tvSubmit, userNameLayout)
                        return rootView
                    }
                }
            }
        }
        // Reached only when a lookup returned null; missingId then still holds the id of that
        // first view that was not found.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initListeners() {
        viewBinding.etUsername.afterTextChanged({ doTextChanged() }, {
            viewBinding.userNameLayout.error = null
            // Spaces are stripped as they are typed: jo hn becomes john, and the cursor is moved
            // to the end, index 4, rather than left where setText puts it.
            if (it.contains(" ")) {
                viewBinding.etUsername.setText(viewBinding.etUsername.text.toString().replace(" ", ""))
                viewBinding.etUsername.setSelection(viewBinding.etUsername.text.toString().length)
            }
        })
        viewBinding.etUsername.setOnEditorActionListener { textView, actionId, event ->
            handleEditorAction(this, textView, actionId, event)
        }
        // Both views share the fragment as their listener; onClick tells them apart by identity.
        viewBinding.tvSubmit.setOnClickListener(this)
        viewBinding.tvNeedHelp.setOnClickListener(this)
    }

    private fun doTextChanged() {
        val username = viewBinding.etUsername.text.toString()
        // isNotBlank treats whitespace-only text as invalid, so three spaces give isDataValid
        // false and a dimmed button.
        viewModel.mutableFormState.value = ForgetPasswordViewModel.FormState(username.isNotBlank())
    }

    private fun isValidated(): Boolean {
        var rtn = true
        // Empty text sets the error on the layout and blocks the request; the text listener clears
        // this error on the next edit.
        if (viewBinding.etUsername.text.isNullOrEmpty()) {
            viewBinding.userNameLayout.error = getString(CommonR.string.field_is_empty)
            rtn = false
        }
        return rtn
    }

    override fun onClick(v: View?) {
        when (v) {
            viewBinding.tvSubmit -> doSubmit()
            viewBinding.tvNeedHelp -> {
                val title = getString(CommonR.string.need_help)
                // The URL is formatted from the config's base URL joined with its help path, plus
                // the block code of the stored user's unit, which is null when there is no user
                // data or unit.
                val url = getString(
                    CommonR.string.url_need_help,
                    config.baseUrl.plus(config.helpPath),
                    sessionStore.getUserData()?.unit?.blockCode
                )
                val bundle = bundleOf(
                    Pair("BUNDLE_ARGS_WEB_VIEW_TITLE", title),
                    Pair("BUNDLE_ARGS_WEB_VIEW_URL", url)
                )

                findNavController().navigate(R.id.action_forget_password_to_need_help, bundle)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume so the bottom navigation stays hidden while this screen is shown.
        showBottomNavBar(false)
        setMenuBar()
    }

    override fun initObservers() {
        // Observing with viewLifecycleOwner ties both observers to the view, so they stop when the
        // view is destroyed.
        viewModel.formState.observe(viewLifecycleOwner) {
            updateSubmitButtonState(this, it)
        }
        viewModel.result.observe(viewLifecycleOwner) {
            handleStatusResult(this, it)
        }
    }
}
