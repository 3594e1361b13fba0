/*
 * Declares the HTTP endpoints a condo resident app uses against a portal server, as a Retrofit
 * interface with no code of its own. Retrofit builds an implementation at runtime, and each method
 * only describes one request: verb, URL template, path and query values, and body. Nearly every
 * method is scoped by condoId, and most also by unitId and sometimes residentId. The caller
 * supplies these on every call, because nothing here stores them. Request bodies are mostly Gson
 * JsonObject or JsonArray trees that the caller builds. Responses are mostly untyped JsonObject
 * trees, and a few come back as model DTOs.
 */
package net.torlevia.parkplace.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.torlevia.parkplace.model.BicycleRackBooking;
import net.torlevia.parkplace.model.BicycleRackMonthlyUsageDto;
import net.torlevia.parkplace.model.BicycleRackRequest;
import net.torlevia.parkplace.model.CreditBalanceInfo;
import net.torlevia.parkplace.model.DeviceDTO;
import com.jalletia.drareza.model.DrarezaDto;
import net.torlevia.parkplace.model.SmartDeviceDTO;
import net.torlevia.parkplace.model.UserProfile;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Every method returns a Retrofit Call, and nothing is sent until the caller runs execute or
 * enqueue on it. A Call can run only once, so a retry needs clone() or a fresh call to the method.
 * Nearly every URL is absolute, so it overrides whatever base URL the Retrofit instance was built
 * with. Some endpoints fix the viewFormat query inside the URL (EXTPUB or EXTMAX), while others
 * take it as a parameter. A null String viewFormat drops that query entirely. Overloaded names
 * such as getTrustedDevices and addEvent are allowed because Retrofit resolves each Java method
 * separately.
 */
public interface APIService {

    //Get Resident
    @GET("https://condo-portal.example/portal/api/condos/{condoId}/condo-units/{unitId}/residents")
    Call<JsonObject> getResidents(@Path("condoId") Long condoId,
                                  @Path("unitId") Long unitId);

    //Get Resident by id
    @GET("https://condo-portal.example/portal/api/condos/{condoId}/condo-units/{unitId}/residents/{residentId}")
    Call<JsonObject> getResidentById(@Path("condoId") Long condoId,
                                     @Path("unitId") Long unitId,
                                     @Path("residentId") Long residentId,
                                     @Query("viewFormat") String viewFormat);

    //Get Condo Unit: Key and Parking Status
    @GET("https://condo-portal.example/portal/api/condos/{condoId}/condo-units/{unitId}?viewFormat=EXTPUB")
    Call<JsonObject> getKeyCollectionStatus(@Path("condoId") Long condoId,
                                            @Path("unitId") Long unitId);

    //Get System Config
    @GET("https://condo-portal.example/portal/api/condos/{condoId}/system-configurations/public")
    Call<JsonObject> getSystemConfigs(@Path("condoId") Long condoId);

    //Get System Config by name
    @GET("https://condo-portal.example/portal/api/condos/{condoId}/system-configurations/name/{configName}")
    Call<JsonObject> getSystemConfigByName(@Path("condoId") Long condoId,
                                           @Path("configName") String configName);

    //Get public system configuration by name
    @GET("https://condo-portal.example/portal/api/condos/{condoId}/system-configurations/public")
    Call<JsonObject> getSubject(@Path("condoId") Long condoId,
                                @Query("name") String configurationName);

    //Forgot Password
    @POST("https://condo-portal.example/portal/api/credential-change-requests")
    Call<JsonObject> forgotPassword(@Body JsonObject bodyJsObject);

    //Change Password
    @PUT("https://condo-portal.example/portal/api/condos/{condoId}/condo-units/{unitId}/residents/{residentId}/credentials")
    Call<JsonObject> changePassword(@Path("condoId") Long condoId,
                                    @Path("unitId") Long unitId,
                                    @Path("residentId") Long residentId,
                                    @Body JsonObject bodyJsObject);

    //Edit resident Info
    @PUT("https://condo-portal.example/portal/api/condos/{condoId}/condo-units/{unitId}/residents/{residentId}")
    Call<JsonObject> updateResidentById(@Path("condoId") Long condoId,
                                        @Path("unitId") Long unitId,
                                        @Path("residentId") Long residentId,
                                        @Body JsonObject bodyJsObject);

