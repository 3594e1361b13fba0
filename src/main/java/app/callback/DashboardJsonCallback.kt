/*
 * Turns the outcome of a Retrofit call returning a raw Gson JsonObject into a Resource in the
 * dashboard view model's details holder. It follows the same flow as the session callback but
 * writes to a different field.
 */
package app.callback

import app.permissions.ErrorBodyParser.parse
import app.permissions.Resource
import com.google.gson.JsonObject
import com.jalletia.resi_common.utils.Status.SUCCESS
import com.jalletia.residential.ui.main.viewmodel.DashboardViewModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DashboardJsonCallback(private val viewModel: DashboardViewModel) :
    Callback<JsonObject> {

    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        if (response.isSuccessful) {
            viewModel.mutableDetails.value = Resource(
                SUCCESS,
                response.body()
            )
        } else {
            // Non-2xx responses are parsed from the error body when one is present, and the raw
            // HTTP code is passed either way.
            viewModel.mutableDetails.postValue(
                Resource.factory.errorFor(
                    response.errorBody()?.let { parse(it, response.raw().code) },
                    response.raw().code
                )
            )
        }
    }

    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        viewModel.processException(t, viewModel.mutableDetails)
    }
}
