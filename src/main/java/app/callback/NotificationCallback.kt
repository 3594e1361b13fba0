/*
 * Publishes the outcome of a notification request into the notification view model's
 * rawResponseData, as a Resource wrapping a raw JsonObject. All three paths post the value rather
 * than set it. Network failures become one of three fixed error constants instead of the exception
 * itself.
 */
package app.callback

import app.permissions.ErrorBodyParser.parse
import app.permissions.Resource
import com.google.gson.JsonObject
import com.jalletia.resi_common.utils.CommonConstants.ErrorConstants.ERROR_CONNECTION_TIMEOUT
import com.jalletia.resi_common.utils.CommonConstants.ErrorConstants.ERROR_INTERNET_CONNECTION
import com.jalletia.resi_common.utils.CommonConstants.ErrorConstants.ERROR_SERVER
import com.jalletia.resi_common.utils.Status.SUCCESS
import com.jalletia.residential.ui.main.viewmodel.NotificationViewModel
import java.io.IOException
import java.net.SocketTimeoutException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NotificationCallback(private val viewModel: NotificationViewModel) :
    Callback<JsonObject> {

    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        if (response.isSuccessful) {
            viewModel.rawResponseData.postValue(Resource(SUCCESS, response.body()))
        } else {
            // Without an error body, only the HTTP code reaches errorFor.
            viewModel.rawResponseData.postValue(Resource.factory.errorFor(
                response.errorBody()?.let { parse(it, response.raw().code) },
                response.raw().code))
        }
    }

    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        // Order matters here: a timeout is also an IOException, so checking IOException first
        // would hide ERROR_CONNECTION_TIMEOUT entirely. Unrecognised throwables become
        // ERROR_SERVER.
        val errorConstants = when (t) {
            is SocketTimeoutException -> ERROR_CONNECTION_TIMEOUT
            is IOException -> ERROR_INTERNET_CONNECTION
            else -> ERROR_SERVER
        }
        viewModel.rawResponseData.postValue(Resource.factory.errorFor(
            errorConstants.errorMsg,
            errorConstants.errorCode))
    }
}