    //Get laureate account information
    @GET("https://condo-portal.example/portal/api/condos/{condoId}/condo-units/{unitId}/residents/{residentId}/laureate-account")
    Call<JsonObject> getLaureateAccount(@Path("condoId") Long condoId,
                                        @Path("unitId") Long unitId,
                                        @Path("residentId") Long residentId);

    //Update laureate account information
    @PUT("https://condo-portal.example/portal/api/condos/{condoId}/condo-units/{unitId}/residents/{residentId}/laureate-account")
    Call<JsonObject> updateLaureateAccount(@Path("condoId") Long condoId,
                                           @Path("unitId") Long unitId,
                                           @Path("residentId") Long residentId,
                                           @Body JsonObject bodyJsObject);


    //Get resident account information
    @GET("https://condo-portal.example/portal/api/resident-accounts/{residentAccId}")
    Call<JsonObject> getResidentAccountById(@Path("residentAccId") Long residentAccId,
                                            @Query("viewFormat") String viewFormat);

    //Update resident account information
    @PUT("https://condo-portal.example/portal/api/resident-accounts/{residentAccId}")
    Call<JsonObject> updateResidentAccountById(@Path("residentAccId") Long residentAccId,
                                               @Body JsonObject bodyJsObject,
                                               @Query("viewFormat") String viewFormat);

    //Condo Facilities
    @GET("https://condo-portal.example/portal/api/condos/{condoId}/condo-facilities")
    Call<JsonObject> getFacilities(@Path("condoId") Long condoId,
                                   @Query("viewFormat") String viewFormat);

    //Condo Facility Groups
    @GET("https://condo-portal.example/portal/api/condos/{condoId}/condo-facility-groups")
    Call<JsonObject> getFacilityGroups(@Path("condoId") Long condoId,
                                       @Query("viewFormat") String viewFormat);

    //Get Facility by group id
    @GET("https://condo-portal.example/portal/api/condos/{condoId}/condo-facility-groups/{facilityGroupId}/condo-facilities")
    Call<JsonObject> getFacilitiesByGroupId(@Path(("condoId")) Long condoId,
                                            @Path("facilityGroupId") Long facilityGroupId,
                                            @Query("viewFormat") String viewFormat);

    // Unit Bookings
    @GET("https://condo-portal.example/portal/api/condos/{condoId}/condo-units/{unitId}/bookings")
    Call<JsonObject> getFacilityBookings(@Path(("condoId")) Long condoId,
                                         @Path("unitId") Long unitId,
                                         @Query("viewFormat") String viewFormat);

    //Get invitations
    @GET("https://condo-portal.example/portal/api/condos/{condoId}/condo-units/{unitId}/visiting-events/{eventId}/event-invitations")
    Call<JsonObject> getInvitations(@Path("condoId") Long condoId,
                                    @Path("unitId") Long unitId,
                                    @Path("eventId") Long eventId,
                                    @Query("viewFormat") String viewFormat);

    //Create send invitations
    @POST("https://condo-portal.example/portal/api/condos/{condoId}/condo-units/{unitId}/visiting-events/{eventId}/event-invitations")
    Call<JsonObject> addInvitations(@Path("condoId") Long condoId,
                                    @Path("unitId") Long unitId,
                                    @Path("eventId") Long eventId,
                                    @Body JsonArray bodyJsArray,
                                    @Query("viewFormat") String viewFormat);

    //Get facility open time
    @GET("https://condo-portal.example/portal/api/condos/{condoId}/condo-facilities/{facilityId}/opendays")
    Call<JsonObject> getFacilityOpenDays(@Path("condoId") Long condoId,
                                         @Path("facilityId") Long facilityId,
                                         @Query("condoUnitId") Long condoUnitId);

    // get facility time slot
    @GET("https://condo-portal.example/portal/api/condos/{condoId}/condo-facilities/{facilityId}/timeslots")
    Call<JsonObject> getFacilityTimeSlots(@Path("condoId") Long condoId,
                                          @Path("facilityId") Long facilityId,
                                          @Query("from") Long startTime,
                                          @Query("to") Long endTime,
                                          @Query("viewFormat") String viewFormat);

