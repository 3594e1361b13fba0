/*
 * Turns the Retrofit outcome of an activation request into a Resource posted on the supplied
 * LiveData, so observers get either the response entity or an error message. The view model is
 * used only to reach the Application for a localized string. Both callbacks use postValue, so a
 * result can be delivered from any thread.
 */
package app.activation

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.activation.ActivationLogHolder.LOGGER
import app.permissions.ErrorBodyParser
import com.jalletia.parkplace.R.string as AppStrings
import app.permissions.PagedResult
import app.permissions.Resource
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.SocketTimeoutException

class ActivationCallback(
    private val result: MutableLiveData<Resource<JsonObject>>,
    private val viewModel: ActivationViewModel
)  : Callback<PagedResult<JsonObject>> {

    override fun onFailure(
        call: Call<PagedResult<JsonObject>>,
        error: Throwable
    ) {
        LOGGER.error(error) { "Failed to update to backend for activation ${error.localizedMessage}" }
        // A timeout is reported with the app's localized connection-timeout text; any other
        // failure passes the exception's localizedMessage through unchanged.
        if (error is SocketTimeoutException) {
            result.postValue(Resource.error(viewModel.getApplication<Application>().getString(AppStrings.connection_time_out),
                null))
        } else {
            result.postValue(Resource.error(error.localizedMessage, null))
        }

    }

    override fun onResponse(
        call: Call<PagedResult<JsonObject>>,
        response: Response<PagedResult<JsonObject>>
    ) {
        if (response.isSuccessful) {
            val data = response.body()
            // isSuccessful covers 2xx codes, but a 2xx reply with no body, such as a 204, is still
            // reported as an error carrying the HTTP status message.
            if (data == null) {
                result.postValue(Resource.error(response.message(), null))
                return
            }
            result.postValue(Resource.success(data.entity))
        } else {
            // ErrorBodyParser receives the error body together with the raw HTTP code; when the
            // response has no error body, the error message is null.
            LOGGER.debug { "Failed to update to backend for activation ${response.errorBody()?.let { ErrorBodyParser.parse(it, response.raw().code) }}" }
            result.postValue(Resource.error(response.errorBody()?.let { ErrorBodyParser.parse(it, response.raw().code) }, null))
        }
    }
}
