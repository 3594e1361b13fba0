/*
 * Builds and holds the application-wide object graph, starting from four modules passed to the
 * constructor and adding one lazily built, cached provider per binding. Each provider field wraps
 * a SwitchingProvider whose numeric id picks a case in its get() switch. That case calls a module
 * factory method and pulls its inputs from other provider fields or from the uncached OkHttp and
 * Retrofit helper methods. Static accessors hand the modules, providers and network objects to
 * other classes, and two builder methods pass this instance to activity-retained and service
 * component builders. Construction, including initialize, must finish before any provider is read.
 */
package com.jalletia.residential;

import app.config.MobileAccessController;
import app.config.ServerConfig;

import app.api.CondoApi;

import navigation.AccessNavigator;

import api.CommunityApiService;
import api.DocumentRepository;
import api.EVChargingApiService;
import api.FeedbackApiService;
import api.KeyCollectionApiService;
import api.NotificationsApiService;
import api.SeasonParkingApiService;
import api.UserApiService;


import app.defaults.Constants;

import api.BookingApi;

import com.jalletia.resi_login.data.di.LoginModule;
import com.jalletia.resi_login.data.di.LoginModule_ProvideCryptographyManagerFactory;
import com.jalletia.residential.data.di.ApplicationModule;
import com.jalletia.residential.data.di.ApplicationModule_ProvideAccessApiServiceFactory;
import com.jalletia.residential.data.di.ApplicationModule_ProvideAccessBuildConfigFactory;
import com.jalletia.residential.data.di.ApplicationModule_ProvideAccessManagerFactory;
import com.jalletia.residential.data.di.ApplicationModule_ProvideBookingApiServiceFactory;
import com.jalletia.residential.data.di.ApplicationModule_ProvideBookingBuildConfigFactory;
import com.jalletia.residential.data.di.ApplicationModule_ProvideFeedbackApiServiceFactory;
import com.jalletia.residential.data.di.ApplicationModule_ProvideHandbookApiServiceFactory;
import com.jalletia.residential.data.di.ApplicationModule_ProvideLoginBuildConfigFactory;
import com.jalletia.residential.data.di.ApplicationModule_ProvideMobileAccessManagerInstanceFactory;
import com.jalletia.residential.data.di.ApplicationModule_ProvideProfileBuildConfigFactory;
import com.jalletia.residential.data.di.ApplicationModule_ProvideSmartControlsApiServiceFactory;
import com.jalletia.residential.data.di.ApplicationModule_ProvideSmartControlsBuildConfigFactory;
import com.jalletia.residential.data.di.ApplicationModule_ProvideSmartControlsFirebaseDatabaseFactory;
import com.jalletia.residential.data.di.ApplicationModule_ProvideSmartControlsManagerFactory;
import com.jalletia.residential.data.di.ApplicationModule_ProvideVisitorApiServiceFactory;
import com.jalletia.residential.data.di.ApplicationModule_ProvideVisitorBuildConfigFactory;
import com.jalletia.residential.data.di.ApplicationModule_ProvideWalletApiServiceFactory;
import com.jalletia.residential.data.di.ApplicationModule_ProvideWalletBuildConfigFactory;
import com.jalletia.residential.data.di.BaseApplicationModule;
import com.jalletia.residential.data.di.BaseApplicationModule_GetHttpLoggingInterceptor$app_parkplaceReleaseFactory;
import com.jalletia.residential.data.di.BaseApplicationModule_ProvideBaseActivityApiServiceFactory;
import com.jalletia.residential.data.di.BaseApplicationModule_ProvideBuildConfigFactory;
import com.jalletia.residential.data.di.BaseApplicationModule_ProvideCommonBuildConfigFactory;
import com.jalletia.residential.data.di.BaseApplicationModule_ProvideCommunityApiServiceFactory;
import com.jalletia.residential.data.di.BaseApplicationModule_ProvideDeviceUtilsFactory;
import com.jalletia.residential.data.di.BaseApplicationModule_ProvideEVChargingApiServiceFactory;
import com.jalletia.residential.data.di.BaseApplicationModule_ProvideKeyCollectionApiServiceFactory;
import com.jalletia.residential.data.di.BaseApplicationModule_ProvideLoginApiServiceFactory;
import com.jalletia.residential.data.di.BaseApplicationModule_ProvideNotificationsApiServiceFactory;
import com.jalletia.residential.data.di.BaseApplicationModule_ProvideOkHttpClient$app_parkplaceReleaseFactory;
import com.jalletia.residential.data.di.BaseApplicationModule_ProvideOkhttpDoubledClient$app_parkplaceReleaseFactory;
import com.jalletia.residential.data.di.BaseApplicationModule_ProvideProfileApiServiceFactory;
import com.jalletia.residential.data.di.BaseApplicationModule_ProvideRetrofit$app_parkplaceReleaseFactory;
import com.jalletia.residential.data.di.BaseApplicationModule_ProvideRetrofitDoubled$app_parkplaceReleaseFactory;
import com.jalletia.residential.data.di.BaseApplicationModule_ProvideSeasonParkingApiServiceFactory;
import com.jalletia.residential.data.di.BaseApplicationModule_ProvideSessionStoreFactory;
import com.jalletia.residential.data.di.BaseApplicationModule_ProvideUserApiServiceFactory;

