package app.ui.base

import com.google.gson.JsonObject

interface AuthenticationApi {

    /**
     * The path is fixed, and no caller value is added to it.
     */
    @ri.b_2("api/authentications/123")

    fun getAuthentication(): pi.b_2<JsonObject>
}
