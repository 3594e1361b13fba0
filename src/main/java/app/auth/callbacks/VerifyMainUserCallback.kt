/*
 * Stores the profile JSON from a successful response and a time zone derived from it in the
 * session store, then publishes the profile on mutableUserResult. No login time or installation id
 * is written here. HTTP errors become an error Resource, and transport failures go to
 * processException on the same holder.
 */
package app.auth.callbacks

import app.model.SessionProfile
import app.permissions.ErrorBodyParser
import app.permissions.Resource
import com.google.gson.Gson
import com.jalletia.resi_common.utils.Status
import com.jalletia.resi_login.ui.main.viewmodel.VerifyMainUserViewModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class VerifyMainUserCallback(val viewModel: VerifyMainUserViewModel) : Callback<SessionProfile> {
    override fun onFailure(call: Call<SessionProfile>, t: Throwable) {
        viewModel.processException(t, viewModel.mutableUserResult)
    }

    override fun onResponse(call: Call<SessionProfile>, response: Response<SessionProfile>) {
        when (response.isSuccessful) {
            true -> {
                val body = response.body()
                val data = Gson().toJson(body)
                // Gson serializes a null body as the text "null", so this write still happens when
                // the body is absent.
                viewModel.sessionStore.putSecureString("SessionStore.USER_DATA", data)
                val userData: SessionProfile? = viewModel.sessionStore.getUserData()
                val appTimeZone: String =
                    when (val timeZoneId = userData?.unit?.timeZoneId) {
                        // Both null and "" fall back to "Asia/Singapore"; any other id, such as
                        // "Asia/Tokyo", is stored unchanged.
                        null, "" -> "Asia/Singapore"
                        else -> timeZoneId
                    }
                viewModel.sessionStore.putPlainString("SessionStore.APP_TIME_ZONE", appTimeZone)
                viewModel.mutableUserResult.setValue(
                    Resource(
                        status = Status.SUCCESS,
                        body,
                    ),
                )
            }

            false -> {
                viewModel.mutableUserResult.postValue(
                    Resource.factory.errorFor(
                        apiError = response.errorBody()?.let { ErrorBodyParser.parse(it, response.raw().code) },
                        code = response.raw().code,
                    ),
                )
            }
        }
    }
}
