/*
 * Lets the user link their account to a unit, either by one unit number or by a floor and number
 * pair, depending on the `isSingleUnit` config flag. Text watchers push a `FormState` into the
 * view model, and the observers turn it into the Next button's alpha, which `pairAccount` then
 * reads as its gate before sending the unit to `pairSelfRegistration`. The result observer then
 * moves on to sub-user or main-user verification, or shows the error. `viewBinding` is assigned
 * only in `viewBindingRoot`, so listener and observer setup must run after it.
 */
package com.jalletia.resi_login.ui.main.view

import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.auth.callbacks.AccountCreatedCallback
import com.google.gson.JsonObject
import com.jalletia.resi_common.R as CommonR
import com.jalletia.resi_common.utils.Status
import com.jalletia.resi_login.R
import com.jalletia.resi_login.databinding.FragmentAccountCreatedBinding
import com.jalletia.resi_login.ui.main.viewmodel.AccountCreatedViewModel
import com.jalletia.resi_login.ui.main.viewmodel.AccountCreatedViewModel.FormState
import app.permissions.PagedResult
import app.permissions.SessionStore
import app.permissions.afterTextChanged
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import loginnavigation.AppNavigator

@AndroidEntryPoint
class AccountCreatedFragment : Hilt_AccountCreatedFragment(), View.OnClickListener {

    @Inject lateinit var navigation: AppNavigator
    @Inject lateinit var sessionStore: SessionStore

    private val viewModel: AccountCreatedViewModel by viewModels()
    private lateinit var viewBinding: FragmentAccountCreatedBinding

