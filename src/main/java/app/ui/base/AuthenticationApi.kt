/*
 * Retrofit interface fetching one fixed authentication record as raw JSON.
 */
package app.ui.base

import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.http.GET

interface AuthenticationApi {

    @GET("api/authentications/123")

    fun getAuthentication(): Call<JsonObject>
}
