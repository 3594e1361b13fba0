/*
 * Reports a forgotten-password request's outcome through viewModel.mutableResult, sending
 * transport or conversion failures to processException and splitting HTTP responses by
 * isSuccessful, which holds for status codes 200 through 299.
 */
package app.auth.callbacks

import app.permissions.ErrorBodyParser
import app.permissions.Resource
import com.google.gson.JsonObject
import com.jalletia.resi_common.utils.Status
import com.jalletia.resi_login.ui.main.viewmodel.ForgetPasswordViewModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ForgetPasswordCallback(val viewModel: ForgetPasswordViewModel) : Callback<JsonObject> {
    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        viewModel.processException(t, viewModel.mutableResult)
    }

    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        when (response.isSuccessful) {
            true -> {
                viewModel.mutableResult.setValue(Resource(status = Status.SUCCESS, response.body()))
            }

            false -> {
                // postValue queues the error for the main thread instead of dispatching at once;
                // if another value is posted before it runs, observers see only the later one.
                viewModel.mutableResult.postValue(
                    Resource.factory.errorFor(
                        apiError = response.errorBody()?.let { ErrorBodyParser.parse(it, response.raw().code) },
                        code = response.raw().code,
                    )
                )
            }
        }
    }
}