    override fun initListeners() {
        // Both multi-unit fields share one validator, so editing either one re-checks the pair.
        viewBinding.etUnitFloor.afterTextChanged({ doTextChanged() })
        viewBinding.etUnitNumber.afterTextChanged({ doTextChanged() })
        viewBinding.etUnitNumber.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                pairAccount()
            }
            // Returning false leaves the action unconsumed, so the keyboard's default handling for
            // Done still runs after the submit attempt.
            false
        }
        viewBinding.etSingleUnitNumber.afterTextChanged({ doSingleUnitTextChanged() })
        viewBinding.etSingleUnitNumber.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                pairAccount()
            }
            false
        }

        viewBinding.tvNext.setOnClickListener(this)
        viewBinding.tvNeedHelp.setOnClickListener(this)
    }

    override fun initObservers() {

        //check for single or multiple unit
        if (viewModel.config.isSingleUnit) {
            // Only one input layout is shown, so only the matching watcher can change the form
            // state in practice.
            viewBinding.layoutUnitNumber.visibility = View.GONE
            viewBinding.layoutSingleUnitNumber.visibility = View.VISIBLE
        } else {
            viewBinding.layoutUnitNumber.visibility = View.VISIBLE
            viewBinding.layoutSingleUnitNumber.visibility = View.GONE
        }
        viewModel.formState.observe(viewLifecycleOwner) {
            // Alpha doubles as the enabled flag, 1f when valid and 0.5f otherwise, and
            // `pairAccount` reads it back.
            viewBinding.tvNext.alpha = if(it.isDataValid) 1f else .5f
        }
        viewModel.verifyFormState.observe(viewLifecycleOwner) {
            // This and the observer above write the same alpha, so whichever form state was set
            // last decides it.
            viewBinding.tvNext.alpha = if(it.isDataValid) 1f else .5f
        }

        viewModel.result.observe(viewLifecycleOwner) {
            showProgressBar(false)
            // The unit label uses the same format as the request body, so floor "05" and number
            // "12" give "#05-12".
            var unit = "#" + viewBinding.etUnitFloor.text.toString() + "-" + viewBinding.etUnitNumber.text.toString()
            if (viewModel.config.isSingleUnit) {
                unit = viewBinding.etSingleUnitNumber.text.toString()
            }
            when (it.status) {
                Status.SUCCESS -> {
                    val result = it.data
                    // The success payload's entity is cast to a JSON object and its "message"
                    // field is passed on to the verification screen.
                    val entity = result?.entity as JsonObject
                    val message = entity.get("message").asString
                    val bundle = bundleOf(
                        "BUNDLE_ARGS_ACCOUNT_CREATION_UNIT" to unit,
                        "BUNDLE_ARGS_ACCOUNT_CREATION_MESSAGE" to message
                    )
                    findNavController().navigate(R.id.action_verify_sub_user, bundle)
                }

                Status.NO_MAIN_ACCOUNT -> {
                    // With no main account, the main-user verification screen gets only the unit
                    // label and no message.
                    findNavController().navigate(
                        R.id.action_verify_main_user,
                        bundleOf(
                            "BUNDLE_ARGS_ACCOUNT_CREATION_UNIT" to unit
                        )
                    )
                }

                else -> {
                    showErrorMessage(it.code, message = it.message!!)
                }
            }
        }

        viewModel.submitResult.observe(viewLifecycleOwner) {
            showProgressBar(false)
            when (it.status) {
                Status.SUCCESS -> {
                    // The stored session is cleared before navigating to login, so that screen
                    // starts without the old user data.
                    sessionStore.clearSession()
                    findNavController().navigate(R.id.dest_login)
                }

                else -> showErrorMessage(it.code, message = it.message!!)
            }
        }
    }


    override fun onClick(view: View?) {
        if (view == viewBinding.tvNext) {
            pairAccount()
        } else if (view == viewBinding.tvNeedHelp) {
            val title = getString(CommonR.string.need_help)
            // The help URL is formatted from the site URL plus help path and the stored user's
            // block code. The safe calls make the block code null when no user data is stored.
            val url = getString(
                CommonR.string.url_need_help, this.viewModel.config.siteUrl + this.viewModel.config.helpPath,
                sessionStore.getUserData()?.unit?.blockCode
            )
            findNavController().navigate(
                R.id.action_need_help,
                bundleOf(
                    "BUNDLE_ARGS_WEB_VIEW_TITLE" to title,
                    "BUNDLE_ARGS_WEB_VIEW_URL" to url
                )
            )
        }
    }

    private fun doTextChanged() {
        // Valid only when both the floor and the number are non-empty; whitespace counts as
        // content.
        viewModel.mutableFormState.value = FormState(
            viewBinding.etUnitFloor.text.toString().isNotEmpty() && viewBinding.etUnitNumber.text.toString()
                .isNotEmpty()
        )
    }

    private fun doSingleUnitTextChanged() {

        viewModel.mutableVerifyFormState.value = FormState(
            viewBinding.etSingleUnitNumber.text.toString().isNotEmpty()
        )
    }


    private fun pairAccount() {
        // The exact 1f check means a submit from the button or from the keyboard's Done action
        // goes ahead only after the latest form state was valid.
        if (viewBinding.tvNext.alpha == 1f) {
            showProgressBar(true)
            //check for single or multiple unit
            if (viewModel.config.isSingleUnit) {
                val singleUnit = viewBinding.etSingleUnitNumber.text.toString()
                val obj = JsonObject()
                obj.addProperty("unitNo", singleUnit)
                viewModel.execute(
                    viewModel.mutableResult,
                    viewModel.apiService.pairSelfRegistration(viewModel.config.condoId, obj)
                )
            } else {
                val floor = viewBinding.etUnitFloor.text.toString()
                val block = viewBinding.etUnitNumber.text.toString()
                val obj = JsonObject()
                // Floor and number are joined as "#floor-number" to make a single unit string,
                // matching the single-unit request shape.
                obj.addProperty("unitNo", "#$floor-$block")
                viewModel.execute(
                    viewModel.mutableResult,
                    viewModel.apiService.pairSelfRegistration(viewModel.config.condoId, obj)
                )
            }
        } else {
            // Reached when the alpha is still 0.5f, meaning a required field is empty.
            showSnackBar("Unit must not be empty")
        }
    }

    override fun goBack(): Boolean {
        // The authentication request is enqueued and handled asynchronously by the callback, which
        // gets the view model. Returning false does not wait for that response.
        viewModel.apiService.fetchAuthentication().enqueue(AccountCreatedCallback(viewModel))
        return false
    }

    override fun viewBindingRoot(container: ViewGroup?): View {
        viewBinding = FragmentAccountCreatedBinding.inflate(layoutInflater, container, false)
        return viewBinding.root
    }

    override fun onResume() {
        super.onResume()
        showBottomNavBar(false)
        setMenuBar(1, title = " ")
        // Re-validating on resume makes the button alpha match any text the fields still hold on
        // return, since watchers fire only on edits.
        if (viewModel.config.isSingleUnit) {
            doSingleUnitTextChanged()
        } else {
            doTextChanged()
        }
    }

}