    // Check facility time slot is present
    @POST("https://condo-portal.example/portal/api/condos/{condoId}/condo-units/{unitId}/bookings/trials")
    Call<JsonObject> checkBeforeFacilityBooking(@Path("condoId") Long condoId,
                                                @Path("unitId") Long unitId,
                                                @Body JsonObject bodyJsObject);

    // Book Facility
    @POST("https://condo-portal.example/portal/api/condos/{condoId}/condo-units/{unitId}/bookings")
    Call<JsonObject> bookFacility(@Path("condoId") Long condoId,
                                  @Path("unitId") Long unitId,
                                  @Body JsonObject bodyJsObject,
                                  @Query("viewFormat") String viewFormat);

    // Cancel Bookings
    @PUT("https://condo-portal.example/portal/api/condos/{condoId}/condo-units/{unitId}/bookings/{bookingId}/cancellation")
    Call<JsonObject> cancelFacilityBooking(@Path("condoId") Long condoId,
                                           @Path("unitId") Long unitId,
                                           @Path("bookingId") Long bookingId,
                                           @Body JsonObject bodyJsObject);

    @DELETE("https://condo-portal.example/portal/api/condos/{condoId}/condo-units/{unitId}/visiting-events/{eventId}/event-invitations/{invitationId}")
    Call<JsonObject> removeInvitation(@Path("condoId") Long condoId,
                                      @Path("unitId") Long unitId,
                                      @Path("eventId") Long eventId,
                                      @Path("invitationId") Long invitationId);

    // Resident login
    @POST("https://condo-portal.example/portal/api/authentications")
    Call<UserProfile> login(@Body JsonObject body);

    //Get logged in user profile
    @GET("https://condo-portal.example/portal/api/authentications/123")
    Call<UserProfile> getLoginSession();

    //Resident logout
    @DELETE("https://condo-portal.example/portal/api/authentications/123")
    Call<JsonObject> logout();

    //Get Resident visitor events
    @GET("https://condo-portal.example/portal/api/condos/{condoId}/condo-units/{unitId}/visiting-events")
    Call<JsonObject> getEvents(@Path("condoId") Long condoId,
                               @Path("unitId") Long unitId,
                               @Query("viewFormat") String viewFormat);

    // Get visitor event image
    @GET("https://condo-portal.example/portal/api/contents/{imagePath}")
    Call<ResponseBody> getEventImage(@Path(value = "imagePath", encoded = true) String imagePath);

    // Get Notifications
    @GET("https://condo-portal.example/portal/api/condos/{condoId}/condo-units/{unitId}/notifications")
    Call<JsonObject> getNotifications(@Path("condoId") Long condoId,
                                      @Path("unitId") Long unitId,
                                      @Query("userId") String userId,
                                      @Query("excludePushMessageType") String excludePushMessageType,
                                      @Query("page") String page,
                                      @Query("size") String size,
                                      @Query("sortProperty") String sortProperty,
                                      @Query("sortOrder") String sortOrder,
                                      @Query("viewFormat") String viewFormat);

    //update acknowledgement of a notification
    @PUT("https://condo-portal.example/portal/api/condos/{condoId}/condo-units/{unitId}/notifications/{notificationId}/ack")
    Call<JsonObject> acknowledgeNotification(@Path("condoId") Long condoId,
                                             @Path("unitId") Long unitId,
                                             @Path("notificationId") Long notificationId,
                                             @Body JsonObject bodyJsObject);

    // Cancel visitor event
    @PUT("condos/{condoId}/condo-units/{unitId}/visiting-events/{eventId}/cancel")
    Call<JsonObject> cancelEvent(@Path("condoId") Long condoId,
                                 @Path("unitId") Long unitId,
                                 @Path("eventId") Long eventId);

    // Update Fcm token
    @PUT("https://condo-portal.example/portal/api/authentications/{authenticationId}/device/token")
    Call<JsonObject> getUpdateFCM(@Path("authenticationId") Long authenticationId,
                                  @Body JsonObject bodyJsObject);

