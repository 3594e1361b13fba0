package api

import app.device.SmartDevice
import app.permissions.PagedResult
import com.google.gson.JsonObject
import com.jalletia.resi_booking.data.model.BookingItem
import com.jalletia.resi_booking.data.model.Facility
import com.jalletia.resi_booking.data.model.FacilityDate
import condo.TimeSlot
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The condo backend's facility booking calls (the DI module also names it BookingApiService). Every
 * answer is a PagedResult; times are epoch milliseconds.
 */
interface BookingApi {

    /** The unit's bookings: the active ones (upcoming, not cancelled) or the past ones. */
    @GET("api/condos/{condoId}/condo-units/{unitId}/bookings?viewFormat=EXTPUB")
    fun listBookings(
        @Path("condoId") condoId: Long,
        @Path("unitId") unitId: Long?,
        @Query("isActive") active: Boolean
    ): Call<PagedResult<BookingItem>>

    @GET("api/condos/{condoId}/condo-units/{unitId}/bookings/{bookingId}?viewFormat=EXTMAX")
    fun getDetails(
        @Path("condoId") accountId: Long,
        @Path("unitId") unitId: Long,
        @Path("bookingId") bookingId: Long
    ): Call<PagedResult<BookingItem>>

    /** The facilities the residents of a block can book. */
    @GET("api/condos/{condoId}/condo-facilities?viewFormat=EXTPUB")
    fun requestBooking(
        @Path("condoId") condoId: Long,
        @Query("blockCode") blockCode: String
    ): Call<PagedResult<Facility>>

    @GET("api/condos/{condoId}/condo-facilities/{facilityId}?viewFormat=EXTMAX")
    fun getFacility(
        @Path("condoId") condoId: Long,
        @Path("facilityId") facilityId: Long,
        @Query("blockCode") blockCode: String
    ): Call<PagedResult<Facility>>

    /** The days between from and to a unit can book the facility on. */
    @GET("api/condos/{condoId}/condo-facilities/{facilityId}/opendays")
    fun getFacilityDates(
        @Path("condoId") condoId: Long,
        @Path("facilityId") facilityId: Long,
        @Query("condoUnitId") unitId: Long,
        @Query("from") from: Long,
        @Query("to") to: Long
    ): Call<PagedResult<FacilityDate>>

    @GET("api/condos/{condoId}/condo-facilities/{facilityId}/timeslots?viewFormat=EXTPUB")
    fun getTimeSlots(
        @Path("condoId") condoId: Long,
        @Path("facilityId") facilityId: Long,
        @Query("from") from: Long,
        @Query("to") to: Long
    ): Call<PagedResult<TimeSlot>>

    /** A trial of the booking {bookedBy, from, to, facility{id}}: checked as the booking would be, nothing booked. */
    @POST("api/condos/{condoId}/condo-units/{unitId}/bookings/trials")
    fun createBooking(
        @Path("condoId") condoId: Long,
        @Path("unitId") unitId: Long,
        @Body booking: JsonObject
    ): Call<PagedResult<BookingItem>>

    /** Books {bookedBy, from, to, facility{id}}; the deposit goes on hold in the wallet and the fee is charged. */
    @POST("api/condos/{condoId}/condo-units/{unitId}/bookings?viewFormat=EXTPUB")
    fun submitBooking(
        @Path("condoId") condoId: Long,
        @Path("unitId") unitId: Long,
        @Body booking: JsonObject
    ): Call<PagedResult<BookingItem>>

    @PUT("api/condos/{condoId}/condo-units/{unitId}/bookings/{bookingId}/cancellation")
    fun cancelBooking(
        @Path("condoId") condoId: Long,
        @Path("unitId") unitId: Long,
        @Path("bookingId") bookingId: Long,
        @Body body: JsonObject
    ): Call<PagedResult<BookingItem>>

    /** The smart devices that come with the booked facility. */
    @GET("api/condos/{condoId}/condo-units/{unitId}/bookings/{bookingId}/smart-devices")
    fun getCharges(
        @Path("condoId") accountId: Long,
        @Path("unitId") unitId: Long,
        @Path("bookingId") bookingId: Long
    ): Call<PagedResult<SmartDevice>>

    /** Body {id, data}: data is the device's new state as JSON text, e.g. {"status":"on"}. */
    @PUT("api/condos/{condoId}/condo-units/{unitId}/bookings/{bookingId}/smart-devices/{deviceId}")
    fun updateDevice(
        @Path("condoId") condoId: Long,
        @Path("unitId") unitId: Long,
        @Path("bookingId") bookingId: Long,
        @Path("deviceId") deviceId: Long,
        @Body body: JsonObject
    ): Call<PagedResult<SmartDevice>>
}
