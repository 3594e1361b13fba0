/*
 * Assembles the MobileAccessController from four dependencies, an OkHttpClient, the ServerConfig,
 * a SessionStore and Navigation, all handed to ApplicationModule.provideAccessManager. get()
 * resolves each provider in turn and passes the results to the static method, which calls the
 * module and rejects null. ServerConfig is the type the access build-config factory produces, so
 * that factory sits upstream of this one. Nothing is cached in this class.
 */
package com.jalletia.residential.data.di;

import okhttp3.OkHttpClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.config.MobileAccessController;
import app.config.ServerConfig;

import app.permissions.SessionStore;

import navigation.Navigation;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.jalletia.residential.data.di.BaseApplicationModule.OkhttpDefault")
@DaggerGenerated
public final class ApplicationModule_ProvideAccessManagerFactory implements Factory<MobileAccessController> {
  private final ApplicationModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<ServerConfig> configProvider;

  private final Provider<SessionStore> sessionStoreProvider;

  private final Provider<Navigation> navigationProvider;

  public ApplicationModule_ProvideAccessManagerFactory(ApplicationModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<ServerConfig> configProvider,
      Provider<SessionStore> sessionStoreProvider, Provider<Navigation> navigationProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.configProvider = configProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.navigationProvider = navigationProvider;
  }

  @Override
  public MobileAccessController get() {
    // The providers are resolved left to right in parameter order. If one throws, the later ones
    // are never asked and no controller is built.
    return provideAccessManager(module, okHttpClientProvider.get(), configProvider.get(), sessionStoreProvider.get(), navigationProvider.get());
  }

  public static ApplicationModule_ProvideAccessManagerFactory create(ApplicationModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<ServerConfig> configProvider,
      Provider<SessionStore> sessionStoreProvider, Provider<Navigation> navigationProvider) {
    return new ApplicationModule_ProvideAccessManagerFactory(module, okHttpClientProvider, configProvider, sessionStoreProvider, navigationProvider);
  }

  public static MobileAccessController provideAccessManager(ApplicationModule instance,
      OkHttpClient okHttpClient, ServerConfig config, SessionStore sessionStore,
      Navigation navigation) {
    // A null result from the module throws NullPointerException, so every consumer of this binding
    // gets a non-null controller.
    return Preconditions.checkNotNullFromProvides(instance.provideAccessManager(okHttpClient, config, sessionStore, navigation));
  }
}