    // Drareza Renew
    @PUT("https://condo-portal.example/portal/api/authentications/{authenticationId}/device/renew")
    Call<DrarezaDto> getDrarezaRenew(@Path("authenticationId") Long authenticationId,
                                       @Body JsonObject bodyJsObject);

    // Get current bicycle rack booking
    @GET("https://condo-portal.example/portal/api/condos/{condoId}/bicycle-rack-bookings/current-booking?viewFormat=EXTMAX")
    Call<BicycleRackRequest> getCurrentBicycleRack(@Path("condoId") Long condoId);

    // Get the release and unlock response
    @PUT("https://condo-portal.example/portal/api/condos/{condoId}/bicycle-rack-bookings/{bookingId}/release-and-unlock?viewFormat=EXTPUB")
    Call<BicycleRackRequest> getReleaseBicycleRack(@Path("condoId") Long condoId,
                                                   @Path("bookingId") Long bookingId,
                                                   @Body JsonObject bodyJsObject);

    // Bicycle rack monthly usage
    @GET("https://condo-portal.example/portal/api/condos/{condoId}/bicycle-rack-bookings/condoUnitMonthlyUsage?viewFormat=EXTMAX")
    Call<BicycleRackMonthlyUsageDto> getBicycleMonthlyUsage(@Path("condoId") Long condoId);

    // Get deposit balance
    @GET("https://condo-portal.example/portal/api/condo-unit-deposits/deposit-login-user?viewFormat=EXTPUB")
    Call<JsonObject> getDepositBalance();

    // Get deposit records
    @GET("https://condo-portal.example/portal/api/condos/{condoId}/deposit-transaction-records?viewFormat=EXTMAX")
    Call<CreditBalanceInfo> getDepositTransactionRecords(@Path("condoId") Long condoId);

    // Get bicycle rack unlock
    @POST("https://condo-portal.example/portal/api/condos/{condoId}/bicycle-rack-bookings/book-and-unlock?viewFormat=EXTPUB")
    Call<BicycleRackRequest> getBicycleRackUnlock(@Path("condoId") Long condoId,
                                                  @Body JsonObject bodyJsObject);

    // Release booking bicycle rack
    @PUT("https://condo-portal.example/portal/api/condos/{condoId}/bicycle-rack-bookings/{bookingId}/release-booking")
    Call<BicycleRackBooking> getReleaseBooking(@Path("condoId") Long condoId,
                                               @Path("bookingId") Long bookingId,
                                               @Body JsonObject bodyJsObject);

    // Get bicycle rack detail
    @GET("https://condo-portal.example/portal/api/condos/{condoId}/bicycle-rack-bookings/{rackId}?viewFormat=EXTPUB")
    Call<BicycleRackRequest> getBicycleRackDetail(@Path("condoId") Long condoId,
                                                  @Path("rackId") Long rackId);

    // Submit Feedback
    @POST("https://condo-portal.example/portal/api/condos/{condoId}/fault-reports/")
    Call<JsonObject> submitReport(@Path("condoId") Long condoId,
                                  @Body RequestBody body);

    //Get all fault reports of the current user
    @GET("https://condo-portal.example/portal/api/condos/{condoId}/fault-reports/")
    Call<JsonObject> getAllFeedBack(@Path("condoId") Long condoId,
                                    @Query("userId") String userId,
                                    @Query("viewFormat") String viewFormat);

    /**
     * Fetches the intercom activation code for a unit and device installation. The URL already
     * carries viewFormat=EXTPUB, so Retrofit appends deviceInstallationId after it with '&'. For
     * example, condoId 5, unitId 12 and installation "abc" give
     * .../condos/5/condo-units/12/intercom-info/active-code?viewFormat=EXTPUB&deviceInstallationId=abc.
     * A null deviceInstallationId omits that query, leaving only the fixed one. The returned
     * JsonObject is left to the caller to read. The intercom id it may hold is what
     * getIntercomDeactivateCode needs as its path value.
     */
    @GET("https://condo-portal.example/portal/api/condos/{condoId}/condo-units/{unitId}/intercom-info/active-code?viewFormat=EXTPUB")
    Call<JsonObject> getIntercomActivateCode(@Path("condoId") Long condoId,
                                             @Path("unitId") Long unitId,
                                             @Query("deviceInstallationId") String deviceInstallationId);

