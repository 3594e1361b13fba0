package api

import app.permissions.PagedResult
import condo.FaultReport
import model.SystemConfigEntry
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import util.EntityListResponse

/**
 * Feedback (fault reports) of a condo: a resident's reports, one report, the subjects to pick from
 * and a new report with its photos.
 */
interface FeedbackApiService {

    /** The user's open reports ([active]) or the closed ones. */
    @GET("api/condos/{condoId}/fault-reports")
    fun getFeedbackList(
        @Path("condoId") condoId: Long,
        @Query("userId") userName: String?,
        @Query("active") active: Boolean
    ): Call<PagedResult<FaultReport>>

    @GET("api/condos/{condoId}/fault-reports/{id}")
    fun getFeedbackDetails(
        @Path("condoId") condoId: Long,
        @Path("id") id: Long
    ): Call<PagedResult<FaultReport>>

    @GET("api/condos/{condoId}/system-configurations/name/{name}")
    fun getSystemConfig(
        @Path("condoId") condoId: Long,
        @Path("name") name: String
    ): Call<EntityListResponse<SystemConfigEntry>>

    /** A multipart form: the report's fields and its photos as "uploadfiles". */
    @POST("api/condos/{condoId}/fault-reports")
    fun submitFeedback(
        @Path("condoId") condoId: Long,
        @Body body: MultipartBody
    ): Call<EntityListResponse<FaultReport>>
}