import app.config.AppConfig;

import config.AppBuildConfig;

import app.crypto.CryptographyManager;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;


import java.util.Collections;
import java.util.Set;

import javax.inject.Provider;

import app.authentication.AuthenticationApi;


import mobileaccess.MobileAccessManager;

import okhttp3.OkHttpClient;

import config.ProfileConfig;

import profileapi.ProfileApiService;

import com.google.firebase.database.FirebaseDatabase;

import retrofit2.Retrofit;

import drareza.device.DrarezaConfig;
import drareza.device.DrarezaDeviceManager;

import app.smarthome.SmartHomeApi;

import app.permissions.DeviceUtils;
import app.permissions.SessionStore;


import api.ApiService;


import billing.api.BillingApi;

/**
 * Implements the Hilt singleton component with four module fields and thirty-two provider fields,
 * numbered 0 to 31. Nothing is built until a provider's get() is first called, and from then on
 * that value is reused for the life of this component. The OkHttp clients and Retrofit instances
 * made by the private helpers are not kept in any field.
 */
final class DaggerApp_HiltComponents_SingletonC$SingletonCImpl extends App_HiltComponents$SingletonC {
    /**
     * Alias for this, passed to every SwitchingProvider and child builder so they can reach the
     * module and provider fields. Field initializers run before the constructor body, so
     * initialize can already hand it out.
     */
    private final DaggerApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl = this;

    /**
     * The module instances are read on every build rather than once. Each factory call in get()
     * and each client helper passes one of them as the receiver of the provide method.
     */
    private final ApplicationModule applicationModule;

    private final BaseApplicationModule baseApplicationModule;

    private final ApplicationContextModule applicationContextModule;

    /**
     * Only case 7, the CryptographyManager binding, reads this module.
     */
    private final LoginModule loginModule;

    /**
     * These fields are not final because initialize assigns them instead of the declaration. Each
     * holds a DoubleCheck wrapper, so get() builds the value on the first call and returns that
     * same instance afterwards.
     */
    private Provider<ServerConfig> provideAccessBuildConfigProvider;

    private Provider<MobileAccessController> provideAccessManagerProvider;

    private Provider<SessionStore> provideSessionStoreProvider;

    private Provider<AppBuildConfig> provideBuildConfigProvider;

    /**
     * Four fields share the AppConfig type: wallet, visitor, login and common, with ids 11, 10, 6
     * and 4. Each calls a different module method and keeps its own cache. The field a caller
     * reads, not the type, decides which configuration it gets.
     */
    private Provider<AppConfig> provideWalletBuildConfigProvider;

    private Provider<AppConfig> provideVisitorBuildConfigProvider;

    private Provider<Constants> provideBookingBuildConfigProvider;

    private Provider<AppConfig> provideLoginBuildConfigProvider;

    private Provider<CryptographyManager> provideCryptographyManagerProvider;

    private Provider<MobileAccessManager> provideMobileAccessManagerInstanceProvider;

    private Provider<CondoApi> provideAccessApiServiceProvider;

    /**
     * Two bindings share the simple name AuthenticationApi but come from different packages. This
     * one is id 14 and the app.ui.base one is id 16, and both are built on the default Retrofit.
     */
    private Provider<AuthenticationApi> provideLoginApiServiceProvider;

    private Provider<app.ui.base.AuthenticationApi> provideBaseActivityApiServiceProvider;

    private Provider<UserApiService> provideUserApiServiceProvider;

    private Provider<BookingApi> provideBookingApiServiceProvider;

    private Provider<EVChargingApiService> provideEVChargingApiServiceProvider;

    private Provider<FeedbackApiService> provideFeedbackApiServiceProvider;

    private Provider<SmartHomeApi> provideSmartControlsApiServiceProvider;

    private Provider<AppConfig> provideCommonBuildConfigProvider;

    private Provider<DrarezaConfig> provideSmartControlsBuildConfigProvider;

    private Provider<BillingApi> provideWalletApiServiceProvider;

    private Provider<ProfileApiService> provideProfileApiServiceProvider;

    private Provider<ProfileConfig> provideProfileBuildConfigProvider;

    private Provider<KeyCollectionApiService> provideKeyCollectionApiServiceProvider;

    private Provider<SeasonParkingApiService> provideSeasonParkingApiServiceProvider;

    private Provider<CommunityApiService> provideCommunityApiServiceProvider;

    private Provider<DocumentRepository> provideHandbookApiServiceProvider;

    private Provider<FirebaseDatabase> provideSmartControlsFirebaseDatabaseProvider;

    private Provider<NotificationsApiService> provideNotificationsApiServiceProvider;

    private Provider<ApiService> provideVisitorApiServiceProvider;

    private Provider<DrarezaDeviceManager> provideSmartControlsManagerProvider;

    private Provider<DeviceUtils> provideDeviceUtilsProvider;

