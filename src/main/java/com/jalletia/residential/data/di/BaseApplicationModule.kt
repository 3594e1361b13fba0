/*
 * Builds the networking stack the feature modules share: two OkHttp clients that differ only in
 * connect timeout, each wrapped by its own Retrofit with Gson conversion and the same condo base
 * URL. It also provides singleton Retrofit services and helpers such as SessionStore, which the
 * session interceptors receive. A request from a Retrofit service passes ConnectivityInterceptor,
 * AddCookiesInterceptor and RememberMeInterceptor in that order before reaching the network. The
 * client and Retrofit providers carry no scope, so Hilt builds a fresh client and Retrofit for
 * each consumer, while the @Singleton service providers keep each service, and the client it
 * captured, for the app's lifetime.
 */
package com.jalletia.residential.data.di

import android.content.Context
import api.CommunityApiService
import api.EVChargingApiService
import api.KeyCollectionApiService
import api.NewsApiService
import api.NotificationsApiService
import api.SeasonParkingApiService
import api.UserApiService
import app.ui.base.AuthenticationApi as BaseActivityApiService
import config.AppBuildConfig
import app.config.AppConfig
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import app.session.AddCookiesInterceptor
import app.session.ConnectivityInterceptor
import app.session.RememberMeInterceptor
import java.util.concurrent.TimeUnit
import javax.inject.Qualifier
import javax.inject.Singleton
import app.authentication.AuthenticationApi as LoginApiService
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import profileapi.ProfileApiService
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import app.permissions.DeviceUtils
import app.permissions.SessionStore

/**
 * Hilt instantiates this class because its providers are member functions that read the timeout
 * and limit fields below.
 */
@Module
@InstallIn(SingletonComponent::class)
internal class BaseApplicationModule {

    /** The two clients and the two Retrofits, told apart as the generated factories record them. */
    @Qualifier annotation class OkhttpDefault
    @Qualifier annotation class OkhttpDoubled
    /**
     * RetrofitDefault is built over the OkhttpDefault client and RetrofitDoubled over the
     * OkhttpDoubled client, as the Retrofit providers below wire them.
     */
    @Qualifier annotation class RetrofitDefault
    @Qualifier annotation class RetrofitDoubled

    /**
     * Set on each built client's dispatcher, which runs at most this many enqueued calls at once.
     * With 1, three enqueued calls run one after another while two wait in the queue. Synchronous
     * execute() calls are not counted against this limit.
     */
    val maxRequests: Int = 1

    /**
     * Connect timeout in seconds for the default client.
     */
    val connectTimeout: Long = 10

    /**
     * Connect timeout in seconds for the doubled client, twice the default connect timeout of 10.
     */
    val doubledConnectTimeout: Long = 20

    /**
     * Read and write timeouts, both 30 seconds, are the same for both clients.
     */
    val readTimeout: Long = 30

    val writeTimeout: Long = 30

    /**
     * Base URL of the condo REST backend: the system property "condo.baseUrl" when set, else the
     * portal. Read on each Retrofit build.
     */
    val condoBaseUrl: String
        get() = System.getProperty("condo.baseUrl", "https://portal.residence.example/app/")

