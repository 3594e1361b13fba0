/*
 * Retrofit PUT whose complete target URL the caller passes per request, with a JSON body.
 */
package app.activation

import app.permissions.PagedResult
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.PUT
import retrofit2.http.Url

interface ActivationApi {

    @PUT("")
    fun requestActivation(
        @Url url: String,
        @Body requestJson: JsonObject
    ): Call<PagedResult<JsonObject>>
}
