/*
 * Runs the sign-up screen, where the user picks a country code and enters a contact number, and
 * requests a sign-up OTP for them. The views are bound first, then listeners and observers are
 * attached. Typing re-checks the number and dims or brightens the next button through the view
 * model's form state. Opening the screen fetches the supported country codes into the list behind
 * the spinner. A valid submit posts the OTP request, and a successful reply moves to the OTP
 * screen with the token, country code and number; the other links open web pages.
 */
package com.jalletia.resi_login.ui.main.view

import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonObject
import com.jalletia.resi_common.R as CommonR
import com.jalletia.resi_common.utils.Status
import com.jalletia.resi_login.R
import com.jalletia.resi_login.ui.main.viewmodel.SignUpViewModel
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner
import dagger.hilt.android.AndroidEntryPoint
import com.jalletia.resi_login.databinding.SignUpBinding
import loginnavigation.AppNavigator
import javax.inject.Inject
import app.permissions.SessionStore
import app.permissions.ValidationUtils
import app.permissions.afterTextChanged

@AndroidEntryPoint
class SignUpFragment : Hilt_SignUpFragment() {

    @Inject
    lateinit var navigation: AppNavigator

    @Inject
    lateinit var sessionStore: SessionStore

    private val viewModel: SignUpViewModel by viewModels()
    private lateinit var viewBinding: SignUpBinding

    /**
     * Shared with countryCodeAdapter as its backing list; the result observer edits this same
     * instance in place, so it must never be reassigned after the adapter is built.
     */
    private lateinit var countryCodeList: ArrayList<String>
    private lateinit var countryCodeAdapter: ArrayAdapter<String>

