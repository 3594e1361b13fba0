package api

import app.permissions.PagedResult
import condo.Activity2
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * The community page: the unit's upcoming events (visitor invites and facility bookings).
 */
interface CommunityApiService {

    @GET("api/condos/{condoId}/condo-units/{condoUnitId}/upcoming-activities")
    fun getCommunity(
        @Path("condoId") condoId: Long,
        @Path("condoUnitId") unitId: Long
    ): Call<PagedResult<Activity2>>
}
