/*
 * Runs the resident sign-in screen. A typed login is checked, built into a JSON request and sent
 * asynchronously through LoginCallback. The outcome arrives in loginResult: success goes to
 * onLoggedIn, a new device to the OTP screen, and anything else to an error message. The saved
 * login takes the device's screen-lock prompt, then decryption of the stored username and
 * password, then the same login call. For an account with a unit, a second request fetches the
 * resident account, and its result in userResult is stored as the profile before going home.
 */
package com.jalletia.resi_login.ui.main.view

import android.app.Activity
import android.app.KeyguardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.auth.callbacks.LoginCallback
import app.crypto.CryptographyManager
import app.model.AccountInfo
import app.permissions.SessionStore
import app.permissions.afterTextChanged
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.jalletia.resi_common.R as CommonR
import com.jalletia.resi_common.utils.Status
import com.jalletia.resi_login.R
import com.jalletia.resi_login.databinding.FragmentLoginBinding
import com.jalletia.resi_login.ui.main.viewmodel.LoginViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject
import loginnavigation.AppNavigator

/**
 * Sign-in: username and password, or the login saved at sign-up (biometric, unlocked by the
 * device's own security prompt). A new device first confirms an OTP (OtpFragment); an account
 * without a unit goes on to pairing (AccountCreatedFragment), any other one home.
 */
@AndroidEntryPoint
class LoginFragment : Hilt_LoginFragment() {

    /**
     * Filled by Hilt_LoginFragment.inject during onAttach, so these are ready from onCreate on.
     */
    @Inject
    lateinit var navigation: AppNavigator

    @Inject
    lateinit var sessionStore: SessionStore

    @Inject
    lateinit var cryptographyManager: CryptographyManager

    /**
     * Set in viewBindingRoot; the listeners, observers, onResume and every helper read it and
     * assume that call came first.
     */
    private lateinit var viewBinding: FragmentLoginBinding
    private val viewModel: LoginViewModel by viewModels()
    private lateinit var securityPrompt: ActivityResultLauncher<android.content.Intent>

    companion object {
        /** Key of the cipher that keeps the saved login (also used by SignUpDetailsFragment). */
        const val BIOMETRIC_KEY = "biometric_login"

        /** Result of the device's security prompt: unlocked, the saved login is sent. */
        @JvmStatic
        fun invokeSecurityResult(fragment: LoginFragment, result: ActivityResult) {
            if (result.resultCode == Activity.RESULT_OK) fragment.loginWithSavedLogin()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate because the Activity Result API requires registration before the
        // fragment is started; the launch happens later in promptDeviceSecurity.
        securityPrompt = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            invokeSecurityResult(this, it)
        }
        try {
            // FirebaseMessaging.getInstance throws IllegalStateException when no Firebase app is
            // set up; catching it keeps the login screen working, only without the token request.
            FirebaseMessaging.getInstance().token.addOnCompleteListener(FcmTokenListener(this))
        } catch (e: IllegalStateException) {
            logger.debug { "FirebaseApp is not initialized" }
        }
    }

    override fun viewBindingRoot(container: ViewGroup?): View {
        viewBinding = FragmentLoginBinding.inflate(layoutInflater, container, false)
        return viewBinding.root
    }

