/*
 * On success, writes the installation id, login time, given email, profile JSON and app time zone
 * to the session store before publishing the profile on mutableResult. HTTP errors become an error
 * Resource, and failures go to processException.
 */
package app.auth.callbacks

import app.model.SessionProfile
import app.permissions.ErrorBodyParser
import app.permissions.Resource
import com.google.gson.Gson
import com.jalletia.resi_common.utils.Status
import com.jalletia.resi_login.ui.main.viewmodel.SignUpDetailsViewModel
import java.util.Date
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SignUpDetailsCallback(val viewModel: SignUpDetailsViewModel, val email: String) : Callback<SessionProfile> {
    override fun onFailure(call: Call<SessionProfile>, t: Throwable) {
        viewModel.processException(t, viewModel.mutableResult)
    }

    override fun onResponse(call: Call<SessionProfile>, response: Response<SessionProfile>) {
        when (response.isSuccessful) {
            true -> {
                val body = response.body()
                // Requires body.device.installationId to be present: if any link is null, the !!
                // throws here, before any session value is written or a result is published.
                viewModel.sessionStore.putSecureString("SessionStore.INSTALLATION_ID", body?.device?.installationId!!)
                viewModel.sessionStore.putPlainString("SessionStore.LOGIN_TIME", value = Date().time.toString())
                // The email comes from the constructor, not from the response body.
                viewModel.sessionStore.putPlainString("SessionStore.EMAIL", email)
                val data = Gson().toJson(body)
                viewModel.sessionStore.putSecureString("SessionStore.USER_DATA", data)

                // USER_DATA is written just before this read, so the zone comes from the freshly
                // stored profile; null or "" gives "Asia/Singapore".
                val userData: SessionProfile? = viewModel.sessionStore.getUserData()
                val appTimeZone: String =
                    when (val timeZoneId = userData?.unit?.timeZoneId) {
                        null, "" -> "Asia/Singapore"
                        else -> timeZoneId
                    }
                viewModel.sessionStore.putPlainString("SessionStore.APP_TIME_ZONE", appTimeZone)


                viewModel.mutableResult.setValue(
                    Resource(
                        status = Status.SUCCESS,
                        body,
                    ),
                )
            }

            false -> {
                viewModel.mutableResult.postValue(
                    Resource.factory.errorFor(
                        apiError = response.errorBody()?.let { ErrorBodyParser.parse(it, response.raw().code) },
                        code = response.raw().code,
                    ),
                )
            }
        }
    }
}
