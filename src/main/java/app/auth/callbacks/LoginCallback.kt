/*
 * Handles a login response: on success it records the login time, the profile JSON and an app time
 * zone in the session store, then publishes the profile to mutableLoginResult. On an HTTP error it
 * saves the request object and publishes an error Resource, while failures before any response go
 * to processException.
 */
package app.auth.callbacks

import app.model.SessionProfile
import app.permissions.ErrorBodyParser
import app.permissions.Resource
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.jalletia.resi_common.utils.Status
import com.jalletia.resi_login.ui.main.viewmodel.LoginViewModel
import java.util.Date
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoginCallback(
    val viewModel: LoginViewModel,
    val loginUserObject: JsonObject,
) : Callback<SessionProfile> {
    override fun onFailure(call: Call<SessionProfile>, t: Throwable) {
        viewModel.processException(t, viewModel.mutableLoginResult)
    }

    override fun onResponse(call: Call<SessionProfile>, response: Response<SessionProfile>) {
        when (response.isSuccessful) {
            true -> {
                val responseBody = response.body()
                // Stores epoch milliseconds as a decimal string through the plain, not the secure,
                // put.
                viewModel.sessionStore.putPlainString("SessionStore.LOGIN_TIME", value = Date().time.toString())
                val data = Gson().toJson(responseBody)
                viewModel.sessionStore.putSecureString("SessionStore.USER_DATA", data)

                // Read back only after the USER_DATA write above, so the zone comes from the
                // just-saved profile.
                val userData: SessionProfile? = viewModel.sessionStore.getUserData()
                val appTimeZone: String =
                    when (val timeZoneId = userData?.unit?.timeZoneId) {
                        // Both null and "" fall back to this default; "Europe/London" would be
                        // kept unchanged.
                        null, "" -> "Asia/Singapore"
                        else -> timeZoneId
                    }
                viewModel.sessionStore.putPlainString("SessionStore.APP_TIME_ZONE", appTimeZone)
                viewModel.mutableLoginResult.setValue(
                    Resource(
                        status = Status.SUCCESS,
                        responseBody,
                    ),
                )
            }

            false -> {
                val loginObject = Gson().toJson(loginUserObject)
                // The request JSON is stored before the error is posted, so it is already saved
                // when observers get the error.
                viewModel.sessionStore.putSecureString("SessionStore.TEMP_LOGIN_OBJ", loginObject)

                viewModel.mutableLoginResult.postValue(
                    Resource.factory.errorFor(
                        apiError = response.errorBody()?.let { ErrorBodyParser.parse(it, response.raw().code) },
                        code = response.raw().code,
                    ),
                )
            }
        }
    }
}
