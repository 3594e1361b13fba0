/*
 * A two-step lookup: getHandbook lists a block's categories. The id of the chosen Category then
 * goes, with the same condoId and blockCode, to fetchDocument.
 */
package api

import app.permissions.PagedResult
import condo.Announcement
import condo.Category
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * The condo handbook: a block's handbook categories and the documents filed under each.
 */
interface DocumentRepository {

    /**
     * Here blockCode is a path segment, not a query value as in the other services.
     */
    @GET("api/condos/{condoId}/blocks/{blockCode}/handbook-categories")
    fun getHandbook(
        @Path("condoId") condoId: Long,
        @Path("blockCode") blockCode: String
    ): Call<PagedResult<Category>>

    /**
     * The documents come back typed as Announcement entities inside a PagedResult.
     */
    @GET("api/condos/{condoId}/blocks/{blockCode}/handbook-categories/{categoryId}/documents")
    fun fetchDocument(
        @Path("condoId") condoId: Long,
        @Path("blockCode") blockCode: String,
        @Path("categoryId") categoryId: Long
    ): Call<PagedResult<Announcement>>
}