    @PUT("https://condo-portal.example/portal/api/condos/{condoId}/condo-units/{unitId}/intercom-info/{intercomId}/deactivate")
    Call<JsonObject> getIntercomDeactivateCode(@Path("condoId") Long condoId,
                                               @Path("unitId") Long unitId,
                                               @Path("intercomId") Long intercomId,
                                               @Query("deviceInstallationId") String deviceInstallationId,
                                               @Body JsonObject bodyJsObject);

    // Get trusted devices
    @GET("https://condo-portal.example/portal/api/condos/{condoId}/condo-units/{unitId}/residents/{residentId}/trusted-devices")
    Call<JsonObject> getTrustedDevices(@Path("condoId") Long condoId,
                                       @Path("unitId") Long unitId,
                                       @Path("residentId") Long residentId,
                                       @Query("installationId") String name);

    // Get trusted devices, filtered by primary device flag
    @GET("https://condo-portal.example/portal/api/condos/{condoId}/condo-units/{unitId}/residents/{residentId}/trusted-devices")
    Call<JsonObject> getTrustedDevices(@Path("condoId") Long condoId,
                                       @Path("unitId") Long unitId,
                                       @Path("residentId") Long residentId,
                                       @Query("installationId") String name,
                                       @Query("isPrimaryDeivce") boolean isPrimaryDevice);

    //Get trusted device requests
    @GET("https://condo-portal.example/portal/api/condos/{condoId}/condo-units/{unitId}/residents/{residentId}/trusted-device-requests")
    Call<JsonObject> getTrustedDeviceRequests(@Path("condoId") Long condoId,
                                              @Path("unitId") Long unitId,
                                              @Path("residentId") Long residentId,
                                              @Query("associationCode") String associationCode);

    //Get trusted device requests
    @GET("https://condo-portal.example/portal/api/condos/{condoId}/condo-units/{unitId}/residents/{residentId}/trusted-device-requests")
    Call<JsonObject> getTrustedDeviceRequestsByUsername(@Path("condoId") Long condoId,
                                                        @Path("unitId") Long unitId,
                                                        @Path("residentId") Long residentId,
                                                        @Query("username") String username);

    // Send Trusted Device Request
    @POST("https://condo-portal.example/portal/api/condos/{condoId}/condo-units/{unitId}/residents/{residentId}/trusted-device-requests")
    Call<JsonObject> sendTrustedDeviceRequest(@Path("condoId") Long condoId,
                                              @Path("unitId") Long unitId,
                                              @Path("residentId") Long residentId,
                                              @Body JsonObject bodyJsObject);

    // Add trusted device
    @POST("https://condo-portal.example/portal/api/condos/{condoId}/condo-units/{unitId}/residents/{residentId}/trusted-devices")
    Call<JsonObject> updateTrustedDevice(@Path("condoId") Long condoId,
                                         @Path("unitId") Long unitId,
                                         @Path("residentId") Long residentId,
                                         @Body JsonObject bodyJsObject);

    // Update trusted device by id
    @PUT("https://condo-portal.example/portal/api/condos/{condoId}/condo-units/{unitId}/residents/{residentId}/trusted-devices/{deviceId}")
    Call<JsonObject> updateTrustedDeviceById(@Path("condoId") Long condoId,
                                             @Path("unitId") Long unitId,
                                             @Path("residentId") Long residentId,
                                             @Path("deviceId") Long deviceId,
                                             @Body JsonObject bodyJsObject);

    /**
     * Posts a laureate account registration to a separate host from every other endpoint here. It
     * works because the absolute URL replaces the Retrofit base URL for this one call. It carries
     * no condo, unit or resident path values, so the JsonObject body alone must hold all
     * registration data. Any headers or cookies attached by the shared HTTP client would also go
     * to this other host, so interceptor changes affect it too. Once an account exists, it is read
     * and updated through getLaureateAccount and updateLaureateAccount on the portal host, which
     * are scoped by resident.
     */
    @POST("https://admin.signup-partner.example/app/api/registrations")
    Call<JsonObject> signUpLaureateAccount(@Body JsonObject bodyJsObject);

