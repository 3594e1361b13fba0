/*
 * Saves the profile JSON from a successful response, derives an app time zone from the saved
 * profile and stores it, then publishes the profile on mutableUserResult. HTTP errors become an
 * error Resource built from the parsed body and status code, and transport failures go to
 * processException.
 */
package app.auth.callbacks

import app.model.SessionProfile
import app.permissions.ErrorBodyParser
import app.permissions.Resource
import com.google.gson.Gson
import com.jalletia.resi_common.utils.Status
import com.jalletia.resi_login.ui.main.viewmodel.VerifySubUserViewModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class VerifySubUserCallback(val viewModel: VerifySubUserViewModel) : Callback<SessionProfile> {
    override fun onFailure(call: Call<SessionProfile>, t: Throwable) {
        viewModel.processException(t, viewModel.mutableUserResult)
    }

    override fun onResponse(call: Call<SessionProfile>, response: Response<SessionProfile>) {
        when (response.isSuccessful) {
            true -> {
                val body = response.body()
                val data = Gson().toJson(body)
                viewModel.sessionStore.putSecureString("SessionStore.USER_DATA", data)

                val userData: SessionProfile? = viewModel.sessionStore.getUserData()
                // Nullable at this point, and read from the profile written just above.
                var appTimeZone: String? = userData?.unit?.timeZoneId
                // Logged before the default zone is applied
                viewModel.logger.debug { "App TimeZone: $appTimeZone" }
                // isNullOrEmpty treats null and "" alike, so both become "Asia/Singapore"; after
                // this check, the compiler smart-casts appTimeZone to a non-null String for the
                // put below.
                if (appTimeZone.isNullOrEmpty()) {
                    appTimeZone = "Asia/Singapore"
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
