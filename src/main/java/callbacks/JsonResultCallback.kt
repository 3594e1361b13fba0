package callbacks

import androidx.lifecycle.MutableLiveData
import app.permissions.ErrorBodyParser
import app.permissions.Resource
import app.ui.base.BaseViewModel
import com.google.gson.JsonObject
import com.jalletia.resi_common.utils.Status
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Hands a call's JSON answer to one result of a view model: the body, the refusal or the network failure. */
open class JsonResultCallback(
    private val viewModel: BaseViewModel,
    private val result: MutableLiveData<Resource<JsonObject>>
) : Callback<JsonObject> {
    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        viewModel.processException(t, result)
    }

    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        result.postValue(
            if (response.isSuccessful) Resource(Status.SUCCESS, response.body())
            else Resource.errorFor(response.errorBody()?.let { ErrorBodyParser.parse(it, response.code()) }, response.code())
        )
    }
}