    @Provides
    internal fun getHttpLoggingInterceptor(): HttpLoggingInterceptor {
        // BODY level logs the headers and full bodies of requests and responses.
        return HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY }
    }

    @Provides
    @OkhttpDefault
    internal fun provideOkHttpClient(
        @ApplicationContext context: Context,
        sessionStore: SessionStore,
        httpLoggingInterceptor: HttpLoggingInterceptor,
        buildConfig: AppBuildConfig
    ) = OkHttpClient.Builder().apply {
        // Application interceptors run in the order they were added on the way out and in reverse
        // on the response, so the connectivity check sees the request before the two session
        // interceptors do.
        addInterceptor(ConnectivityInterceptor(context))
        addInterceptor(AddCookiesInterceptor(sessionStore))
        addInterceptor(RememberMeInterceptor(sessionStore))
        connectTimeout(connectTimeout, TimeUnit.SECONDS)
        readTimeout(readTimeout, TimeUnit.SECONDS)
        writeTimeout(writeTimeout, TimeUnit.SECONDS)
        // Retries on connection failure and redirect following are switched on explicitly,
        // including redirects that cross between HTTP and HTTPS.
        retryOnConnectionFailure(true)
        followRedirects(true)
        followSslRedirects(true)
    }.build().also { client ->
        client.dispatcher.maxRequests = maxRequests
    }

    /**
     * Same interceptor chain and settings as the default client, except that the connect timeout
     * is doubledConnectTimeout, 20 seconds.
     */
    @Provides
    @OkhttpDoubled
    internal fun provideOkhttpDoubledClient(
        @ApplicationContext context: Context,
        sessionStore: SessionStore,
        httpLoggingInterceptor: HttpLoggingInterceptor,
        buildConfig: AppBuildConfig
    ) = OkHttpClient.Builder().apply {
        addInterceptor(ConnectivityInterceptor(context))
        addInterceptor(AddCookiesInterceptor(sessionStore))
        addInterceptor(RememberMeInterceptor(sessionStore))
        connectTimeout(doubledConnectTimeout, TimeUnit.SECONDS)
        readTimeout(readTimeout, TimeUnit.SECONDS)
        writeTimeout(writeTimeout, TimeUnit.SECONDS)
        retryOnConnectionFailure(true)
        followRedirects(true)
        followSslRedirects(true)
    }.build().also { client ->
        client.dispatcher.maxRequests = maxRequests
    }

    @Provides
    @RetrofitDefault
    internal fun provideRetrofit(
        @OkhttpDefault okHttpClient: OkHttpClient,
        buildConfig: AppBuildConfig
    ): Retrofit {
        return Retrofit.Builder().apply {
            // condoBaseUrl is read at each build. Retrofit rejects a base URL whose path does not
            // end in "/", so an override through the system property must keep the trailing slash.
            baseUrl(condoBaseUrl)
            addConverterFactory(GsonConverterFactory.create())
            client(okHttpClient)
        }.build()
    }

    /**
     * Same as provideRetrofit but over the doubled client. In ApplicationModule it is used only
     * for the smart-controls service.
     */
    @Provides
    @RetrofitDoubled
    internal fun provideRetrofitDoubled(
        @OkhttpDoubled okHttpClient: OkHttpClient,
        buildConfig: AppBuildConfig
    ): Retrofit {
        return Retrofit.Builder().apply {
            baseUrl(condoBaseUrl)
            addConverterFactory(GsonConverterFactory.create())
            client(okHttpClient)
        }.build()
    }

    @Provides
    @Singleton
    fun provideBaseActivityApiService(@RetrofitDefault retrofit: Retrofit): BaseActivityApiService =
        retrofit.create(BaseActivityApiService::class.java)

    /**
     * One shared AppBuildConfig; Hilt resolves it before any provider that lists it as a
     * parameter.
     */
    @Provides
    @Singleton
    fun provideBuildConfig() = AppBuildConfig()

    @Provides
    @Singleton
    fun provideCommonBuildConfig(buildConfig: AppBuildConfig) = AppConfig()

    @Provides
    @Singleton
    fun provideCommunityApiService(@RetrofitDefault retrofit: Retrofit): CommunityApiService =
        retrofit.create(CommunityApiService::class.java)

    @Provides
    @Singleton
    fun provideDeviceUtils() = DeviceUtils()

    @Provides
    @Singleton
    fun provideEVChargingApiService(@RetrofitDefault retrofit: Retrofit): EVChargingApiService =
        retrofit.create(EVChargingApiService::class.java)

    @Provides
    @Singleton
    fun provideKeyCollectionApiService(@RetrofitDefault retrofit: Retrofit): KeyCollectionApiService =
        retrofit.create(KeyCollectionApiService::class.java)

    @Provides
    @Singleton
    fun provideLoginApiService(@RetrofitDefault retrofit: Retrofit): LoginApiService =
        retrofit.create(LoginApiService::class.java)

    @Provides
    @Singleton
    fun provideNewsApiService(@RetrofitDefault retrofit: Retrofit): NewsApiService = retrofit.create(NewsApiService::class.java)

    @Provides
    @Singleton
    fun provideNotificationsApiService(@RetrofitDefault retrofit: Retrofit): NotificationsApiService =
        retrofit.create(NotificationsApiService::class.java)

    @Provides
    @Singleton
    fun provideProfileApiService(@RetrofitDefault retrofit: Retrofit): ProfileApiService = retrofit.create(ProfileApiService::class.java)

    @Provides
    @Singleton
    fun provideSeasonParkingApiService(@RetrofitDefault retrofit: Retrofit): SeasonParkingApiService =
        retrofit.create(SeasonParkingApiService::class.java)

    /**
     * SessionStore is built from the application context and shared. The interceptors of both
     * clients and the managers in ApplicationModule all receive this same instance.
     */
    @Provides
    @Singleton
    fun provideSessionStore(
        @ApplicationContext context: Context,
        buildConfig: AppBuildConfig
    ) = SessionStore(context)

    @Provides
    @Singleton
    fun provideUserApiService(@RetrofitDefault retrofit: Retrofit): UserApiService = retrofit.create(UserApiService::class.java)

}
