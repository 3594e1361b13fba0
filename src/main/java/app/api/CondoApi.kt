/*
 * Declares Retrofit endpoints for a condo. One is a GET of a system configuration by data category
 * code, with the viewFormat=PUB query fixed in the path. The other is a POST that sends a
 * JsonObject body to a condo unit's HID card request endpoint. Each returns an unexecuted Call of
 * PagedResult that the caller runs.
 */
package app.api

import model.SystemConfigData
import app.permissions.PagedResult
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface CondoApi {
    @GET("api/condos/{condoId}/system-configurations/name/{dataCategoryCode}?viewFormat=PUB")
    fun getSystemConfigByName(
        @Path("condoId") condoId: Long,
        @Path("dataCategoryCode") dataCategoryCode: String
    ): Call<PagedResult<SystemConfigData>>

    @POST("api/condos/{condoId}/condo-units/{condoUnitId}/hid-cards/request")
    fun createHidCardRequest(
        @Path("condoId") condoId: Long,
        @Path("condoUnitId") condoUnitId: Long,
        @Body body: JsonObject
    ): Call<PagedResult<JsonObject>>
}
