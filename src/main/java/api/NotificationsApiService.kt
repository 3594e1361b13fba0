package api

import app.permissions.PagedResult
import condo.CondoMessage
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit service made by BaseApplicationModule. Its endpoints come with the screens that call them.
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
}
