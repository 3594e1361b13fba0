package api

import app.permissions.PagedResult
import condo.CondoMessage
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.PUT
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The messages (notifications) the condo sends to a unit.
 */
interface NotificationsApiService {

    /** The messages sent to a unit since [startAfterEpochMs], newest first, one page at a time. */
    @GET("api/condos/{condoId}/condo-units/{condoUnitId}/messages")
    fun fetchNotifications(
        @Path("condoId") condoId: Long,
        @Path("condoUnitId") unitId: Long,
        @Query("userName") userName: String?,
        @Query("startAfter") startAfterEpochMs: Long,
        @Query("hidden") hidden: Boolean?,
        @Query("pageNumber") pageNumber: Int,
        @Query("pageSize") pageSize: Int
    ): Call<PagedResult<CondoMessage>>

    /** One message of the unit, which the resident has now read. */
    @PUT("api/condos/{condoId}/condo-units/{condoUnitId}/messages/{id}")
    fun getNotification(
        @Path("condoId") condoId: Long,
        @Path("condoUnitId") unitId: Long,
        @Path("id") id: Long,
        @Body body: JsonObject
    ): Call<PagedResult<CondoMessage>>

    /** Marks the messages named in body {"ids": [...]} as read. */
    @PUT("api/condos/{condoId}/condo-units/{condoUnitId}/messages/acknowledge")
    fun acknowledgeNotifications(
        @Path("condoId") condoId: Long,
        @Path("condoUnitId") unitId: Long,
        @Body body: JsonObject
    ): Call<JsonObject>
}
