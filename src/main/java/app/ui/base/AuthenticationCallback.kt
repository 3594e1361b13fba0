/*
 * Turns a Retrofit JSON call's outcome into a Resource and publishes it on the view model's
 * resultState. Each result is paired with the fragment that made the request. Transport failures
 * map to preset error constants. HTTP responses become either a success carrying the body or an
 * error built from the error body and status.
 */
package app.ui.base

import app.permissions.ErrorBodyParser
import app.permissions.Resource
import com.google.gson.JsonObject
import com.jalletia.resi_common.ui.base.BaseActivityViewModel
import com.jalletia.resi_common.utils.CommonConstants
import com.jalletia.resi_common.utils.Status
import retrofit2.Response
import java.io.IOException
import java.net.SocketTimeoutException
import retrofit2.Call
import retrofit2.Callback

class AuthenticationCallback(viewModel: BaseActivityViewModel, fragment: BaseFragment) :
    Callback<JsonObject> {
    val viewModel: BaseActivityViewModel = viewModel
    val fragment: BaseFragment = fragment


    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        // SocketTimeoutException is itself an IOException, so it must be tested first or timeouts
        // would be reported as connection errors.
        val errorConstant: CommonConstants.ErrorConstants = when (t) {
            is SocketTimeoutException -> CommonConstants.ErrorConstants.ERROR_CONNECTION_TIMEOUT
            is IOException -> CommonConstants.ErrorConstants.ERROR_INTERNET_CONNECTION
            else -> CommonConstants.ErrorConstants.ERROR_SERVER
        }

        viewModel.resultState.postValue(
            Pair(
                first = Resource.factory.errorFor(errorConstant.errorMsg, errorConstant.errorCode),
                second = fragment,
            )
        )
    }

    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        if (response.isSuccessful) {
            viewModel.resultState.setValue(
                Pair(first = Resource(Status.SUCCESS, response.body()), second = fragment)
            )
        } else {
            // The raw HTTP status, such as 404, is used both for parsing the error body and as the
            // error code.
            val httpStatus = response.raw().code
            viewModel.resultState.postValue(
                Pair(
                    first = Resource.factory.errorFor(
                        response.errorBody()?.let {
                            ErrorBodyParser.parse(errorBody = it, code = httpStatus)
                        },
                        code = httpStatus,
                    ),
                    second = fragment,
                )
            )
        }
    }
}
