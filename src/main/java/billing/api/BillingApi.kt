/*
 * Declares Retrofit endpoints for a condo unit's deposit transactions and invoices, all nested
 * under condo and unit ids. Each method returns an unexecuted Call that the caller must execute or
 * enqueue. Every response, including single-record lookups, is wrapped in PagedResult. The
 * viewFormat value is fixed in each URL, and resident-scoped calls add a residentId path segment.
 */
package billing.api

import app.permissions.PagedResult
import app.model.DepositSummary
import app.model.DepositTransaction
import app.model.Invoice
import com.google.gson.JsonObject
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface BillingApi {

    /**
     * The three Long ids fill the path template, for example condoId 4, condoUnitId 12 and
     * transactionId 90 give
     * api/condos/4/condo-units/12/deposit-transaction-records/90?viewFormat=EXTMAX.
     */
    @GET("api/condos/{condoId}/condo-units/{condoUnitId}/deposit-transaction-records/{transactionId}?viewFormat=EXTMAX")
    fun getDepositTransaction(
        @Path("condoId") condoId: Long,
        @Path("condoUnitId") condoUnitId: Long,
        @Path("transactionId") transactionId: Long
    ): Call<PagedResult<DepositTransaction>>

    /**
     * The search parameters travel as a raw RequestBody, so the caller serializes the content and
     * sets its media type before calling.
     */
    @POST("api/condos/{condoId}/condo-units/{condoUnitId}/residents/{residentId}/deposit-transaction-records?viewFormat=EXTPUB")
    fun searchDepositTransactions(
        @Path("condoId") condoId: Long,
        @Path("condoUnitId") condoUnitId: Long,
        @Path("residentId") residentId: Long,
        @Body body: RequestBody
    ): Call<PagedResult<DepositTransaction>>

    /**
     * The summary, like the single-record lookups, arrives wrapped in PagedResult, so callers
     * unwrap it the same way as a list.
     */
    @GET("api/condos/{condoId}/condo-units/{condoUnitId}/residents/{residentId}/deposit-transaction-records/summary?viewFormat=EXTPUB")
    fun getDepositSummary(
        @Path("condoId") condoId: Long,
        @Path("condoUnitId") condoUnitId: Long,
        @Path("residentId") residentId: Long
    ): Call<PagedResult<DepositSummary>>

    /**
     * This path is shared with listDepositTransactionsFrom; this method pages by page and size
     * instead of sending from.
     */
    @GET("api/condos/{condoId}/condo-units/{condoUnitId}/deposit-transaction-records?viewFormat=MAX")
    fun listDepositTransactions(
        @Path("condoId") condoId: Long,
        @Path("condoUnitId") condoUnitId: Long,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): Call<PagedResult<DepositTransaction>>

    /**
     * Retrofit appends from after the fixed query, for example from 1500 gives
     * ...deposit-transaction-records?viewFormat=MAX&from=1500.
     */
    @GET("api/condos/{condoId}/condo-units/{condoUnitId}/deposit-transaction-records?viewFormat=MAX")
    fun listDepositTransactionsFrom(
        @Path("condoId") condoId: Long,
        @Path("condoUnitId") condoUnitId: Long,
        @Query("from") from: Long
    ): Call<PagedResult<DepositTransaction>>

    /**
     * isPendingPayment is a non-null Boolean, so every request sends it as true or false along
     * with page and size.
     */
    @GET("api/condos/{condoId}/condo-units/{condoUnitId}/invoices?viewFormat=PUB")
    fun getInvoices(
        @Path("condoId") condoId: Long,
        @Path("condoUnitId") condoUnitId: Long,
        @Query("isPendingPayment") isPendingPayment: Boolean,
        @Query("page") page: Int,
        @Query("size") size: Int
        ): Call<PagedResult<Invoice>>

    @GET("api/condos/{condoId}/condo-units/{condoUnitId}/invoices/{invoiceId}?viewFormat=EXTPUB")
    fun getInvoice(
        @Path("condoId") condoId: Long,
        @Path("condoUnitId") condoUnitId: Long,
        @Path("invoiceId") invoiceId: Long
    ): Call<PagedResult<Invoice>>

    /**
     * Payment is a PUT scoped to the paying resident, and its body is a Gson JsonObject whose
     * fields the caller assembles directly.
     */
    @PUT("api/condos/{condoId}/condo-units/{condoUnitId}/residents/{residentId}/invoices/{invoiceId}/pay?viewFormat=EXTPUB")
    fun payInvoice(
        @Path("condoId") condoId: Long,
        @Path("condoUnitId") condoUnitId: Long,
        @Path("residentId") residentId: Long,
        @Path("invoiceId") invoiceId: Long,
        @Body body: JsonObject
    ) : Call<PagedResult<Invoice>>
}
