/*
 * Collects a name, an email and a twice-typed password, checks them in isValidated, sends a
 * self-registration request with SignUpDetailsCallback, and then reacts to viewModel.result. An
 * error clears both password fields. A success either moves straight to account creation or, with
 * the biometric box ticked, goes through a confirm dialog and the device credential prompt. That
 * prompt reports to handleSignUpResult through the launcher registered in onCreate, which saves
 * the encrypted login only on RESULT_OK and continues either way.
 */
package com.jalletia.resi_login.ui.main.view

import android.app.Activity
import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.auth.callbacks.SignUpDetailsCallback
import app.crypto.CryptographyManager
import app.permissions.DateFormatter
import app.permissions.SessionStore
import app.permissions.ValidationUtils
import app.permissions.afterTextChanged
import com.google.gson.JsonObject
import com.jalletia.resi_common.R as CommonR
import com.jalletia.resi_common.utils.Status
import com.jalletia.resi_login.R
import com.jalletia.resi_login.databinding.FragmentSignUpDetailsBinding
import com.jalletia.resi_login.ui.main.viewmodel.SignUpDetailsViewModel
import dagger.hilt.android.AndroidEntryPoint
import dialog.AlertDialogFactory
import javax.inject.Inject
import loginnavigation.AppNavigator

/**
 * Sign-up details after the OTP: name, email (the username) and password register the account,
 * which signs it in (SignUpDetailsCallback stores the session). With biometrics ticked, the login is
 * saved behind the device's security prompt for LoginFragment. Then pairing (AccountCreatedFragment).
 */
@AndroidEntryPoint
class SignUpDetailsFragment : Hilt_SignUpDetailsFragment() {

    @Inject
    lateinit var navigation: AppNavigator

    @Inject
    lateinit var sessionStore: SessionStore

    @Inject
    lateinit var cryptographyManager: CryptographyManager

    /**
     * Assigned only in viewBindingRoot. Listeners, observers and both companion helpers read it,
     * so they must not run before the view is inflated, or the lateinit read throws.
     */
    private lateinit var viewBinding: FragmentSignUpDetailsBinding
    /**
     * Scoped to this fragment, so it outlives a view that is recreated while the fragment stays on
     * the back stack.
     */
    private val viewModel: SignUpDetailsViewModel by viewModels()
    /**
     * Registered in onCreate because the Activity Result API rejects registration once the
     * fragment is started; it is launched only from promptDeviceSecurity.
     */
    private lateinit var securityPrompt: ActivityResultLauncher<Intent>
    /**
     * Sign-up token sent with the registration; it stays empty when the argument is missing.
     */
    private var token = ""

    companion object {
        /** Result of the device's security prompt: unlocked, the login is saved; then pairing. */
        @JvmStatic
        fun handleSignUpResult(fragment: SignUpDetailsFragment, result: ActivityResult) {
            // Any other result code, such as a cancelled prompt, skips the save but still
            // continues to account creation.
            if (result.resultCode == Activity.RESULT_OK) fragment.saveLogin()
            fragment.findNavController().navigate(R.id.action_account_created)
        }

        /** Clears the password fields after a refused registration. */
        @JvmStatic
        fun resetFields(fragment: SignUpDetailsFragment) {
            // Only the password pair is cleared; name and email keep their text.
            fragment.viewBinding.etPassword.text = null
            fragment.viewBinding.etConfirmPassword.text = null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        securityPrompt = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            handleSignUpResult(this, it)
        }
    }

    override fun viewBindingRoot(container: ViewGroup?): View {
        viewBinding = FragmentSignUpDetailsBinding.inflate(layoutInflater, container, false)
        return viewBinding.root
    }

    override fun initListeners() {
        viewBinding.etName.afterTextChanged({ doTextChanged() }, { viewBinding.nameLayout.error = null })
        viewBinding.etEmail.afterTextChanged({ doTextChanged() }, { viewBinding.emailLayout.error = null })
        viewBinding.etPassword.afterTextChanged({ doTextChanged() }, { viewBinding.passwordLayout.error = null })
        viewBinding.etConfirmPassword.afterTextChanged({ doTextChanged() }, { viewBinding.confirmPasswordLayout.error = null })
        viewBinding.tvRegister.setOnClickListener(this)
        viewBinding.tvNeedHelp.setOnClickListener(this)
    }