    /**
     * Lists the smart devices available in a condo, with viewFormat fixed to EXTPUB in the URL.
     * Unlike most methods, the response is read straight into a DeviceDTO rather than a
     * JsonObject. That needs the converter on the Retrofit instance to map the JSON fields onto
     * that class. Fields the server sends but DeviceDTO lacks are simply not kept, and a response
     * that does not fit the class fails the call through the callback's onFailure. The device ids
     * it yields are the deviceId path values that putUnlockDevice expects.
     */
    @GET("https://condo-portal.example/portal/api/condos/{condoId}/smart-device/available-device?viewFormat=EXTPUB")
    Call<DeviceDTO> getAvailableDevices(@Path("condoId") Long condoId);

    /**
     * Unlocks one smart device with a PUT, sending the caller's JsonObject as the body and reading
     * the reply into a SmartDeviceDTO. Both condoId and deviceId are path values, so both must be
     * non-null. The fixed viewFormat=EXTPUB query stays in place after substitution, for example
     * .../condos/2/smart-device/9/unlock?viewFormat=EXTPUB. A non-2xx reply does not raise an
     * error. Instead Response.body() is null and the error payload sits in errorBody(), so callers
     * must check isSuccessful() before they read the DTO.
     */
    @PUT("https://condo-portal.example/portal/api/condos/{condoId}/smart-device/{deviceId}/unlock?viewFormat=EXTPUB")
    Call<SmartDeviceDTO> putUnlockDevice(@Path("condoId") Long condoId,
                                         @Path("deviceId") Long deviceId,
                                         @Body JsonObject bodyJsObject);

    @Multipart
    @POST("https://condo-portal.example/portal/api/condos/{condoId}/condo-units/{unitId}/visiting-events")
    Call<JsonObject> addEvent(@Path("condoId") Long condoId,
                              @Path("unitId") Long unitId,
                              @Part("uploadfile") RequestBody file,
                              @Part("fileName") String fileName,
                              @Part("contentType") String contentType,
                              @Part("checksum") String checksum,
                              @Body JsonObject bodyJsObject,
                              @Query("viewFormat") String viewFormatJ);

    @POST("https://condo-portal.example/portal/api/condos/{condoId}/condo-units/{unitId}/visiting-events")
    Call<JsonObject> addEvent(@Path("condoId") Long condoId,
                              @Path("unitId") Long unitId,
                              @Body RequestBody body);

    /**
     * Updates an existing visiting event by POSTing a caller-built RequestBody to the event's own
     * path, which differs from the PUT used by most other updates in this interface. The eventId
     * fills the last path segment, for example .../condos/3/condo-units/7/visiting-events/40.
     * Sending the body unconverted lets the caller reuse the same body-building code as the
     * RequestBody form of addEvent, including multipart bodies that carry an image file. Any image
     * that results is fetched later through getEventImage, which takes an already-encoded content
     * path.
     */
    @POST("https://condo-portal.example/portal/api/condos/{condoId}/condo-units/{unitId}/visiting-events/{eventId}")
    Call<JsonObject> updateEvent(@Path("condoId") Long condoId,
                                 @Path("unitId") Long unitId,
                                 @Path("eventId") Long eventId,
                                 @Body RequestBody body);

    // Get frequent visitors
    @GET("https://condo-portal.example/portal/api/condos/{condoId}/condo-units/{unitId}/frequent-visitors")
    Call<JsonObject> getFrequentVisitors(@Path("condoId") Long condoId,
                                         @Path("unitId") Long unitId,
                                         @Query("viewFormat") String viewFormat);

    // Adding frequent visitors
    @POST("https://condo-portal.example/portal/api/condos/{condoId}/condo-units/{unitId}/frequent-visitors")
    Call<JsonObject> addFrequentVisitor(@Path("condoId") Long condoId,
                                        @Path("unitId") Long unitId,
                                        @Body JsonObject bodyJsObject,
                                        @Query("viewFormat") String viewFormat);

