/*
 * Retrofit declarations for a condo unit's smart home: devices and their commands, scenes, device
 * groups and their order, linked vendor accounts, per-device schedule groups, trusted devices, and
 * booked serving requests with their open days and time slots. Each method returns an unexecuted
 * Call whose reply is wrapped in PagedResult, typed by a model class or left as JsonObject or Any.
 * Nearly every path is scoped by condoId and condoUnitId. Device calls come in pairs: one for the
 * unit and one for a booking within that unit.
 */
package app.smarthome

import app.device.AccountCredentials
import app.device.ActivationDetails
import app.device.DeviceGroup
import app.device.LinkedAccount
import app.device.SmartDevice
import app.device.SmartScene
import app.device.WeeklySchedule
import app.permissions.PagedResult
import com.google.gson.JsonObject
import condo.DateAvailability as ActivationBooking
import condo.TimeSlot as ActivationBookingResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface SmartHomeApi {
    @GET("api/condos/{condoId}/condo-units/{condoUnitId}/smart-devices/{deviceId}?viewFormat=EXTMAX")
    fun getSmartDevice(
        @Path("condoId") condoId: Long,
        @Path("condoUnitId") condoUnitId: Long,
        @Path("deviceId") deviceId: Long,
    ): Call<PagedResult<SmartDevice>>

    /**
     * Booking-scoped twin of getSmartDevice, which inserts {bookingId} between the unit and the
     * device.
     */
    @GET("api/condos/{condoId}/condo-units/{condoUnitId}/bookings/{bookingId}/smart-devices/{deviceId}?viewFormat=EXTMAX")
    fun getBookingSmartDevice(
        @Path("condoId") condoId: Long,
        @Path("condoUnitId") condoUnitId: Long,
        @Path("bookingId") bookingId: Long,
        @Path("deviceId") deviceId: Long,
    ): Call<PagedResult<SmartDevice>>

    /**
     * Device commands (wakeup, start, stop, refresh) are GET requests with no body. The
     * unit-scoped forms ask for the EXTMAX view, and each reply is parsed as a SmartDevice page.
     */
    @GET("api/condos/{condoId}/condo-units/{condoUnitId}/smart-devices/{deviceId}/wakeup?viewFormat=EXTMAX")
    fun wakeUpSmartDevice(
        @Path("condoId") condoId: Long,
        @Path("condoUnitId") condoUnitId: Long,
        @Path("deviceId") deviceId: Long,
    ): Call<PagedResult<SmartDevice>>

    /**
     * Unlike wakeUpSmartDevice, the booking forms of wakeup, start, stop and refresh send no
     * viewFormat parameter.
     */
    @GET("api/condos/{condoId}/condo-units/{condoUnitId}/bookings/{bookingId}/smart-devices/{deviceId}/wakeup")
    fun wakeUpBookingSmartDevice(
        @Path("condoId") condoId: Long,
        @Path("condoUnitId") condoUnitId: Long,
        @Path("bookingId") bookingId: Long,
        @Path("deviceId") deviceId: Long,
    ): Call<PagedResult<SmartDevice>>

    @GET("api/condos/{condoId}/condo-units/{condoUnitId}/smart-devices/{deviceId}/start?viewFormat=EXTMAX")
    fun startSmartDevice(
        @Path("condoId") condoId: Long,
        @Path("condoUnitId") condoUnitId: Long,
        @Path("deviceId") deviceId: Long,
    ): Call<PagedResult<SmartDevice>>

    @GET("api/condos/{condoId}/condo-units/{condoUnitId}/bookings/{bookingId}/smart-devices/{deviceId}/start")
    fun startBookingSmartDevice(
        @Path("condoId") condoId: Long,
        @Path("condoUnitId") condoUnitId: Long,
        @Path("bookingId") bookingId: Long,
        @Path("deviceId") deviceId: Long,
    ): Call<PagedResult<SmartDevice>>

    /**
     * Same shape as startSmartDevice. Only the last path segment differs, so each command is its
     * own endpoint rather than a parameter.
     */
    @GET("api/condos/{condoId}/condo-units/{condoUnitId}/smart-devices/{deviceId}/stop?viewFormat=EXTMAX")
    fun stopSmartDevice(
        @Path("condoId") condoId: Long,
        @Path("condoUnitId") condoUnitId: Long,
        @Path("deviceId") deviceId: Long,
    ): Call<PagedResult<SmartDevice>>

    @GET("api/condos/{condoId}/condo-units/{condoUnitId}/bookings/{bookingId}/smart-devices/{deviceId}/stop")
    fun stopBookingSmartDevice(
        @Path("condoId") condoId: Long,
        @Path("condoUnitId") condoUnitId: Long,
        @Path("bookingId") bookingId: Long,
        @Path("deviceId") deviceId: Long,
    ): Call<PagedResult<SmartDevice>>

    @GET("api/condos/{condoId}/condo-units/{condoUnitId}/smart-devices/{deviceId}/refresh?viewFormat=EXTMAX")
    fun refreshSmartDevice(
        @Path("condoId") condoId: Long,
        @Path("condoUnitId") condoUnitId: Long,
        @Path("deviceId") deviceId: Long,
    ): Call<PagedResult<SmartDevice>>

    @GET("api/condos/{condoId}/condo-units/{condoUnitId}/bookings/{bookingId}/smart-devices/{deviceId}/refresh")
    fun refreshBookingSmartDevice(
        @Path("condoId") condoId: Long,
        @Path("condoUnitId") condoUnitId: Long,
        @Path("bookingId") bookingId: Long,
        @Path("deviceId") deviceId: Long,
    ): Call<PagedResult<SmartDevice>>

    /**
     * Lists the unit's devices in the EXTPUB view, while single-device reads ask for EXTMAX.
     */
    @GET("api/condos/{condoId}/condo-units/{condoUnitId}/smart-devices?viewFormat=EXTPUB")
    fun getSmartDevices(
        @Path("condoId") condoId: Long,
        @Path("condoUnitId") condoUnitId: Long,
    ): Call<PagedResult<SmartDevice>>

    @GET("api/condos/{condoId}/condo-units/{condoUnitId}/smart-scenes?viewFormat=EXTPUB")
    fun getSmartScenes(
        @Path("condoId") condoId: Long,
        @Path("condoUnitId") condoUnitId: Long,
    ): Call<PagedResult<SmartScene>>

    /**
     * Running a scene is a bodyless POST; the scene is identified only by the path.
     */
    @POST("api/condos/{condoId}/condo-units/{condoUnitId}/smart-scenes/{sceneId}/run")
    fun runSmartScene(
        @Path("condoId") condoId: Long,
        @Path("condoUnitId") condoUnitId: Long,
        @Path("sceneId") sceneId: Long,
    ): Call<PagedResult<SmartScene>>

    /**
     * GsonConverterFactory writes the JsonObject as given, so its fields must already be in the
     * form the server reads.
     */
    @POST("api/condos/{condoId}/condo-units/{condoUnitId}/smart-scenes")
    fun createSmartScene(
        @Path("condoId") condoId: Long,
        @Path("condoUnitId") condoUnitId: Long,
        @Body requestJson: JsonObject
    ): Call<PagedResult<SmartScene>>

    /**
     * The DELETE has no body, and its reply is declared as a SmartScene page like the other scene
     * calls.
     */
    @DELETE("api/condos/{condoId}/condo-units/{condoUnitId}/smart-scenes/{sceneId}")
    fun deleteSmartScene(
        @Path("condoId") condoId: Long,
        @Path("condoUnitId") condoUnitId: Long,
        @Path("sceneId") sceneId: Long,
    ): Call<PagedResult<SmartScene>>

    @PUT("api/condos/{condoId}/condo-units/{condoUnitId}/smart-scenes/{sceneId}")
    fun updateSmartScene(
        @Path("condoId") condoId: Long,
        @Path("condoUnitId") condoUnitId: Long,
        @Path("sceneId") sceneId: Long,
        @Body requestJson: JsonObject
    ): Call<PagedResult<SmartScene>>

    /**
     * Reordering is a single PUT whose content is entirely the caller's JSON body. Devices and
     * device groups each have their own update-order endpoint.
     */
    @PUT("api/condos/{condoId}/condo-units/{condoUnitId}/smart-devices/update-order")
    fun updateSmartDeviceOrder(
        @Path("condoId") condoId: Long,
        @Path("condoUnitId") condoUnitId: Long,
        @Body body: JsonObject
    ): Call<PagedResult<JsonObject>>

    @PUT("api/condos/{condoId}/condo-units/{condoUnitId}/smart-device-groups/update-order")
    fun updateSmartDeviceGroupOrder(
        @Path("condoId") condoId: Long,
        @Path("condoUnitId") condoUnitId: Long,
        @Body body: JsonObject
    ): Call<PagedResult<JsonObject>>

    /**
     * The Kotlin parameter smartDeviceId binds {deviceId}, because Retrofit matches on the
     * annotation value, not the parameter name.
     */
    @PUT("api/condos/{condoId}/condo-units/{condoUnitId}/smart-devices/{deviceId}?viewFormat=EXTMAX")
    fun updateSmartDevice(
        @Path("condoId") condoId: Long,
        @Path("condoUnitId") condoUnitId: Long,
        @Path("deviceId") smartDeviceId: Long,
        @Body body: JsonObject
    ): Call<PagedResult<SmartDevice>>

    /**
     * Booking form of updateSmartDevice, sent without a viewFormat parameter.
     */
    @PUT("api/condos/{condoId}/condo-units/{condoUnitId}/bookings/{bookingId}/smart-devices/{deviceId}")
    fun updateBookingSmartDevice(
        @Path("condoId") condoId: Long,
        @Path("condoUnitId") condoUnitId: Long,
        @Path("bookingId") bookingId: Long,
        @Path("deviceId") smartDeviceId: Long,
        @Body body: JsonObject
    ): Call<PagedResult<SmartDevice>>

    /**
     * Vendor items are parsed as LinkedAccount, while getSmartAccounts below parses its items as
     * AccountCredentials.
     */
    @GET("api/condos/{condoId}/condo-units/{condoUnitId}/smart-accounts/vendors?viewFormat=EXTPUB")
    fun getSmartAccountVendors(
        @Path("condoId") condoId: Long,
        @Path("condoUnitId") condoUnitId: Long
    ): Call<PagedResult<LinkedAccount>>

    @GET("api/condos/{condoId}/condo-units/{condoUnitId}/smart-accounts?viewFormat=EXTPUB")
    fun getSmartAccounts(
        @Path("condoId") condoId: Long,
        @Path("condoUnitId") condoUnitId: Long,
    ): Call<PagedResult<AccountCredentials>>

    /**
     * Although it is named add, this is a GET with no body. The vendor string fills the path, and
     * Retrofit URL-encodes it.
     */
    @GET("api/condos/{condoId}/condo-units/{condoUnitId}/smart-accounts/thirdparty/{vendor}/add?viewFormat=EXTPUB")
    fun addThirdPartySmartAccount(
        @Path("condoId") condoId: Long,
        @Path("condoUnitId") condoUnitId: Long,
        @Path("vendor") vendor: String
    ): Call<PagedResult<JsonObject>>

    /**
     * The account id is a String here, unlike the Long ids elsewhere, and the vendor is added to
     * the query string as vendor=value.
     */
    @DELETE("api/condos/{condoId}/condo-units/{condoUnitId}/smart-accounts/{smartAccountId}")
    fun deleteSmartAccount(
        @Path("condoId") condoId: Long,
        @Path("condoUnitId") condoUnitId: Long,
        @Path("smartAccountId") smartAccountId: String,
        @Query("vendor") vendor: String
    ): Call<PagedResult<JsonObject>>

    /**
     * Condo-wide configuration with no unit in the path. Unlike the country-code lookup in
     * AuthenticationApi, this path has no public segment.
     */
    @GET("api/condos/{condoId}/system-configurations/name/SMART_SCENE_LOGO_OPTIONS?viewFormat=PUB")
    fun getSmartSceneLogoOptions(
        @Path("condoId") condoId: Long
    ): Call<PagedResult<JsonObject>>

    /**
     * Sends the caller's JSON body and leaves the reply as raw JSON.
     */
    @POST("api/condos/{condoId}/condo-units/{condoUnitId}/smart-devices/confirm-pairing")
    fun confirmSmartDevicePairing(
        @Path("condoId") condoId: Long,
        @Path("condoUnitId") condoUnitId: Long,
        @Body body: JsonObject
    ): Call<PagedResult<JsonObject>>

    /**
     * Retrofit appends servingTypeCode after isCurrent=true and viewFormat=MAX, which are already
     * in the URL.
     */
    @GET("api/condos/{condoId}/condo-units/{condoUnitId}/serving-requests?isCurrent=true&viewFormat=MAX")
    fun getServingRequests(
        @Path("condoId") condoId: Long,
        @Path("condoUnitId") condoUnitId: Long,
        @Query("servingTypeCode") servingTypeCode: String,
    ): Call<PagedResult<ActivationDetails>>

    /**
     * {smartHomeActivationId} takes the serving request's id, and servingTypeCode is still sent as
     * a query parameter.
     */
    @GET("api/condos/{condoId}/condo-units/{condoUnitId}/serving-requests/{smartHomeActivationId}?viewFormat=EXTMAX")
    fun getServingRequest(
        @Path("condoId") condoId: Long,
        @Path("condoUnitId") condoUnitId: Long,
        @Path("smartHomeActivationId") smartHomeActivationId: Long,
        @Query("servingTypeCode") servingTypeCode: String,
    ): Call<PagedResult<ActivationDetails>>

    @POST("api/condos/{condoId}/condo-units/{condoUnitId}/serving-requests?viewFormat=MAX")
    fun createServingRequest(
        @Path("condoId") condoId: Long,
        @Path("condoUnitId") condoUnitId: Long,
        @Body servingRequest: JsonObject
    ): Call<PagedResult<ActivationDetails>>

    /**
     * Cancelling is a PUT to a cancel sub-path with a JSON body. The Kotlin parameter activationId
     * binds {smartHomeActivationId}.
     */
    @PUT("api/condos/{condoId}/condo-units/{condoUnitId}/serving-requests/{smartHomeActivationId}/cancel?viewFormat=MAX")
    fun cancelServingRequest(
        @Path("condoId") condoId: Long,
        @Path("condoUnitId") condoUnitId: Long,
        @Path("smartHomeActivationId") activationId: Long,
        @Body cancelRequest: JsonObject
    ): Call<PagedResult<ActivationDetails>>

    /**
     * Open days are parsed as DateAvailability items, through the ActivationBooking alias.
     */
    @GET("api/condos/{condoId}/serving-time-slots/open-days?viewFormat=PUB")
    fun getServingOpenDays(
        @Path("condoId") condoId: Long,
        @Query("servingTypeCode") servingTypeCode: String,
    ): Call<PagedResult<ActivationBooking>>

    /**
     * Slots for one date are parsed as TimeSlot items through the ActivationBookingResponse alias.
     * The date is sent as a plain Long query value.
     */
    @GET("api/condos/{condoId}/serving-time-slots?viewFormat=PUB")
    fun getServingTimeSlots(
        @Path("condoId") condoId: Long,
        @Query("servingTypeCode") servingTypeCode: String,
        @Query("date") date: Long
    ): Call<PagedResult<ActivationBookingResponse>>

    /**
     * Results are narrowed by installationId. The item type is Any, so Gson produces generic maps
     * and lists rather than a model class.
     */
    @GET("api/condos/{condoId}/condo-units/{condoUnitId}/residents/{residentId}/trusted-devices")
    fun getTrustedDevices(
        @Path("condoId") condoId: Long,
        @Path("condoUnitId") condoUnitId: Long,
        @Path("residentId") residentId: Long,
        @Query("installationId") installationId: String
    ): Call<PagedResult<Any>>

    /**
     * Posts the caller's JSON, and like the lookup above its reply is untyped.
     */
    @POST("api/condos/{condoId}/condo-units/{condoUnitId}/residents/{residentId}/trusted-devices")
    fun createTrustedDevice(
        @Path("condoId") condoId: Long,
        @Path("condoUnitId") condoUnitId: Long,
        @Path("residentId") residentId: Long,
        @Body trustedDeviceRequest: JsonObject
    ): Call<PagedResult<Any>>

    /**
     * Group calls exchange DeviceGroup items; creating a group posts a JSON body built by the
     * caller.
     */
    @POST("api/condos/{condoId}/condo-units/{condoUnitId}/smart-device-groups")
    fun createSmartDeviceGroup(
        @Path("condoId") condoId: Long,
        @Path("condoUnitId") condoUnitId: Long,
        @Body requestJSON: JsonObject
    ): Call<PagedResult<DeviceGroup>>

    @GET("api/condos/{condoId}/condo-units/{condoUnitId}/smart-device-groups?viewFormat=EXTMAX")
    fun getSmartDeviceGroups(
        @Path("condoId") condoId: Long,
        @Path("condoUnitId") condoUnitId: Long
    ): Call<PagedResult<DeviceGroup>>

    @PUT("api/condos/{condoId}/condo-units/{condoUnitId}/smart-device-groups/{deviceGroupId}")
    fun updateSmartDeviceGroup(
        @Path("condoId") condoId: Long,
        @Path("condoUnitId") condoUnitId: Long,
        @Path("deviceGroupId") deviceGroupId: Long,
        @Body requestJson: JsonObject
    ): Call<PagedResult<DeviceGroup>>

    @DELETE("api/condos/{condoId}/condo-units/{condoUnitId}/smart-device-groups/{deviceGroupId}")
    fun deleteSmartDeviceGroup(
        @Path("condoId") condoId: Long,
        @Path("condoUnitId") condoUnitId: Long,
        @Path("deviceGroupId") deviceGroupId: Long
    ): Call<PagedResult<DeviceGroup>>

    /**
     * Saves devices into an existing group. The request content is entirely the caller's JSON
     * body, and the reply asks for the EXTPUB view.
     */
    @POST("api/condos/{condoId}/condo-units/{condoUnitId}/smart-device-groups/{deviceGroupId}/save-devices?viewFormat=EXTPUB")
    fun saveDevicesToGroup(
        @Path("condoId") condoId: Long,
        @Path("condoUnitId") condoUnitId: Long,
        @Path("deviceGroupId") deviceGroupId: Long,
        @Body requestJson: JsonObject
    ): Call<PagedResult<DeviceGroup>>

    /**
     * Schedule config groups belong to one device and are parsed as WeeklySchedule items.
     */
    @GET("api/condos/{condoId}/condo-units/{condoUnitId}/smart-devices/{smartDeviceId}/schedule-config-groups?viewFormat=EXTPUB")
    fun getScheduleConfigGroups(
        @Path("condoId") condoId: Long,
        @Path("condoUnitId") condoUnitId: Long,
        @Path("smartDeviceId") smartDeviceId: Long
    ): Call<PagedResult<WeeklySchedule>>

    @POST("api/condos/{condoId}/condo-units/{condoUnitId}/smart-devices/{smartDeviceId}/schedule-config-groups?viewFormat=EXTPUB")
    fun createScheduleConfigGroups(
        @Path("condoId") condoId: Long,
        @Path("condoUnitId") condoUnitId: Long,
        @Path("smartDeviceId") smartDeviceId: Long,
        @Body requestJson: JsonObject
    ): Call<PagedResult<WeeklySchedule>>

    /**
     * The group id binds {routineId}. Unlike the list and create calls, this one asks for the
     * EXTMAX view.
     */
    @PUT("api/condos/{condoId}/condo-units/{condoUnitId}/smart-devices/{smartDeviceId}/schedule-config-groups/{routineId}?viewFormat=EXTMAX")
    fun updateScheduleConfigGroup(
        @Path("condoId") condoId: Long,
        @Path("condoUnitId") condoUnitId: Long,
        @Path("smartDeviceId") smartDeviceId: Long,
        @Path("routineId") routineId: Long,
        @Body requestJson: JsonObject
    ): Call<PagedResult<WeeklySchedule>>
}