    override fun initListeners() {
        viewBinding.etUsername.afterTextChanged({ doTextChanged() }, { viewBinding.usernameLayout.error = null })
        viewBinding.etPassword.afterTextChanged({ doTextChanged() }, { viewBinding.passwordLayout.error = null })
        // Returning false leaves the action unconsumed, so the keyboard's own Done handling still
        // runs after doLogin.
        viewBinding.etPassword.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) doLogin()
            false
        }
        viewBinding.tvLogin.setOnClickListener(this)
        viewBinding.tvBiometric.setOnClickListener(this)
        viewBinding.tvForgetPassword.setOnClickListener(this)
        viewBinding.tvSignUp.setOnClickListener(this)
        viewBinding.tvNeedHelp.setOnClickListener(this)
    }

    override fun initObservers() {
        viewModel.formState.observe(viewLifecycleOwner) {
            // The button is only dimmed, never disabled, so a click still reaches doLogin, where
            // isValidated marks the empty fields.
            viewBinding.tvLogin.alpha = if (it.isDataValid) 1f else 0.5f
        }
        viewModel.loginResult.observe(viewLifecycleOwner) {
            // Hidden first for every status, since login made it visible before sending.
            showProgressBar(false)
            when (it.status) {
                Status.SUCCESS -> {
                    logger.info(LoginSuccessMessage(it))
                    onLoggedIn()
                }
                // A new device: the server sent an OTP; the saved request goes again with it
                Status.NEW_DEVICE -> findNavController().navigate(
                    R.id.action_login_otp,
                    bundleOf("BUNDLE_ARGS_LOG_IN_MESSAGE" to it.message)
                )
                else -> showErrorMessage(it.code, message = it.message.orEmpty())
            }
        }
        viewModel.userResult.observe(viewLifecycleOwner) {
            showProgressBar(false)
            when (it.status) {
                Status.SUCCESS -> {
                    // Success is taken to carry data whose entity is an AccountInfo; it is saved
                    // as JSON in secure storage before the home screen opens.
                    sessionStore.putSecureString("SessionStore.USER_PROFILE", Gson().toJson(it.data!!.entity as AccountInfo))
                    navigation.navigateToHome(this)
                }
                else -> showErrorMessage(it.code, message = it.message.orEmpty())
            }
        }
    }

    override fun onResume() {
        super.onResume()
        showBottomNavBar(false)
        setMenuBar(title = getString(R.string.login))
        // The saved-login button shows only when stored cipher text exists; a missing or empty
        // value hides it.
        viewBinding.tvBiometric.visibility =
            if (sessionStore.getSecureString("SessionStore.CIPHER_TEXT_WRAPPER").isNullOrEmpty()) View.GONE else View.VISIBLE
        doTextChanged()
    }

    override fun onClick(v: View?) {
        when (v) {
            viewBinding.tvLogin -> doLogin()
            viewBinding.tvBiometric -> promptDeviceSecurity()
            viewBinding.tvForgetPassword -> findNavController().navigate(R.id.action_forget_password)
            viewBinding.tvSignUp -> findNavController().navigate(R.id.action_sign_up)
            // The help URL fills the url_need_help format with the site URL plus the help path and
            // the user's block code. The block code is null when no user or unit is stored.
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
        // Username must contain a non-space character, but password only needs any character, so a
        // password of spaces counts as filled. For example, username " " with any password gives
        // an invalid form.
        viewModel.mutableFormState.value = LoginViewModel.FormState(
            viewBinding.etUsername.text.toString().isNotBlank() && viewBinding.etPassword.text.toString().isNotEmpty()
        )
    }

    /** Both fields must be filled in; an empty one is marked and nothing is sent. */
    private fun isValidated(): Boolean {
        // Both fields are checked without stopping early, so two empty fields get both errors at
        // once.
        var valid = true
        if (viewBinding.etUsername.text.isNullOrBlank()) {
            viewBinding.usernameLayout.error = getString(CommonR.string.field_is_empty)
            valid = false
        }
        if (viewBinding.etPassword.text.isNullOrEmpty()) {
            viewBinding.passwordLayout.error = getString(CommonR.string.field_is_empty)
            valid = false
        }
        return valid
    }

    private fun doLogin() {
        if (isValidated()) {
            login(viewBinding.etUsername.text.toString(), viewBinding.etPassword.text.toString())
        }
    }

    private fun login(username: String, password: String) {
        showProgressBar(true)
        val request = JsonObject()
        // Trimmed and lowercased with Locale.ROOT so the result is the same on every device
        // locale: " User01 " is sent as "user01". The password goes exactly as typed.
        request.addProperty("username", username.trim().lowercase(Locale.ROOT))
        request.addProperty("password", password)
        request.addProperty("userTypeTag", "RESIDENT")
        request.addProperty("deviceToken", sessionStore.getPlainString("SessionStore.DEVICE_TOKEN"))
        val installationId = sessionStore.getSecureString("SessionStore.INSTALLATION_ID")
        // The installation ID is sent only when one is stored and non-empty.
        if (!installationId.isNullOrEmpty()) request.addProperty("installationId", installationId)
        // The call is asynchronous; LoginCallback receives the view model and the request, and the
        // result comes back through loginResult.
        viewModel.apiService.createAuthentication("V2", request).enqueue(LoginCallback(viewModel, request))
    }

    /** The session is stored (LoginCallback): home, or pairing for an account without a unit. */
    private fun onLoggedIn() {
        // Without stored user data nothing happens; the observer has already hidden the progress
        // bar.
        val user = sessionStore.getUserData() ?: return
        when {
            // Checked before the unit, so the BACKEND flavor goes to its own home even for an
            // account without a unit.
            viewModel.config.flavor == "BACKEND" -> navigation.navigateToBackendHome(this, null)
            user.unit == null -> {
                logger.error(NoUnitMessage)
                findNavController().navigate(R.id.action_account_created)
            }
            else -> {
                navigation.onLoggedIn(requireActivity() as AppCompatActivity)
                showProgressBar(true)
                // The bar is shown again for this second request; the userResult observer hides
                // it.
                viewModel.handleCall(viewModel.mutableUserResult, viewModel.apiService.getResidentAccount(user.residentAccount.id))
            }
        }
    }

    /** The saved login is unlocked by the device's screen lock; without one it can't be used. */
    private fun promptDeviceSecurity() {
        val keyguard = requireContext().getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        // KeyguardManager returns null here when the device has no secure screen lock, a case
        // reported the same way as no saved login.
        val intent = keyguard.createConfirmDeviceCredentialIntent(getString(R.string.login_biometric_title), null)
        if (intent == null) {
            showErrorMessage(message = getString(R.string.login_biometric_none))
        } else {
            securityPrompt.launch(intent)
        }
    }

    private fun loginWithSavedLogin() {
        val saved = cryptographyManager.load()
        // A missing initialization vector is passed as an empty array rather than null.
        val cipher = cryptographyManager.getDecryptCipher(BIOMETRIC_KEY, saved.initializationVector ?: ByteArray(0), true)
        // A null cipher and a null decryption both end up as an empty string, which is handled
        // below like no saved login.
        val login = cipher?.let { cryptographyManager.decrypt(saved.ciphertext, it) }.orEmpty()
        if (login.isEmpty()) {
            showErrorMessage(message = getString(R.string.login_biometric_none))
            return
        }
        // The decrypted text is a JSON object with username and password, sent through the same
        // login path as typed input.
        val json = Gson().fromJson(login, JsonObject::class.java)
        login(json.get("username").asString, json.get("password").asString)
    }
}
