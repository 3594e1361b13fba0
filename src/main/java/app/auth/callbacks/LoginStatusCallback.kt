/*
 * Publishes a login-status response on viewModel.mutableOtpResult: a 2xx response becomes a
 * SUCCESS Resource with the JsonObject body, and any other status becomes an error Resource built
 * from the parsed error body and raw status code.
 */
package app.auth.callbacks

import app.permissions.ErrorBodyParser
import app.permissions.Resource
import com.google.gson.JsonObject
import com.jalletia.resi_common.utils.Status
import com.jalletia.resi_login.ui.main.viewmodel.LoginViewModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoginStatusCallback(val viewModel: LoginViewModel) : Callback<JsonObject> {
    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        // Transport and conversion failures share the OTP result holder with HTTP errors, so one
        // observer sees both.
        viewModel.processException(t, viewModel.mutableOtpResult)
    }

    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        when (response.isSuccessful) {
            true -> {
                viewModel.mutableOtpResult.setValue(Resource(status = Status.SUCCESS, response.body()))
            }

            false -> {
                viewModel.mutableOtpResult.postValue(
                    Resource.factory.errorFor(
                        apiError = response.errorBody()?.let { ErrorBodyParser.parse(it, response.raw().code) },
                        code = response.raw().code,
                    )
                )
            }
        }
    }
}
