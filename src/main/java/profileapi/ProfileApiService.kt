package profileapi

import app.model.AccountInfo
import app.model.SessionProfile
import app.model.resident.IdEntity
import app.model.resident.PrimaryResidentLink
import app.model.resident.ResidentLink
import app.permissions.PagedResult
import com.google.gson.JsonObject
import model.UpdateProfileRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * Retrofit service made by BaseApplicationModule: the profile screens' calls (the screens know it
 * as api.ApiService). condoId is ProfileConfig.profileId.
 */
interface ProfileApiService {

    /** Ends the session (profile menu's sign-out). */
    @DELETE("api/authentications/123")
    fun signOut(): Call<JsonObject>

    /** Ends the session after a password change. */
    @DELETE("api/authentications/123")
    fun logout(): Call<JsonObject>

    /** The signed-in session, reloaded (manage accounts). */
    @GET("api/authentications/1")
    fun getSession(): Call<SessionProfile>

    /** Body: {"password" (current), "rawPassword" (new), "confirmPassword"}. */
    @PUT("api/resident-accounts/{id}/credentials")
    fun changePassword(@Path("id") residentId: Long, @Body body: JsonObject): Call<JsonObject>

    @PUT("api/resident-accounts/{id}")
    fun updateProfile(@Path("id") residentId: Long, @Body body: UpdateProfileRequest): Call<PagedResult<AccountInfo>>

    @GET("api/resident-accounts/{id}?viewFormat=EXTMAX")
    fun getUnit(@Path("id") residentId: Long): Call<PagedResult<AccountInfo>>

    /** A system setting of the signed-in resident's condo. */
    @GET("api/system-configurations/name/{name}")
    fun getSetting(@Path("name") name: String): Call<PagedResult<JsonObject>>

    /** The account's deletion event: updating it schedules the account's removal, or cancels a scheduled one. */
    @GET("api/resident-accounts/{id}/deletion-events")
    fun getEvents(@Path("id") residentId: Long): Call<PagedResult<IdEntity>>

    @PUT("api/resident-accounts/{id}/deletion-events/{eventId}")
    fun updateEvent(@Path("id") residentId: Long, @Path("eventId") eventId: Long, @Body body: JsonObject): Call<PagedResult<IdEntity>>

    /** Pending pairing requests to a unit, for its main account. */
    @GET("api/condos/{condoId}/condo-units/{unitId}/pairing-requests")
    fun getPairingRequests(@Path("condoId") condoId: Long, @Path("unitId") unitId: Long): Call<PagedResult<ResidentLink>>

    /** Approves a pairing request. Body: {"id"}. */
    @PUT("api/condos/{condoId}/condo-units/{unitId}/pairing-requests/{id}/approval")
    fun updateResident(
        @Path("condoId") condoId: Long, @Path("unitId") unitId: Long, @Path("id") requestId: Long, @Body body: JsonObject
    ): Call<PagedResult<JsonObject>>

    /** Rejects a pairing request. Body: {"id"}. */
    @PUT("api/condos/{condoId}/condo-units/{unitId}/pairing-requests/{id}/rejection")
    fun updateAccount(
        @Path("condoId") condoId: Long, @Path("unitId") unitId: Long, @Path("id") requestId: Long, @Body body: JsonObject
    ): Call<PagedResult<JsonObject>>

    /** The accounts of a unit. */
    @GET("api/condos/{condoId}/condo-units/{unitId}/residents")
    fun getResidentLink(@Path("condoId") condoId: Long, @Path("unitId") unitId: Long): Call<PagedResult<PrimaryResidentLink>>

    /** Makes an account of the unit its main account. */
    @PUT("api/condos/{condoId}/condo-units/{unitId}/residents/{id}/primary")
    fun reassignPrimary(@Path("condoId") condoId: Long, @Path("unitId") unitId: Long, @Path("id") linkId: Long): Call<PagedResult<JsonObject>>

    /** Removes an account from the unit. */
    @DELETE("api/condos/{condoId}/condo-units/{unitId}/residents/{id}")
    fun updateStatus(@Path("condoId") condoId: Long, @Path("unitId") unitId: Long, @Path("id") linkId: Long): Call<PagedResult<JsonObject>>
}