    /**
     * The constructor is private, so instances come only through the overload below. It stores the
     * modules before calling initialize, so every provider created there finds them in place once
     * it is resolved.
     */
    private DaggerApp_HiltComponents_SingletonC$SingletonCImpl(ApplicationContextModule applicationContextModuleParam,
            ApplicationModule applicationModuleParam,
            BaseApplicationModule baseApplicationModuleParam,
            LoginModule loginModuleParam) {
      this.applicationModule = applicationModuleParam;
      this.baseApplicationModule = baseApplicationModuleParam;
      this.applicationContextModule = applicationContextModuleParam;
      this.loginModule = loginModuleParam;
      // initialize takes the module parameters but reads none of them. The providers reach the
      // modules through singletonCImpl's fields at get() time.
      initialize(applicationContextModuleParam, applicationModuleParam, baseApplicationModuleParam, loginModuleParam);

    }

    // Overload taking an unused marker argument; delegates to the private constructor.
    public DaggerApp_HiltComponents_SingletonC$SingletonCImpl(ApplicationContextModule applicationContextModuleParam,
            ApplicationModule applicationModuleParam,
            BaseApplicationModule baseApplicationModuleParam,
            LoginModule loginModuleParam,
            Object marker) {
      // The marker is ignored, so any value, including null, yields the same component.
      this(applicationContextModuleParam, applicationModuleParam, baseApplicationModuleParam, loginModuleParam);
    }

    // Static accessors to the component's modules, bindings and network clients.
    public static Provider<SessionStore> getSessionStoreProvider(DaggerApp_HiltComponents_SingletonC$SingletonCImpl impl) {
      // Returns the provider, not its value, so a caller that invokes get() still shares the one
      // cached SessionStore. Inside this class SessionStore is also read by both OkHttp helpers
      // and by cases 0, 7 and 9.
      return impl.provideSessionStoreProvider;
    }

    public static Provider<SmartHomeApi> getSmartControlsApiServiceProvider(DaggerApp_HiltComponents_SingletonC$SingletonCImpl impl) {
      return impl.provideSmartControlsApiServiceProvider;
    }

    public static Provider<DrarezaConfig> getSmartControlsBuildConfigProvider(DaggerApp_HiltComponents_SingletonC$SingletonCImpl impl) {
      return impl.provideSmartControlsBuildConfigProvider;
    }

    public static Provider<FirebaseDatabase> getSmartControlsFirebaseDatabaseProvider(DaggerApp_HiltComponents_SingletonC$SingletonCImpl impl) {
      return impl.provideSmartControlsFirebaseDatabaseProvider;
    }

    public static Provider<DrarezaDeviceManager> getSmartControlsManagerProvider(DaggerApp_HiltComponents_SingletonC$SingletonCImpl impl) {
      // The first get() on this provider runs case 9. That builds a doubled client and also
      // resolves DrarezaConfig (id 8), SessionStore (id 1) and AppBuildConfig (id 2) if they are
      // not yet cached.
      return impl.provideSmartControlsManagerProvider;
    }

    public static Provider<UserApiService> getUserApiServiceProvider(DaggerApp_HiltComponents_SingletonC$SingletonCImpl impl) {
      return impl.provideUserApiServiceProvider;
    }

    public static Provider<ApiService> getVisitorApiServiceProvider(DaggerApp_HiltComponents_SingletonC$SingletonCImpl impl) {
      return impl.provideVisitorApiServiceProvider;
    }

    public static Provider<AppConfig> getVisitorBuildConfigProvider(DaggerApp_HiltComponents_SingletonC$SingletonCImpl impl) {
      return impl.provideVisitorBuildConfigProvider;
    }

    public static Provider<BillingApi> getWalletApiServiceProvider(DaggerApp_HiltComponents_SingletonC$SingletonCImpl impl) {
      return impl.provideWalletApiServiceProvider;
    }

    public static Provider<AppConfig> getWalletBuildConfigProvider(DaggerApp_HiltComponents_SingletonC$SingletonCImpl impl) {
      return impl.provideWalletBuildConfigProvider;
    }

    /**
     * Unlike the provider accessors, this calls the module's client method again on every call,
     * and nothing here keeps the result. A caller that needs one shared client must hold on to
     * what it gets back.
     */
    public static OkHttpClient getDefaultOkHttpClient(DaggerApp_HiltComponents_SingletonC$SingletonCImpl impl) {
      return impl.okhttpDefaultOkHttpClient();
    }

    public static OkHttpClient getDoubledOkHttpClient(DaggerApp_HiltComponents_SingletonC$SingletonCImpl impl) {
      return impl.okhttpDoubledOkHttpClient();
    }

    /**
     * Each call makes one default-client module call and one Retrofit module call. None of the
     * results is shared with the API service bindings.
     */
    public static Retrofit getDefaultRetrofit(DaggerApp_HiltComponents_SingletonC$SingletonCImpl impl) {
      return impl.retrofitDefaultRetrofit();
    }

