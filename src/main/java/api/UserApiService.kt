package api

import app.model.SessionProfile
import app.permissions.PagedResult
import model.PassDetails
import model.VisitorPass
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * The signed-in user's session, the device's push token and the unit's visitor QR passes.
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

    /** A new visitor QR pass for the unit, valid for the unit's pass duration from now. */
    @POST("api/condos/{condoId}/condo-units/{condoUnitId}/visitor-passes")
    fun fetchVisitorPasses(
        @Path("condoId") condoId: Long,
        @Path("condoUnitId") unitId: Long
    ): Call<PagedResult<VisitorPass>>

    @GET("api/condos/{condoId}/condo-units/{condoUnitId}/visitor-pass-validity")
    fun getVisitorPassValidity(
        @Path("condoId") condoId: Long,
        @Path("condoUnitId") unitId: Long
    ): Call<PagedResult<PassDetails>>

    /** Body {"duration": minutes within the allowed range}. */
    @PUT("api/condos/{condoId}/condo-units/{condoUnitId}/visitor-pass-validity")
    fun updateVisitorPassValidity(
        @Path("condoId") condoId: Long,
        @Path("condoUnitId") unitId: Long,
        @Body body: JsonObject
    ): Call<PagedResult<PassDetails>>
}
