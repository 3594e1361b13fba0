package api

import app.model.SessionProfile
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * The signed-in user's session and the device's push token.
 */
interface UserApiService {

    @GET("api/authentications/1")
    fun getUserSession(): Call<SessionProfile>

    /** Body {"deviceToken": the Firebase token push messages are sent to}. */
    @PUT("api/authentications/{authenticationId}/device-token")
    fun updateDeviceToken(
        @Path("authenticationId") authenticationId: Long,
        @Body body: JsonObject
    ): Call<JsonObject>
}
