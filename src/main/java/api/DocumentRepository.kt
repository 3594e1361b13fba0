package api

import app.permissions.PagedResult
import condo.Announcement
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * The condo handbook: the documents filed under one handbook category of a block.
 */
interface DocumentRepository {

    @GET("api/condos/{condoId}/blocks/{blockCode}/handbook-categories/{categoryId}/documents")
    fun fetchDocument(
        @Path("condoId") condoId: Long,
        @Path("blockCode") blockCode: String,
        @Path("categoryId") categoryId: Long
    ): Call<PagedResult<Announcement>>
}
