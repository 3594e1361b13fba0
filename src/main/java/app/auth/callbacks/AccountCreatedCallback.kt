/*
 * Turns the result of an account-creation request into a Resource on the view model's
 * submit-result holder: a success wraps the JsonObject body, and an HTTP error wraps the parsed
 * error body and status code.
 */
package app.auth.callbacks

import app.permissions.ErrorBodyParser
import app.permissions.Resource
import com.google.gson.JsonObject
import com.jalletia.resi_common.utils.Status
import com.jalletia.resi_login.ui.main.viewmodel.AccountCreatedViewModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Routes the HTTP result into viewModel.mutableSubmitResult; network or conversion failures go through
 * processException instead.
 */
class AccountCreatedCallback(val viewModel: AccountCreatedViewModel) : Callback<JsonObject> {
    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        viewModel.processException(t, viewModel.mutableSubmitResult)
    }

    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        when (response.isSuccessful) {
            true -> {
                // setValue dispatches at once and must run on the main thread, where Retrofit
                // delivers its Android callbacks by default; the body can still be null on
                // success.
                viewModel.mutableSubmitResult.setValue(Resource(status = Status.SUCCESS, response.body()))
            }

            false -> {
                viewModel.mutableSubmitResult.postValue(
                    Resource.factory.errorFor(
                        apiError = response.errorBody()?.let { ErrorBodyParser.parse(it, response.raw().code) },
                        code = response.raw().code,
                    )
                )
            }
        }
    }
}
