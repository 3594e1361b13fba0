/*
 * The calls follow the appointment flow. getKeyCollections lists the unit's appointments, and
 * getCollectionDates and getTimeSlots narrow the choice for one key collection.
 * submitKeyCollection or cancelKeyCollection then PUT a JSON body to that key collection. Dates
 * and time slots are looked up by condo and key collection only, without the unit.
 */
package api

import app.permissions.PagedResult
import com.google.gson.JsonObject
import condo.DateAvailability
import condo.TimeSlot
import condo.Visitor
import model.SystemConfigData
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Key collection: a unit's appointments to collect its keys, the dates and time slots open for
 * them, and the condo's settings the screens show (forms, concierge contact).
 */
interface KeyCollectionApiService {

    /**
     * Each appointment is typed as Visitor inside a PagedResult.
     */
    @GET("api/condos/{condoId}/condo-units/{unitId}/key-collections")
    fun getKeyCollections(
        @Path("condoId") condoId: Long,
        @Path("unitId") unitId: Long
    ): Call<PagedResult<Visitor>>

    /**
     * There is no unit in this path, so dates are looked up per key collection.
     */
    @GET("api/condos/{condoId}/key-collections/{keyCollectionId}/collection-dates")
    fun getCollectionDates(
        @Path("condoId") condoId: Long,
        @Path("keyCollectionId") keyCollectionId: Long
    ): Call<PagedResult<DateAvailability>>

    /**
     * Slots are fetched for one date per call, sent as a Long query value.
     */
    @GET("api/condos/{condoId}/key-collections/{keyCollectionId}/time-slots")
    fun getTimeSlots(
        @Path("condoId") condoId: Long,
        @Path("keyCollectionId") keyCollectionId: Long,
        @Query("date") date: Long
    ): Call<PagedResult<TimeSlot>>

    /**
     * Fetches all of the condo's configurations at once, unlike
     * FeedbackApiService.getSystemConfig, which asks for one by name.
     */
    @GET("api/condos/{condoId}/system-configurations")
    fun getSystemConfigs(@Path("condoId") condoId: Long): Call<PagedResult<SystemConfigData>>

    /** Body: id, from, to, role (OWNERS or OTHERS), name, nric, contactNo, carPlateNo. */
    @PUT("api/condos/{condoId}/condo-units/{unitId}/key-collections/{keyCollectionId}")
    fun submitKeyCollection(
        @Path("condoId") condoId: Long,
        @Path("unitId") unitId: Long,
        @Path("keyCollectionId") keyCollectionId: Long,
        @Body body: JsonObject
    ): Call<PagedResult<Visitor>>

    /**
     * Unlike the body-less invite cancel in ApiService, cancelling here sends a JSON body.
     */
    @PUT("api/condos/{condoId}/condo-units/{unitId}/key-collections/{keyCollectionId}/cancel")
    fun cancelKeyCollection(
        @Path("condoId") condoId: Long,
        @Path("unitId") unitId: Long,
        @Path("keyCollectionId") keyCollectionId: Long,
        @Body body: JsonObject
    ): Call<PagedResult<Visitor>>
}