    // Update frequent visitor
    @PUT("https://condo-portal.example/portal/api/condos/{condoId}/condo-units/{unitId}/frequent-visitors/{visitorId}")
    Call<JsonObject> updateFrequentVisitor(@Path("condoId") Long condoId,
                                           @Path("unitId") Long unitId,
                                           @Path("visitorId") Long visitorId,
                                           @Body JsonObject bodyJsObject,
                                           @Query("viewFormat") String viewFormat);

    // Remove visitor
    @DELETE("https://condo-portal.example/portal/api/condos/{condoId}/condo-units/{unitId}/frequent-visitors/{visitorId}")
    Call<JsonObject> removeFrequentVisitor(@Path("condoId") Long condoId,
                                           @Path("unitId") Long unitId,
                                           @Path("visitorId") Long visitorId,
                                           @Query("viewFormat") String viewFormat);

    // Designate a frequent visitor as suspended
    @PUT("https://condo-portal.example/portal/api/condos/{condoId}/condo-units/{unitId}/frequent-visitors/{visitorId}/suspension")
    Call<JsonObject> suspendFrequentVisitor(@Path("condoId") Long condoId,
                                            @Path("unitId") Long unitId,
                                            @Path("visitorId") Long visitorId,
                                            @Query("viewFormat") String viewFormat);

    // Designate a suspended visitor as re-activated
    @DELETE("https://condo-portal.example/portal/api/condos/{condoId}/condo-units/{unitId}/frequent-visitors/{visitorId}/suspension")
    Call<JsonObject> reactivateFrequentVisitor(@Path("condoId") Long condoId,
                                               @Path("unitId") Long unitId,
                                               @Path("visitorId") Long visitorId,
                                               @Query("viewFormat") String viewFormat);

    // Get frequent visitor frequencies
    @GET("https://condo-portal.example/portal/api/condos/{condoId}/condo-units/{unitId}/frequent-visitors/{visitorId}/frequencies")
    Call<JsonObject> getFrequentVisitorFrequencies(@Path("condoId") Long condoId,
                                                   @Path("unitId") Long unitId,
                                                   @Path("visitorId") Long visitorId,
                                                   @Query("viewFormat") String viewFormat);

    // Update frequencies of a frequent visitor
    @PUT("https://condo-portal.example/portal/api/condos/{condoId}/condo-units/{unitId}/frequent-visitors/{visitorId}/frequencies")
    Call<JsonObject> updateFrequentVisitorFrequencies(@Path("condoId") Long condoId,
                                                      @Path("unitId") Long unitId,
                                                      @Path("visitorId") Long visitorId,
                                                      @Body JsonArray bodyJsArray);

    // Get scenes
    @GET("https://condo-portal.example/portal/api/condos/{condoId}/condo-units/{unitId}/smartthings-scenes")
    Call<JsonObject> getSmartThingsScenes(@Path("condoId") Long condoId,
                                          @Path("unitId") Long unitId);

    //Run Scene by id
    @POST("https://condo-portal.example/portal/api/condos/{condoId}/condo-units/{unitId}/smartthings-scenes/{sceneId}/run")
    Call<JsonObject> runSmartThingsScene(@Path("condoId") Long condoId,
                                         @Path("unitId") Long unitId,
                                         @Path("sceneId") Long sceneId);

    //Get schedule configs
    @GET("https://condo-portal.example/portal/api/condos/{condoId}/condo-units/{unitId}/smartthings-devices/{smartThingDeviceId}/schedule-config-groups/{scheduleConfigGroupId}/schedule-configs")
    Call<JsonObject> getSmartThingsScheduleConfig(@Path("condoId") Long condoId,
                                                  @Path("unitId") Long unitId,
                                                  @Path("smartThingDeviceId") Long smartThingDeviceId,
                                                  @Path("scheduleConfigGroupId") Long scheduleConfigGroupId,
                                                  @Query("viewFormat") String viewFormat);

    //Copy schedule configs
    @POST("https://condo-portal.example/portal/api/condos/{condoId}/condo-units/{unitId}/smartthings-devices/{smartThingDeviceId}/schedule-config-groups/{scheduleConfigGroupId}/copy-schedules")
    Call<JsonObject> copySmartThingsScheduleConfigs(@Path("condoId") Long condoId,
                                                    @Path("unitId") Long unitId,
                                                    @Path("smartThingDeviceId") String smartThingDeviceId,
                                                    @Path("scheduleConfigGroupId") Long scheduleConfigGroupId,
                                                    @Query("viewFormat") String viewFormat);

