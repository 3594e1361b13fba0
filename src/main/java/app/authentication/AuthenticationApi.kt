/*
 * Retrofit declarations for sign-in, session lookup, OTP self-registration, unit pairing, resident
 * account reads and credential change requests. Each method returns an unexecuted Call, so the
 * caller decides whether to enqueue or execute it. Path placeholders such as {condoId} and
 * {accountId} are filled from Long arguments. The sign-in and register calls send an apiVersion
 * header and parse a SessionProfile, while most condo-scoped calls wrap their reply in
 * PagedResult.
 */
package app.authentication

import app.model.AccountInfo
import app.model.SessionProfile
import app.permissions.PagedResult
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface AuthenticationApi {

    @POST("api/authentications")
    fun createAuthentication(
        @Header("apiVersion") apiVersion: String,
        @Body authParams: JsonObject
    ): Call<SessionProfile>

    /**
     * The id in the path is a constant, so this request never varies with the caller.
     */
    @GET("api/authentications/1")
    fun fetchAuthenticationDetails(): Call<SessionProfile>


    /**
     * Despite its name, this issues a DELETE on a fixed authentication path and returns raw JSON.
     */
    @DELETE("api/authentications/123")
    fun fetchAuthentication(): Call<JsonObject>

    /**
     * The configuration name and the PUB view format are fixed in the URL; the argument binds only
     * {condoId}.
     */
    @GET("api/condos/{condoId}/system-configurations/public/name/SUPPORTED_COUNTRY_CODES?viewFormat=PUB")
    fun getSupportedCountryCodes(@Path ("condoId") condolId: Long):  Call<PagedResult<JsonObject>>


    @POST("api/condos/{condoId}/self-register/verify-otp")
    fun verifySelfRegisterOtp(
        @Path("condoId") condoId: Long,
        @Body body: JsonObject,
    ): Call<PagedResult<JsonObject>>


    @POST("api/condos/{condoId}/self-register/request-otp")
    fun requestSelfRegisterOtp(
        @Path("condoId") condoId: Long,
        @Body body: JsonObject,
    ): Call<PagedResult<JsonObject>>

    @POST("api/condos/{condoId}/self-register/register")
    fun registerSelfRegistration(
        @Header("apiVersion") apiVersion: String,
        @Path("condoId") condoId: Long,
        @Body requestJson: JsonObject,
    ): Call<SessionProfile>


    /**
     * Posts to the same path as verifyMainUser, so only the JSON body the caller builds tells the
     * two requests apart.
     */
    @POST("api/condos/{condoId}/self-register/pair")
    fun pairSelfRegistration(
        @Path("condoId") condoId: Long,
        @Body requestJson: JsonObject,
    ): Call<PagedResult<JsonObject>>

    /**
     * The same pairing, with the unit's QR code ("uuid") and the condo code: pairs the account as
     * the unit's main user.
     */
    @POST("api/condos/{condoId}/self-register/pair")
    fun verifyMainUser(
        @Path("condoId") condoId: Long,
        @Body requestJson: JsonObject,
    ): Call<PagedResult<JsonObject>>

    /**
     * isPending=true is fixed in the query, so only pending requests are asked for.
     */
    @GET("api/condos/{condoId}/resident-accounts/{accountId}/pairing-requests?viewFormat=EXTPUB&isPending=true")
    fun getPairingRequests(
        @Path("condoId") condoId: Long,
        @Path("accountId") accountId: Long
    ): Call<PagedResult<JsonObject>>

    @GET("api/resident-accounts/{accountId}?viewFormat=EXTMAX")
    fun getResidentAccount(
        @Path("accountId") accountId: Long
    ): Call<PagedResult<AccountInfo>>

    @POST("api/credential-change-requests")
    fun createCredentialChangeRequest(
        @Body requestJson: JsonObject
    ): Call<JsonObject>
}