    /**
     * Lets code outside this class obtain a Retrofit built on the doubled client. Each call makes
     * a fresh doubled-client call and a fresh Retrofit call.
     */
    public static Retrofit getDoubledRetrofit(DaggerApp_HiltComponents_SingletonC$SingletonCImpl impl) {
      return impl.retrofitDoubledRetrofit();
    }

    /**
     * The module accessors return the exact instances given to the constructor, so state held in a
     * module is shared with this component.
     */
    public static ApplicationContextModule getApplicationContextModule(DaggerApp_HiltComponents_SingletonC$SingletonCImpl impl) {
      return impl.applicationContextModule;
    }

    public static ApplicationModule getApplicationModule(DaggerApp_HiltComponents_SingletonC$SingletonCImpl impl) {
      return impl.applicationModule;
    }

    public static BaseApplicationModule getBaseApplicationModule(DaggerApp_HiltComponents_SingletonC$SingletonCImpl impl) {
      return impl.baseApplicationModule;
    }

    public static LoginModule getLoginModule(DaggerApp_HiltComponents_SingletonC$SingletonCImpl impl) {
      return impl.loginModule;
    }

    /**
     * CondoApi is id 13, and its first resolution runs the default Retrofit chain once.
     */
    public static Provider<CondoApi> getAccessApiServiceProvider(DaggerApp_HiltComponents_SingletonC$SingletonCImpl impl) {
      return impl.provideAccessApiServiceProvider;
    }

    public static Provider<ServerConfig> getAccessBuildConfigProvider(DaggerApp_HiltComponents_SingletonC$SingletonCImpl impl) {
      return impl.provideAccessBuildConfigProvider;
    }

    /**
     * The App's accessManager member is filled from this same provider during injectApp, so a
     * caller here gets that same instance.
     */
    public static Provider<MobileAccessController> getAccessManagerProvider(DaggerApp_HiltComponents_SingletonC$SingletonCImpl impl) {
      return impl.provideAccessManagerProvider;
    }

    public static Provider<app.ui.base.AuthenticationApi> getBaseActivityApiServiceProvider(DaggerApp_HiltComponents_SingletonC$SingletonCImpl impl) {
      return impl.provideBaseActivityApiServiceProvider;
    }

    public static Provider<BookingApi> getBookingApiServiceProvider(DaggerApp_HiltComponents_SingletonC$SingletonCImpl impl) {
      return impl.provideBookingApiServiceProvider;
    }

    public static Provider<Constants> getBookingBuildConfigProvider(DaggerApp_HiltComponents_SingletonC$SingletonCImpl impl) {
      return impl.provideBookingBuildConfigProvider;
    }

    /**
     * AppBuildConfig (id 2) needs only the base module. Cases 1, 3, 4, 5, 6, 8, 10, 11 and 19 read
     * it, as do all four network helpers.
     */
    public static Provider<AppBuildConfig> getBuildConfigProvider(DaggerApp_HiltComponents_SingletonC$SingletonCImpl impl) {
      return impl.provideBuildConfigProvider;
    }

    public static Provider<AppConfig> getCommonBuildConfigProvider(DaggerApp_HiltComponents_SingletonC$SingletonCImpl impl) {
      return impl.provideCommonBuildConfigProvider;
    }

    public static Provider<CommunityApiService> getCommunityApiServiceProvider(DaggerApp_HiltComponents_SingletonC$SingletonCImpl impl) {
      return impl.provideCommunityApiServiceProvider;
    }

    /**
     * CryptographyManager comes from the login module and needs SessionStore. Its first get() can
     * therefore also create SessionStore and, through it, AppBuildConfig.
     */
    public static Provider<CryptographyManager> getCryptographyManagerProvider(DaggerApp_HiltComponents_SingletonC$SingletonCImpl impl) {
      return impl.provideCryptographyManagerProvider;
    }

    public static Provider<DeviceUtils> getDeviceUtilsProvider(DaggerApp_HiltComponents_SingletonC$SingletonCImpl impl) {
      return impl.provideDeviceUtilsProvider;
    }

    public static Provider<EVChargingApiService> getEVChargingApiServiceProvider(DaggerApp_HiltComponents_SingletonC$SingletonCImpl impl) {
      return impl.provideEVChargingApiServiceProvider;
    }

    public static Provider<FeedbackApiService> getFeedbackApiServiceProvider(DaggerApp_HiltComponents_SingletonC$SingletonCImpl impl) {
      return impl.provideFeedbackApiServiceProvider;
    }

    public static Provider<DocumentRepository> getHandbookApiServiceProvider(DaggerApp_HiltComponents_SingletonC$SingletonCImpl impl) {
      return impl.provideHandbookApiServiceProvider;
    }

    public static Provider<KeyCollectionApiService> getKeyCollectionApiServiceProvider(DaggerApp_HiltComponents_SingletonC$SingletonCImpl impl) {
      return impl.provideKeyCollectionApiServiceProvider;
    }

    public static Provider<AuthenticationApi> getLoginApiServiceProvider(DaggerApp_HiltComponents_SingletonC$SingletonCImpl impl) {
      return impl.provideLoginApiServiceProvider;
    }

