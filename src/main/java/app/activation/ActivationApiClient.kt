/*
 * Builds the Retrofit service for activation calls on top of the shared MobileAccessManager.
 * Construction first makes sure that manager exists and carries the current global config, so
 * MobileAccessManager.config must be set before any instance is created. If it is not set,
 * requireNotNull throws IllegalArgumentException with the given message. The resulting apiService
 * is fixed for the client's lifetime.
 */
package app.activation

import app.mobileaccess.ActivationLoggerHolder
import mobileaccess.MobileAccessManager
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class ActivationApiClient() {

    val apiService: ActivationApi

    init {
        val config = requireNotNull(MobileAccessManager.config) {
            "Mobile Access Manager requires configuration"
        }
        // Creates the shared controller on first use, otherwise refreshes its configuration.
        MobileAccessManager.instance?.let {
            ActivationLoggerHolder.logger.debug { "Refreshing Mobile Access Manager Config" }
            it.activationConfig = MobileAccessManager.config!!
        } ?: run {
            MobileAccessManager.instance = MobileAccessManager(config)
            ActivationLoggerHolder.logger.debug { "Create Mobile Access Manager by Config" }
        }

        // Both non-null assertions throw NullPointerException when the configuration has no
        // credential. Retrofit's builder takes this value as its OkHttpClient, so every request
        // made through apiService goes through that client.
        val credential = MobileAccessManager.instance!!.activationConfig.credential!!
        val retrofit = Retrofit.Builder()
            .baseUrl("https://condo-portal.example")
            .addConverterFactory(GsonConverterFactory.create())
            .client(credential)
            .build()
        apiService = retrofit.create(ActivationApi::class.java)
    }

    companion object {
        var instance: ActivationApiClient? = null
        val lock = Any()
    }
}
