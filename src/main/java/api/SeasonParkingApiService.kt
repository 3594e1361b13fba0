package api

import app.permissions.PagedResult
import condo.VehicleRequest
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * Season parking: a resident's applications for a parking season pass.
 */
interface SeasonParkingApiService {

    @GET("api/condos/{condoId}/resident-accounts/{residentAccountId}/season-parkings")
    fun getSeasonParkings(
        @Path("condoId") condoId: Long,
        @Path("residentAccountId") residentAccountId: Long
    ): Call<PagedResult<VehicleRequest>>
}