    public static Provider<AppConfig> getLoginBuildConfigProvider(DaggerApp_HiltComponents_SingletonC$SingletonCImpl impl) {
      return impl.provideLoginBuildConfigProvider;
    }

    /**
     * MobileAccessManager (id 12) needs only the application module. By contrast,
     * MobileAccessController (id 0) pulls in a client, ServerConfig and SessionStore.
     */
    public static Provider<MobileAccessManager> getMobileAccessManagerInstanceProvider(DaggerApp_HiltComponents_SingletonC$SingletonCImpl impl) {
      return impl.provideMobileAccessManagerInstanceProvider;
    }

    public static Provider<NotificationsApiService> getNotificationsApiServiceProvider(DaggerApp_HiltComponents_SingletonC$SingletonCImpl impl) {
      return impl.provideNotificationsApiServiceProvider;
    }

    public static Provider<ProfileApiService> getProfileApiServiceProvider(DaggerApp_HiltComponents_SingletonC$SingletonCImpl impl) {
      return impl.provideProfileApiServiceProvider;
    }

    public static Provider<ProfileConfig> getProfileBuildConfigProvider(DaggerApp_HiltComponents_SingletonC$SingletonCImpl impl) {
      return impl.provideProfileBuildConfigProvider;
    }

    public static Provider<SeasonParkingApiService> getSeasonParkingApiServiceProvider(DaggerApp_HiltComponents_SingletonC$SingletonCImpl impl) {
      return impl.provideSeasonParkingApiServiceProvider;
    }