    /**
     * Looks up each required child in a fixed order and builds the binding only when all are
     * found; the root view must be a NestedScrollView or the cast throws.
     */
    override fun viewBindingRoot(container: ViewGroup?): View {
        val view = layoutInflater.inflate(R.layout.fragment_sign_up, container, false)

        // every child view is required; the id of the first missing one is reported
        var missingId = R.id.contact_number_layout
        val contactNumberLayout = view.findViewById<TextInputLayout>(missingId)
        if (contactNumberLayout != null) {
            missingId = R.id.et_contact_number
            val etContactNumber = view.findViewById<TextInputEditText>(missingId)
            if (etContactNumber != null) {
                missingId = R.id.spinner_country_code
                val spinnerCountryCode = view.findViewById<MaterialBetterSpinner>(missingId)
                if (spinnerCountryCode != null) {
                    missingId = R.id.tv_need_help
                    val tvNeedHelp = view.findViewById<TextView>(missingId)
                    if (tvNeedHelp != null) {
                        missingId = R.id.tv_next
                        val tvNext = view.findViewById<TextView>(missingId)
                        if (tvNext != null) {
                            missingId = R.id.tv_privacy_policy
                            val tvPrivacyPolicy = view.findViewById<TextView>(missingId)
                            if (tvPrivacyPolicy != null) {
                                missingId = R.id.tv_terms_of_use
                                val tvTermsOfUse = view.findViewById<TextView>(missingId)
                                if (tvTermsOfUse != null) {
                                    viewBinding = SignUpBinding(
                                        view as NestedScrollView,
                                        contactNumberLayout,
                                        etContactNumber,
                                        spinnerCountryCode,
                                        tvNeedHelp,
                                        tvNext,
                                        tvPrivacyPolicy,
                                        tvTermsOfUse,
                                    )
                                    return viewBinding.root
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId was set just before each lookup, so here it holds the id of the first lookup
        // that returned null, and the exception names that view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Uses viewBinding, so it must run after viewBindingRoot has assigned it; the four click
     * targets all go to this fragment's onClick.
     */
    override fun initListeners() {
        // on contact number input changed
        viewBinding.etContactNumber.afterTextChanged(
            action = {
                doTextChanged()
            },
            onTextChanged = {
                viewBinding.contactNumberLayout.error = null
            }
        )

        // handles the contact number imeActions
        viewBinding.etContactNumber.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // Pressing done on the keyboard submits exactly as the next button does, including
                // the validity check in sendOtp.
                sendOtp()
            }
            // Returning false leaves the event unconsumed, so the editor's default handling of the
            // action still runs.
            false
        }

        // handles the next button clicks
        viewBinding.tvNext.setOnClickListener(this)

        // handles terms of use button clicks
        viewBinding.tvTermsOfUse.setOnClickListener(this)

        // handles privacy policy button clicks
        viewBinding.tvPrivacyPolicy.setOnClickListener(this)

        // handles need help button clicks
        viewBinding.tvNeedHelp.setOnClickListener(this)
    }

    /**
     * Drops the spinner text's first character, the '+' that initObservers puts on each entry, so
     * "+65" becomes "65"; the spinner text must be non-empty when this runs.
     */
    private fun doTextChanged() {
        val countryCode = viewBinding.spinnerCountryCode.text.toString().substring(
            1,
            viewBinding.spinnerCountryCode.text.toString().length
        )
        val contactNumber = viewBinding.etContactNumber.text.toString()
        // Writing the form state triggers the formState observer, which sets the next button's
        // alpha.
        viewModel.mutableFormState.value = SignUpViewModel.FormState(
            isDataValid = ValidationUtils.isValidContactNo(countryCode, contactNumber)
        )
    }

    /**
     * Same check as doTextChanged, but it only returns the result and leaves the form state
     * unchanged.
     */
    private fun isValidated(): Boolean {
        val countryCode = viewBinding.spinnerCountryCode.text.toString().substring(
            1,
            viewBinding.spinnerCountryCode.text.toString().length
        )
        val contactNumber = viewBinding.etContactNumber.text.toString()
        return ValidationUtils.isValidContactNo(countryCode, contactNumber)
    }

    /**
     * Invalid input does nothing here, with no error shown; when input is valid the progress bar
     * is hidden again by the submitResult observer.
     */
    private fun sendOtp() {
        if (isValidated()) {
            showProgressBar(true)
            val countryCode = viewBinding.spinnerCountryCode.text.toString().substring(
                    1,
                    viewBinding.spinnerCountryCode.text.toString().length
                )
            val contactNumber = viewBinding.etContactNumber.text.toString()

            // request body for the sign up otp
            val body = JsonObject()
            // The device token is read through the view model's session store under a literal key
            // string.
            body.addProperty(
                "deviceToken",
                viewModel.sessionStore.getPlainString("SessionStore.DEVICE_TOKEN")
            )
            body.addProperty("countryCode", countryCode)
            body.addProperty("mobileNo", contactNumber)
            body.addProperty("type", "SIGNUP")
            // The reply is posted into mutableSubmitResult and is handled by the submitResult
            // observer in initObservers.
            viewModel.handleCall(
                viewModel.mutableSubmitResult,
                viewModel.apiService.requestSelfRegisterOtp(viewModel.config.condoId, body)
            )
        }
    }

    /**
     * Observers are registered before the country code request starts. The list and adapter are
     * only created after that request is started, and the result observer writes to them, so it
     * depends on the reply being delivered after this method has finished.
     */
    override fun initObservers() {
        // checks the form state value
        viewModel.formState.observe(viewLifecycleOwner) { state ->
            if (state.isDataValid) {
                // Alpha only changes how the button looks; it stays clickable, and sendOtp checks
                // the input again.
                viewBinding.tvNext.alpha = 1.0f
            } else {
                viewBinding.tvNext.alpha = 0.5f
            }
        }

        // checks the result state value
        viewModel.result.observe(viewLifecycleOwner) {
            showProgressBar(false)
            if (it.status == Status.SUCCESS) {
                it.data!!.let { d ->
                    val data = d.entity as JsonObject
                    // The "value" field is a comma-separated string; for example, "65, 60" is
                    // trimmed and prefixed to give ["+65", "+60"].
                    val countryCodeCommaSeparated = data["value"]?.asString.orEmpty()
                    val ccList = countryCodeCommaSeparated.split(',')
                        .asSequence()
                        .map { e -> e.trim() }
                        .map { "+$it" }
                        .toList()
                    // Replaces the default "+65" entry in the adapter's own list, then notifies
                    // the adapter so the spinner shows the new codes.
                    countryCodeList.clear()
                    countryCodeList.addAll(ccList)
                    countryCodeAdapter.notifyDataSetChanged()
                }
            } else {
                showErrorMessage(it.code, message = it.message!!)
            }
        }

        // checks the result state value
        viewModel.submitResult.observe(viewLifecycleOwner) {
            // Every reply, success or error, hides the progress bar that sendOtp showed.
            showProgressBar(false)
            if (it.status == Status.SUCCESS) {
                it.data!!.let { d ->
                    val response = d.entity as JsonObject
                    val token = response["token"].asString

                    // The code and number are read from the views again when the reply arrives, so
                    // the bundle carries whatever they hold at that moment.
                    val countryCode = viewBinding.spinnerCountryCode.text.toString().substring(
                        1,
                        viewBinding.spinnerCountryCode.text.toString().length
                    )
                    val contactNumber = viewBinding.etContactNumber.text.toString()
                    // navigate to otp screen
                    val bundle = bundleOf(
                        "BUNDLE_ARGS_SIGN_UP_TOKEN" to token,
                        "BUNDLE_ARGS_SIGN_UP_COUNTRY_CODE" to countryCode,
                        "BUNDLE_ARGS_SIGN_UP_MOBILE_NO" to contactNumber
                    )
                    // The OTP screen receives the token, the country code without '+' and the
                    // number under these bundle keys.
                    findNavController().navigate(R.id.action_otp_from_signup, bundle, null)
                }
            } else {
                showErrorMessage(it.code, message = it.message!!)
            }
        }

        // Starts the supported country code request; its reply arrives through the result observer
        // above, which hides this progress bar.
        showProgressBar(true)
        viewModel.handleCall(
            viewModel.mutableResult,
            viewModel.apiService.getSupportedCountryCodes(viewModel.config.condoId)
        )

        // Default choice shown until the fetch reply replaces the list contents.
        countryCodeList = arrayListOf("+65")
        countryCodeAdapter = ArrayAdapter(
            requireActivity(),
            CommonR.layout.item_text_view,
            countryCodeList
        )
        viewBinding.spinnerCountryCode.setAdapter(countryCodeAdapter)
    }

    /**
     * Finds which registered view was clicked by comparing it against the bound views; any other
     * view is ignored.
     */
    override fun onClick(view: View?) {
        when (view) {
            viewBinding.tvNext -> {
                // handles the next button clicks
                sendOtp()
            }
            viewBinding.tvPrivacyPolicy -> {
                // navigate to privacy policy
                val bundle = bundleOf(
                    "BUNDLE_ARGS_WEB_VIEW_TITLE" to getString(CommonR.string.privacy_policy),
                    "BUNDLE_ARGS_WEB_VIEW_URL" to getString(CommonR.string.url_privacy)
                )
                findNavController().navigate(R.id.action_privacy_policy, bundle, null)
            }
            viewBinding.tvTermsOfUse -> {
                // navigate to terms of use
                val bundle = bundleOf(
                    "BUNDLE_ARGS_WEB_VIEW_TITLE" to getString(CommonR.string.terms_of_use),
                    "BUNDLE_ARGS_WEB_VIEW_URL" to getString(CommonR.string.url_terms)
                )
                findNavController().navigate(R.id.action_terms_of_use, bundle, null)
            }
            viewBinding.tvNeedHelp -> {
                // navigate to need help
                val title = getString(CommonR.string.need_help)
                // Despite its name, this is the site URL joined with the help path, and it fills
                // the first slot of the url_need_help format string.
                val postalCode = viewModel.config.siteUrl + viewModel.config.helpPath
                // Is null when no user data is stored; a null argument is formatted into the URL
                // as the text "null".
                val unit = sessionStore.getUserData()?.unit?.blockCode
                val url = getString(CommonR.string.url_need_help, postalCode, unit)
                val bundle = bundleOf(
                    "BUNDLE_ARGS_WEB_VIEW_TITLE" to title,
                    "BUNDLE_ARGS_WEB_VIEW_URL" to url
                )
                findNavController().navigate(R.id.action_need_help, bundle, null)
            }
        }
    }

    /**
     * Runs on every resume, so returning to this screen hides the bottom bar again and resets the
     * menu bar to the sign-up title.
     */
    override fun onResume() {
        super.onResume()
        showBottomNavBar(false)
        setMenuBar(
            1,
            title = getString(R.string.sign_up)
        )
    }
}
