/*
 * Applications are scoped by condo and resident account, not by condo unit as in the other
 * services. getSystemData serves code lists selected by a code string. getSeasonParkings and
 * getSeasonParking read applications. createSeasonParking POSTs a new multipart form,
 * updateSeasonParking PUTs a revised one to an existing id, and cancelSeasonParking PUTs JSON.
 */
package api

import app.permissions.PagedResult
import com.google.gson.JsonObject
import condo.CodeValue
import condo.VehicleRequest
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * Season parking: a resident's applications for a parking season pass, and the condo's code lists
 * (application types, each type's terms page).
 */
interface SeasonParkingApiService {

    /**
     * The code string selects which list of CodeValue entries comes back; the same endpoint serves
     * every such list.
     */
    @GET("api/condos/{condoId}/system-data/{code}")
    fun getSystemData(
        @Path("condoId") condoId: Long,
        @Path("code") code: String
    ): Call<PagedResult<CodeValue>>

    /**
     * Lists the applications of one resident account, wrapped in a PagedResult.
     */
    @GET("api/condos/{condoId}/resident-accounts/{residentAccountId}/season-parkings")
    fun getSeasonParkings(
        @Path("condoId") condoId: Long,
        @Path("residentAccountId") residentAccountId: Long
    ): Call<PagedResult<VehicleRequest>>

    /**
     * id is an application id that getSeasonParkings returned for the same resident account.
     */
    @GET("api/condos/{condoId}/resident-accounts/{residentAccountId}/season-parkings/{id}")
    fun getSeasonParking(
        @Path("condoId") condoId: Long,
        @Path("residentAccountId") residentAccountId: Long,
        @Path("id") id: Long
    ): Call<PagedResult<VehicleRequest>>

    /** A multipart form: the application's fields and the IU photos as "uploadfiles". */
    @POST("api/condos/{condoId}/resident-accounts/{residentAccountId}/season-parkings")
    fun createSeasonParking(
        @Path("condoId") condoId: Long,
        @Path("residentAccountId") residentAccountId: Long,
        @Body body: MultipartBody
    ): Call<PagedResult<VehicleRequest>>

    /**
     * The update is a PUT on the application id, but it still sends a MultipartBody, like
     * createSeasonParking.
     */
    @PUT("api/condos/{condoId}/resident-accounts/{residentAccountId}/season-parkings/{id}")
    fun updateSeasonParking(
        @Path("condoId") condoId: Long,
        @Path("residentAccountId") residentAccountId: Long,
        @Path("id") id: Long,
        @Body body: MultipartBody
    ): Call<PagedResult<VehicleRequest>>

    /** Body {"activityRecord": {"cancelledReason"}}. */
    @PUT("api/condos/{condoId}/resident-accounts/{residentAccountId}/season-parkings/{id}/cancel")
    fun cancelSeasonParking(
        @Path("condoId") condoId: Long,
        @Path("residentAccountId") residentAccountId: Long,
        @Path("id") id: Long,
        @Body body: JsonObject
    ): Call<PagedResult<VehicleRequest>>
}