    //Save scheduleconfigs
    @POST("https://condo-portal.example/portal/api/condos/{condoId}/condo-units/{unitId}/smartthings-devices/{smartThingDeviceId}/schedule-config-groups/{scheduleConfigGroupId}/save-schedules")
    Call<JsonObject> saveSmartThingsScheduleConfigs(@Path("condoId") Long condoId,
                                                    @Path("unitId") Long unitId,
                                                    @Path("smartThingDeviceId") String smartThingDeviceId,
                                                    @Path("scheduleConfigGroupId") Long scheduleConfigGroupId,
                                                    @Body JsonArray bodyJsArray,
                                                    @Query("viewFormat") String viewFormat);

    //Get smart devices
    @GET("https://condo-portal.example/portal/api/condos/{condoId}/condo-units/{unitId}/smartthings-devices")
    Call<JsonObject> getSmartThingsDevices(@Path("condoId") Long condoId,
                                           @Path("unitId") Long unitId,
                                           @Query("viewFormat") String viewFormat);

    //Refresh smartdevice
    @GET("https://condo-portal.example/portal/api/condos/{condoId}/condo-units/{unitId}/smartthings-devices/{smartThingDeviceId}/refresh")
    Call<JsonObject> refreshSmartThingsDevice(@Path("condoId") Long condoId,
                                              @Path("unitId") Long unitId,
                                              @Path("smartThingDeviceId") String smartThingDeviceId,
                                              @Query("viewFormat") String viewFormat);

    //Revise smartthings devices
    @PUT("https://condo-portal.example/portal/api/condos/{condoId}/condo-units/{unitId}/smartthings-devices/{smartThingDeviceId}")
    Call<JsonObject> updateSmartThingsDevice(@Path("condoId") Long condoId,
                                             @Path("unitId") Long unitId,
                                             @Path("smartThingDeviceId") String smartThingDeviceId,
                                             @Body JsonObject bodyJsObject,
                                             @Query("viewFormat") String viewFormat);

    //Create Schedule Config Groups
    @POST("https://condo-portal.example/portal/api/condos/{condoId}/condo-units/{unitId}/smartthings-devices/{smartThingDeviceId}/generate-schedule-groups")
    Call<JsonObject> createSmartThingsScheduleConfigGroups(@Path("condoId") Long condoId,
                                                           @Path("unitId") Long unitId,
                                                           @Path("smartThingDeviceId") String smartThingDeviceId,
                                                           @Query("viewFormat") String viewFormat);

    //Check trusted device association
    @GET("https://condo-portal.example/portal/api/condos/{condoId}/condo-units/{unitId}/residents/{residentId}/trusted-device-requests/associate-check")
    Call<JsonObject> getDrarezaDeviceAssociateCheck(@Path("condoId") Long condoId,
                                                     @Path("unitId") Long unitId,
                                                     @Path("residentId") Long residentId);

    // Update sqheduledconfigs
    @PUT("https://condo-portal.example/portal/api/condos/{condoId}/condo-units/{unitId}/smartthings-devices/{smartThingDeviceId}/schedule-config-groups/{scheduleConfigGroupId}")
    Call<JsonObject> updateSmartThingsScheduleConfigGroup(@Path("condoId") Long condoId,
                                                          @Path("unitId") Long unitId,
                                                          @Path("smartThingDeviceId") Long smartThingDeviceId,
                                                          @Path("scheduleConfigGroupId") Long scheduleConfigGroupId,
                                                          @Body JsonObject bodyJsObject,
                                                          @Query("viewFormat") String viewFormat);

    // Remind invitation
    @GET("https://condo-portal.example/portal/api/condos/{condoId}/condo-units/{unitId}/visiting-events/{eventId}/event-invitations/{invitationId}/remind")
    Call<JsonObject> remindInvitation(@Path("condoId") Long condoId,
                                      @Path("unitId") Long unitId,
                                      @Path("eventId") Long eventId,
                                      @Path("invitationId") Long invitationId);
}