    override fun initObservers() {
        token = arguments?.getString("BUNDLE_ARGS_SIGN_UP_TOKEN").orEmpty()
        viewModel.formState.observe(viewLifecycleOwner) {
            // Dimming is only visual: the register view stays clickable, and isValidated is what
            // blocks a bad submit.
            viewBinding.tvRegister.alpha = if (it.isDataValid) 1f else 0.5f
        }
        viewModel.result.observe(viewLifecycleOwner) {
            showProgressBar(false)
            when (it.status) {
                // With the box ticked, navigation waits for the dialog and the device prompt; with
                // it unticked, the flow goes straight on.
                Status.SUCCESS -> if (viewBinding.cbBiometric.isChecked) showBiometricDialog()
                    else findNavController().navigate(R.id.action_account_created)
                else -> {
                    resetFields(this)
                    showErrorMessage(it.code, message = it.message.orEmpty())
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        showBottomNavBar(false)
        setMenuBar(title = getString(R.string.sign_up))
    }

    override fun onClick(v: View?) {
        when (v) {
            viewBinding.tvRegister -> register()
            // The help URL is formatted from the site URL plus help path and the stored unit's
            // block code; with no stored user data the block-code argument is null.
            viewBinding.tvNeedHelp -> findNavController().navigate(
                R.id.action_need_help,
                bundleOf(
                    "BUNDLE_ARGS_WEB_VIEW_TITLE" to getString(CommonR.string.need_help),
                    "BUNDLE_ARGS_WEB_VIEW_URL" to getString(
                        CommonR.string.url_need_help,
                        viewModel.config.siteUrl + viewModel.config.helpPath,
                        sessionStore.getUserData()?.unit?.blockCode
                    )
                )
            )
        }
    }

    private fun doTextChanged() {
        // Only blankness is checked here, so whitespace-only text counts as empty and format rules
        // wait for isValidated. Example: name "Ann", email "a@b" and passwords "x" and " " give
        // false.
        viewModel.mutableFormState.value = SignUpDetailsViewModel.FormState(
            listOf(viewBinding.etName, viewBinding.etEmail, viewBinding.etPassword, viewBinding.etConfirmPassword)
                .all { !it.text.isNullOrBlank() }
        )
    }

    /** Every field filled in, a valid email, a password by the rules and typed twice alike. */
    private fun isValidated(): Boolean {
        var valid = true
        // The loop visits every field instead of stopping at the first blank one, so each empty
        // field gets its own error at once.
        for ((field, layout) in listOf(
            viewBinding.etName to viewBinding.nameLayout, viewBinding.etEmail to viewBinding.emailLayout,
            viewBinding.etPassword to viewBinding.passwordLayout, viewBinding.etConfirmPassword to viewBinding.confirmPasswordLayout
        )) {
            if (field.text.isNullOrBlank()) {
                layout.error = getString(CommonR.string.field_is_empty)
                valid = false
            }
        }
        // Format checks run only when nothing is blank, so a blank field never also shows a format
        // error.
        if (!valid) return false
        val password = viewBinding.etPassword.text.toString()
        if (!DateFormatter.isValidEmail(viewBinding.etEmail.text.toString().trim())) {
            viewBinding.emailLayout.error = getString(R.string.sign_up_invalid_email)
            valid = false
        }
        if (!ValidationUtils.isPasswordValid(password)) {
            viewBinding.passwordLayout.error = getString(R.string.sign_up_password_rules)
            // The mismatch check runs only when the password meets the rules, so the two password
            // errors never show together. The comparison is exact and untrimmed: if "Abc12345!"
            // passes the rules, a confirmation of "Abc12345! " still fails.
            valid = false
        } else if (password != viewBinding.etConfirmPassword.text.toString()) {
            viewBinding.confirmPasswordLayout.error = getString(R.string.sign_up_password_mismatch)
            valid = false
        }
        return valid
    }

    private fun register() {
        if (!isValidated()) return
        showProgressBar(true)
        // The trimmed email is sent as both email and username; the password is sent untrimmed,
        // the same way isValidated compared it.
        val email = viewBinding.etEmail.text.toString().trim()
        val request = JsonObject()
        request.addProperty("token", token)
        request.addProperty("fullName", viewBinding.etName.text.toString().trim())
        request.addProperty("email", email)
        request.addProperty("username", email)
        request.addProperty("password", viewBinding.etPassword.text.toString())
        request.addProperty("deviceToken", sessionStore.getPlainString("SessionStore.DEVICE_TOKEN"))
        // The call is enqueued, not awaited; the progress bar set above is cleared only by the
        // result observer in initObservers.
        viewModel.apiService.registerSelfRegistration("V2", viewModel.config.condoId, request)
            .enqueue(SignUpDetailsCallback(viewModel, email))
    }

    /** Asks to keep the login for biometric sign-in; yes opens the device's security prompt. */
    fun showBiometricDialog() {
        // Shown on the activity's fragment manager. Both buttons lead on to account creation, and
        // only OK goes through the device prompt first.
        AlertDialogFactory.create(
            title = getString(R.string.login_biometric_title),
            message = getString(R.string.login_biometric_desc),
            okText = getString(CommonR.string.ok),
            cancelText = getString(CommonR.string.cancel),
            okAction = { promptDeviceSecurity() },
            cancelAction = { findNavController().navigate(R.id.action_account_created) }
        ).show(requireActivity().supportFragmentManager, "")
    }

    private fun promptDeviceSecurity() {
        val keyguard = requireContext().getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        val intent = keyguard.createConfirmDeviceCredentialIntent(getString(R.string.login_biometric_title), null)
        // createConfirmDeviceCredentialIntent returns null when the device has no secure lock set;
        // the login is then not saved, and the flow still moves on.
        if (intent == null) {
            showErrorMessage(message = getString(R.string.login_biometric_none))
            findNavController().navigate(R.id.action_account_created)
        } else {
            securityPrompt.launch(intent)
        }
    }

    /** The login LoginFragment sends for biometric sign-in, encrypted under the device's lock. */
    private fun saveLogin() {
        val login = JsonObject()
        // Reads the fields at save time, after the prompt; the text is still there because the
        // password fields are cleared only after a refused registration.
        login.addProperty("username", viewBinding.etEmail.text.toString().trim())
        login.addProperty("password", viewBinding.etPassword.text.toString())
        // The key name comes from LoginFragment, so both fragments address the same key.
        val cipher = cryptographyManager.getEncryptCipher(LoginFragment.BIOMETRIC_KEY, true)
        cryptographyManager.save(cryptographyManager.encrypt(login.toString(), cipher))
    }
}
