/*
 * Declares Retrofit calls for the visitor backend. Each method returns an unexecuted Call that the
 * caller must enqueue or execute. Each answer comes wrapped in PagedResult, even for single-entity
 * requests. Paths nest condo, unit, event, guest and visitor ids, so the ids from the list calls
 * (getOneTimeInvites, getGuests, getFrequentVisitors) feed the detail, update, cancel and delete
 * calls. Invite bodies are a multipart RequestBody, while frequent-visitor bodies are a
 * JsonObject.
 */
package api

import app.event.Event
import app.event.FrequentVisitor
import app.event.GuestItem
import app.event.Room
import app.permissions.PagedResult
import com.google.gson.JsonObject
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The visitor endpoints of the condo backend (resi_visitor): one-time invites (visiting events) with
 * their guests, the rooms an invite can take place in, and frequent visitors.
 */
interface ApiService {

    /**
     * Rooms are scoped to the condo and filtered by block code, so this call takes no unitId.
     */
    @GET("api/condos/{condoId}/rooms")
    fun getRooms(@Path("condoId") condoId: Long, @Query("blockCode") blockCode: String): Call<PagedResult<Room>>

    /** upcoming = true: invites that have not started yet; false: past ones. */
    @GET("api/condos/{condoId}/condo-units/{unitId}/visiting-events")
    fun getOneTimeInvites(
        @Path("condoId") condoId: Long, @Path("unitId") unitId: Long, @Query("upcoming") upcoming: Boolean
    ): Call<PagedResult<Event>>

    /**
     * Even a single invite comes back inside a PagedResult, so callers must read the Event out of
     * it.
     */
    @GET("api/condos/{condoId}/condo-units/{unitId}/visiting-events/{eventId}")
    fun getInviteDetails(
        @Path("condoId") condoId: Long, @Path("unitId") unitId: Long, @Path("eventId") eventId: Long
    ): Call<PagedResult<Event>>

    /** Multipart form: name, from, venue, message, capacity, hostName, hostMobileNumber, optional image parts. */
    @POST("api/condos/{condoId}/condo-units/{unitId}/visiting-events")
    fun createInvite(
        @Path("condoId") condoId: Long, @Path("unitId") unitId: Long, @Body body: RequestBody
    ): Call<PagedResult<Event>>

    /** The same form as createInvite plus deleteImage. */
    @POST("api/condos/{condoId}/condo-units/{unitId}/visiting-events/{eventId}")
    fun updateInvite(
        @Path("condoId") condoId: Long, @Path("unitId") unitId: Long, @Path("eventId") eventId: Long,
        @Body body: RequestBody
    ): Call<PagedResult<Event>>

    /**
     * Cancelling is a PUT on the event's cancel path and sends no body; the three ids alone
     * identify the invite.
     */
    @PUT("api/condos/{condoId}/condo-units/{unitId}/visiting-events/{eventId}/cancel")
    fun cancelInvite(
        @Path("condoId") condoId: Long, @Path("unitId") unitId: Long, @Path("eventId") eventId: Long
    ): Call<PagedResult<Event>>

    /**
     * Guests are listed per event, so eventId must be an invite of the same condo and unit.
     */
    @GET("api/condos/{condoId}/condo-units/{unitId}/visiting-events/{eventId}/guests")
    fun getGuests(
        @Path("condoId") condoId: Long, @Path("unitId") unitId: Long, @Path("eventId") eventId: Long
    ): Call<PagedResult<GuestItem>>

    /**
     * All four ids are path segments; guestId is one of the ids that getGuests returns for the
     * same event.
     */
    @GET("api/condos/{condoId}/condo-units/{unitId}/visiting-events/{eventId}/guests/{guestId}")
    fun getGuestDetails(
        @Path("condoId") condoId: Long, @Path("unitId") unitId: Long, @Path("eventId") eventId: Long,
        @Path("guestId") guestId: Long
    ): Call<PagedResult<GuestItem>>

    /**
     * Frequent visitors belong to the unit directly, not to an event.
     */
    @GET("api/condos/{condoId}/condo-units/{unitId}/frequent-visitors")
    fun getFrequentVisitors(@Path("condoId") condoId: Long, @Path("unitId") unitId: Long): Call<PagedResult<FrequentVisitor>>

    /**
     * A single frequent visitor still comes wrapped in PagedResult.
     */
    @GET("api/condos/{condoId}/condo-units/{unitId}/frequent-visitors/{visitorId}")
    fun getFrequentVisitor(
        @Path("condoId") condoId: Long, @Path("unitId") unitId: Long, @Path("visitorId") visitorId: Long
    ): Call<PagedResult<FrequentVisitor>>

    /** Body: firstName, lastName, mobileNumber, vehicleNo and dayOfWeekFrequencies [{dayOfWeek}]. */
    @POST("api/condos/{condoId}/condo-units/{unitId}/frequent-visitors")
    fun createFrequentVisitor(
        @Path("condoId") condoId: Long, @Path("unitId") unitId: Long, @Body body: JsonObject
    ): Call<PagedResult<FrequentVisitor>>

    /**
     * Unlike updateInvite, which POSTs a multipart form, this update is a PUT with a JSON body.
     */
    @PUT("api/condos/{condoId}/condo-units/{unitId}/frequent-visitors/{visitorId}")
    fun updateFrequentVisitor(
        @Path("condoId") condoId: Long, @Path("unitId") unitId: Long, @Path("visitorId") visitorId: Long,
        @Body body: JsonObject
    ): Call<PagedResult<FrequentVisitor>>

    /**
     * Deletion sends no body, yet the answer is still typed as PagedResult<FrequentVisitor>.
     */
    @DELETE("api/condos/{condoId}/condo-units/{unitId}/frequent-visitors/{visitorId}")
    fun deleteFrequentVisitor(
        @Path("condoId") condoId: Long, @Path("unitId") unitId: Long, @Path("visitorId") visitorId: Long
    ): Call<PagedResult<FrequentVisitor>>
}