    /**
     * Wraps each SwitchingProvider in DoubleCheck.provider, which gives thread-safe create-once
     * behaviour per field. The order of these assignments does not set dependency order, because
     * creating a SwitchingProvider builds nothing and get() reads other fields only when it runs.
     * All thirty-two fields need only be assigned before the first get(). Each id must match the
     * switch case that returns the field's type. For example, provideSessionStoreProvider uses id
     * 1, and case 1 returns the SessionStore.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam,
        final ApplicationModule applicationModuleParam,
        final BaseApplicationModule baseApplicationModuleParam,
        final LoginModule loginModuleParam) {
      // Assigned first, though nothing here needs that order. The ids are not sequential in this
      // list, so always match a field to its case by the id argument, not by position.
      this.provideBuildConfigProvider = DoubleCheck.provider(new SwitchingProvider<AppBuildConfig>(singletonCImpl, 2));
      this.provideSessionStoreProvider = DoubleCheck.provider(new SwitchingProvider<SessionStore>(singletonCImpl, 1));
      this.provideAccessBuildConfigProvider = DoubleCheck.provider(new SwitchingProvider<ServerConfig>(singletonCImpl, 3));
      this.provideAccessManagerProvider = DoubleCheck.provider(new SwitchingProvider<MobileAccessController>(singletonCImpl, 0));
      this.provideCommonBuildConfigProvider = DoubleCheck.provider(new SwitchingProvider<AppConfig>(singletonCImpl, 4));
      this.provideBookingBuildConfigProvider = DoubleCheck.provider(new SwitchingProvider<Constants>(singletonCImpl, 5));
      this.provideLoginBuildConfigProvider = DoubleCheck.provider(new SwitchingProvider<AppConfig>(singletonCImpl, 6));
      this.provideCryptographyManagerProvider = DoubleCheck.provider(new SwitchingProvider<CryptographyManager>(singletonCImpl, 7));
      this.provideSmartControlsBuildConfigProvider = DoubleCheck.provider(new SwitchingProvider<DrarezaConfig>(singletonCImpl, 8));
      this.provideSmartControlsManagerProvider = DoubleCheck.provider(new SwitchingProvider<DrarezaDeviceManager>(singletonCImpl, 9));
      this.provideVisitorBuildConfigProvider = DoubleCheck.provider(new SwitchingProvider<AppConfig>(singletonCImpl, 10));
      this.provideWalletBuildConfigProvider = DoubleCheck.provider(new SwitchingProvider<AppConfig>(singletonCImpl, 11));
      this.provideMobileAccessManagerInstanceProvider = DoubleCheck.provider(new SwitchingProvider<MobileAccessManager>(singletonCImpl, 12));
      // From here the API service bindings each call retrofitDefaultRetrofit on first resolution.
      // Resolving CondoApi, AuthenticationApi and BookingApi therefore makes three client calls
      // and three Retrofit calls, one pair per service, and each pair is then kept inside that
      // service's cache.
      this.provideAccessApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<CondoApi>(singletonCImpl, 13));
      this.provideLoginApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<AuthenticationApi>(singletonCImpl, 14));
      this.provideSmartControlsApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<SmartHomeApi>(singletonCImpl, 15));
      this.provideBaseActivityApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<app.ui.base.AuthenticationApi>(singletonCImpl, 16));
      this.provideBookingApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<BookingApi>(singletonCImpl, 17));
      this.provideProfileApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<ProfileApiService>(singletonCImpl, 18));
      this.provideProfileBuildConfigProvider = DoubleCheck.provider(new SwitchingProvider<ProfileConfig>(singletonCImpl, 19));
      this.provideCommunityApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<CommunityApiService>(singletonCImpl, 20));
      this.provideSmartControlsFirebaseDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<FirebaseDatabase>(singletonCImpl, 21));
      this.provideDeviceUtilsProvider = DoubleCheck.provider(new SwitchingProvider<DeviceUtils>(singletonCImpl, 22));
      this.provideNotificationsApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<NotificationsApiService>(singletonCImpl, 23));
      this.provideUserApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<UserApiService>(singletonCImpl, 24));
      this.provideEVChargingApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<EVChargingApiService>(singletonCImpl, 25));
      this.provideFeedbackApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<FeedbackApiService>(singletonCImpl, 26));
      this.provideVisitorApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<ApiService>(singletonCImpl, 27));
      this.provideHandbookApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<DocumentRepository>(singletonCImpl, 28));
      this.provideWalletApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<BillingApi>(singletonCImpl, 29));
      this.provideKeyCollectionApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<KeyCollectionApiService>(singletonCImpl, 30));
      this.provideSeasonParkingApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<SeasonParkingApiService>(singletonCImpl, 31));
    }

    /**
     * The context comes from ApplicationContextModule. SessionStore and AppBuildConfig come from
     * cached providers, so every client receives the same two objects. The logging interceptor is
     * requested from the base module again on each call. This helper is called by case 0,
     * retrofitDefaultRetrofit and getDefaultOkHttpClient.
     */
    private OkHttpClient okhttpDefaultOkHttpClient() {
      return BaseApplicationModule_ProvideOkHttpClient$app_parkplaceReleaseFactory.provideOkHttpClient$app_parkplaceRelease(baseApplicationModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), provideSessionStoreProvider.get(), BaseApplicationModule_GetHttpLoggingInterceptor$app_parkplaceReleaseFactory.getHttpLoggingInterceptor$app_parkplaceRelease(baseApplicationModule), provideBuildConfigProvider.get());
    }

    /**
     * Takes the same inputs as the default client, and only the base-module method differs. It is
     * called by case 9, retrofitDoubledRetrofit and getDoubledOkHttpClient.
     */
    private OkHttpClient okhttpDoubledOkHttpClient() {
      return BaseApplicationModule_ProvideOkhttpDoubledClient$app_parkplaceReleaseFactory.provideOkhttpDoubledClient$app_parkplaceRelease(baseApplicationModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), provideSessionStoreProvider.get(), BaseApplicationModule_GetHttpLoggingInterceptor$app_parkplaceReleaseFactory.getHttpLoggingInterceptor$app_parkplaceRelease(baseApplicationModule), provideBuildConfigProvider.get());
    }

    /**
     * Calls okhttpDefaultOkHttpClient itself rather than reusing the client that case 0 received.
     * Its callers are the fifteen cases 13, 14, 16 to 18, 20 and 23 to 31, plus
     * getDefaultRetrofit.
     */
    private Retrofit retrofitDefaultRetrofit() {
      return BaseApplicationModule_ProvideRetrofit$app_parkplaceReleaseFactory.provideRetrofit$app_parkplaceRelease(baseApplicationModule, okhttpDefaultOkHttpClient(), provideBuildConfigProvider.get());
    }

    /**
     * Built on the doubled client. Only the SmartHomeApi binding and, through the doubled client
     * directly, DrarezaDeviceManager use this path. Every other API service goes through the
     * default Retrofit.
     */
    private Retrofit retrofitDoubledRetrofit() {
      return BaseApplicationModule_ProvideRetrofitDoubled$app_parkplaceReleaseFactory.provideRetrofitDoubled$app_parkplaceRelease(baseApplicationModule, okhttpDoubledOkHttpClient(), provideBuildConfigProvider.get());
    }

    @Override
    public void injectApp(App app) {
      // Delegates to the private injectApp2, which does the member injection and returns the same
      // App.
      injectApp2(app);
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // Returns the shared immutable empty set, so callers see no Boolean entries, and any attempt
      // to add one throws UnsupportedOperationException.
      return Collections.<Boolean>emptySet();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Each call makes a new builder that carries this instance, so components built from it
      // resolve bindings through these same cached providers. The second argument is passed as
      // null.
      return new DaggerApp_HiltComponents_SingletonC$ActivityRetainedCBuilder(singletonCImpl, null);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      // Same pattern as the retained builder: a new builder on each call, sharing this component
      // and passing null as the second argument.
      return new DaggerApp_HiltComponents_SingletonC$ServiceCBuilder(singletonCImpl, null);
    }

    /**
     * Resolving the access manager here runs this chain when nothing is cached yet. Id 0 calls
     * okhttpDefaultOkHttpClient, which gets SessionStore (id 1, which itself gets AppBuildConfig,
     * id 2) and AppBuildConfig. Then id 3 builds ServerConfig from the now cached AppBuildConfig,
     * and the cached SessionStore is passed. A second injectApp sets the same instance again.
     */
    private App injectApp2(App instance) {
      App_MembersInjector.injectAccessManager(instance, provideAccessManagerProvider.get());
      return instance;
    }

    /**
     * One class serves all thirty-two bindings, with the id picking the case. It holds only the
     * component and the id, never a value. All caching comes from the DoubleCheck wrapping in
     * initialize, so a SwitchingProvider created and called directly would run the module method
     * on every get().
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final DaggerApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

      public final int id;

      public SwitchingProvider(DaggerApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public final T get() {
        switch (id) {
          case 0: // app.config.MobileAccessController
          // Creating this binding first forces ServerConfig, SessionStore and AppBuildConfig, and
          // builds a fresh default client. The AccessNavigator is created here and never
          // shared, but because the binding is scoped this happens once per component.
          return (T) ApplicationModule_ProvideAccessManagerFactory.provideAccessManager(singletonCImpl.applicationModule, singletonCImpl.okhttpDefaultOkHttpClient(), singletonCImpl.provideAccessBuildConfigProvider.get(), singletonCImpl.provideSessionStoreProvider.get(), new AccessNavigator());

          case 1: // utils.SessionStore
          // Because both OkHttp helpers read SessionStore, the first network-based binding
          // resolved forces this case. It then reads AppBuildConfig, which is created first if it
          // is not yet cached.
          return (T) BaseApplicationModule_ProvideSessionStoreFactory.provideSessionStore(singletonCImpl.baseApplicationModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideBuildConfigProvider.get());

          case 2: // config.AppBuildConfig
          // A leaf binding: it depends only on the base module, so building it never triggers
          // another case.
          return (T) BaseApplicationModule_ProvideBuildConfigFactory.provideBuildConfig(singletonCImpl.baseApplicationModule);

          case 3: // app.config.ServerConfig
          // Within this class, ServerConfig is read only by case 0. Other code reaches it through
          // getAccessBuildConfigProvider.
          return (T) ApplicationModule_ProvideAccessBuildConfigFactory.provideAccessBuildConfig(singletonCImpl.applicationModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideBuildConfigProvider.get());

          case 4: // app.config.AppConfig
          // This case and cases 5, 6, 10, 11 and 19 all derive a feature configuration from the
          // one cached AppBuildConfig. Each calls a different module method, so their results are
          // held separately.
          return (T) BaseApplicationModule_ProvideCommonBuildConfigFactory.provideCommonBuildConfig(singletonCImpl.baseApplicationModule, singletonCImpl.provideBuildConfigProvider.get());

          case 5: // app.defaults.Constants
          return (T) ApplicationModule_ProvideBookingBuildConfigFactory.provideBookingBuildConfig(singletonCImpl.applicationModule, singletonCImpl.provideBuildConfigProvider.get());

          case 6: // app.config.AppConfig
          return (T) ApplicationModule_ProvideLoginBuildConfigFactory.provideLoginBuildConfig(singletonCImpl.applicationModule, singletonCImpl.provideBuildConfigProvider.get());

          case 7: // app.crypto.CryptographyManager
          // The only case that uses loginModule. It needs SessionStore, which is created through
          // case 1 if it is not yet cached.
          return (T) LoginModule_ProvideCryptographyManagerFactory.provideCryptographyManager(singletonCImpl.loginModule, singletonCImpl.provideSessionStoreProvider.get());

          case 8: // drareza.device.DrarezaConfig
          // Needs the application context and AppBuildConfig. Within this class it is read only by
          // case 9.
          return (T) ApplicationModule_ProvideSmartControlsBuildConfigFactory.provideSmartControlsBuildConfig(singletonCImpl.applicationModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideBuildConfigProvider.get());

          case 9: // drareza.device.DrarezaDeviceManager
          // When nothing is cached, this first builds a doubled client, which resolves
          // SessionStore and AppBuildConfig. It then resolves id 8, which reuses the cached
          // AppBuildConfig, and finally passes the cached SessionStore.
          return (T) ApplicationModule_ProvideSmartControlsManagerFactory.provideSmartControlsManager(singletonCImpl.applicationModule, singletonCImpl.okhttpDoubledOkHttpClient(), singletonCImpl.provideSmartControlsBuildConfigProvider.get(), singletonCImpl.provideSessionStoreProvider.get());

          case 10: // app.config.AppConfig
          return (T) ApplicationModule_ProvideVisitorBuildConfigFactory.provideVisitorBuildConfig(singletonCImpl.applicationModule, singletonCImpl.provideBuildConfigProvider.get());

          case 11: // app.config.AppConfig
          return (T) ApplicationModule_ProvideWalletBuildConfigFactory.provideWalletBuildConfig(singletonCImpl.applicationModule, singletonCImpl.provideBuildConfigProvider.get());

          case 12: // mobileaccess.MobileAccessManager
          // A leaf binding built from the application module alone, with no network or
          // configuration inputs.
          return (T) ApplicationModule_ProvideMobileAccessManagerInstanceFactory.provideMobileAccessManagerInstance(singletonCImpl.applicationModule);

          case 13: // app.api.CondoApi
          return (T) ApplicationModule_ProvideAccessApiServiceFactory.provideAccessApiService(singletonCImpl.applicationModule, singletonCImpl.retrofitDefaultRetrofit());

          case 14: // app.authentication.AuthenticationApi
          return (T) BaseApplicationModule_ProvideLoginApiServiceFactory.provideLoginApiService(singletonCImpl.baseApplicationModule, singletonCImpl.retrofitDefaultRetrofit());

          case 15: // app.smarthome.SmartHomeApi
          // retrofitDoubledRetrofit makes its own doubled-client call, separate from the client
          // that case 9 receives.
          return (T) ApplicationModule_ProvideSmartControlsApiServiceFactory.provideSmartControlsApiService(singletonCImpl.applicationModule, singletonCImpl.retrofitDoubledRetrofit());

          case 16: // app.ui.base.AuthenticationApi
          return (T) BaseApplicationModule_ProvideBaseActivityApiServiceFactory.provideBaseActivityApiService(singletonCImpl.baseApplicationModule, singletonCImpl.retrofitDefaultRetrofit());

          case 17: // api.BookingApi
          return (T) ApplicationModule_ProvideBookingApiServiceFactory.provideBookingApiService(singletonCImpl.applicationModule, singletonCImpl.retrofitDefaultRetrofit());

          case 18: // profileapi.ProfileApiService
          return (T) BaseApplicationModule_ProvideProfileApiServiceFactory.provideProfileApiService(singletonCImpl.baseApplicationModule, singletonCImpl.retrofitDefaultRetrofit());

          case 19: // config.ProfileConfig
          return (T) ApplicationModule_ProvideProfileBuildConfigFactory.provideProfileBuildConfig(singletonCImpl.applicationModule, singletonCImpl.provideBuildConfigProvider.get());

          case 20: // api.CommunityApiService
          return (T) BaseApplicationModule_ProvideCommunityApiServiceFactory.provideCommunityApiService(singletonCImpl.baseApplicationModule, singletonCImpl.retrofitDefaultRetrofit());

          case 21: // com.google.firebase.database.FirebaseDatabase
          // Built from the application module alone. Being scoped, its one instance is shared by
          // every caller of getSmartControlsFirebaseDatabaseProvider.
          return (T) ApplicationModule_ProvideSmartControlsFirebaseDatabaseFactory.provideSmartControlsFirebaseDatabase(singletonCImpl.applicationModule);

          case 22: // app.permissions.DeviceUtils
          // Another leaf binding that needs only the base module.
          return (T) BaseApplicationModule_ProvideDeviceUtilsFactory.provideDeviceUtils(singletonCImpl.baseApplicationModule);

          case 23: // api.NotificationsApiService
          return (T) BaseApplicationModule_ProvideNotificationsApiServiceFactory.provideNotificationsApiService(singletonCImpl.baseApplicationModule, singletonCImpl.retrofitDefaultRetrofit());

          case 24: // api.UserApiService
          // Like every default-Retrofit case, the first resolution here makes its own
          // default-client call and Retrofit call, and the service then keeps that Retrofit for
          // the life of the component.
          return (T) BaseApplicationModule_ProvideUserApiServiceFactory.provideUserApiService(singletonCImpl.baseApplicationModule, singletonCImpl.retrofitDefaultRetrofit());

          case 25: // api.EVChargingApiService
          return (T) BaseApplicationModule_ProvideEVChargingApiServiceFactory.provideEVChargingApiService(singletonCImpl.baseApplicationModule, singletonCImpl.retrofitDefaultRetrofit());

          case 26: // api.FeedbackApiService
          return (T) ApplicationModule_ProvideFeedbackApiServiceFactory.provideFeedbackApiService(singletonCImpl.applicationModule, singletonCImpl.retrofitDefaultRetrofit());

          case 27: // api.ApiService
          return (T) ApplicationModule_ProvideVisitorApiServiceFactory.provideVisitorApiService(singletonCImpl.applicationModule, singletonCImpl.retrofitDefaultRetrofit());

          case 28: // api.DocumentRepository
          return (T) ApplicationModule_ProvideHandbookApiServiceFactory.provideHandbookApiService(singletonCImpl.applicationModule, singletonCImpl.retrofitDefaultRetrofit());

          case 29: // billing.api.BillingApi
          return (T) ApplicationModule_ProvideWalletApiServiceFactory.provideWalletApiService(singletonCImpl.applicationModule, singletonCImpl.retrofitDefaultRetrofit());

          case 30: // api.KeyCollectionApiService
          return (T) BaseApplicationModule_ProvideKeyCollectionApiServiceFactory.provideKeyCollectionApiService(singletonCImpl.baseApplicationModule, singletonCImpl.retrofitDefaultRetrofit());

          case 31: // api.SeasonParkingApiService
          return (T) BaseApplicationModule_ProvideSeasonParkingApiServiceFactory.provideSeasonParkingApiService(singletonCImpl.baseApplicationModule, singletonCImpl.retrofitDefaultRetrofit());

          // Reached only if a SwitchingProvider is created with an id outside 0 to 31. The
          // AssertionError carries the bad id, and nothing is cached for it.
          default: throw new AssertionError(id);
        }
      }
    }
}
