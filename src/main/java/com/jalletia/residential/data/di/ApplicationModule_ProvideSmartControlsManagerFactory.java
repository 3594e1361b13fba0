/*
 * Builds the DrarezaDeviceManager by passing an OkHttpClient, a DrarezaConfig and a SessionStore
 * to ApplicationModule.provideSmartControlsManager. get() resolves the three providers in order
 * and hands the results to the static method, which calls the module and checks for null.
 * SessionStore is also taken by the access controller factory, so both managers draw on that
 * binding. No Navigation is passed here, unlike the access controller.
 */
package com.jalletia.residential.data.di;

import okhttp3.OkHttpClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import drareza.device.DrarezaConfig;
import drareza.device.DrarezaDeviceManager;

import javax.inject.Provider;

import app.permissions.SessionStore;

/**
 * Wires DrarezaDeviceManager with the OkhttpDoubled client, not the OkhttpDefault one the access
 * controller gets. Its config comes from the DrarezaConfig binding rather than ServerConfig.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.jalletia.residential.data.di.BaseApplicationModule.OkhttpDoubled")
@DaggerGenerated
public final class ApplicationModule_ProvideSmartControlsManagerFactory implements Factory<DrarezaDeviceManager> {
  private final ApplicationModule module;

  /**
   * This provider is expected to serve the client carrying the OkhttpDoubled qualifier recorded on
   * the class.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Fed by the smart-controls build-config factory, which builds DrarezaConfig from the
   * application Context.
   */
  private final Provider<DrarezaConfig> configProvider;

  /**
   * The same SessionStore type the access controller receives.
   */
  private final Provider<SessionStore> sessionStoreProvider;

  public ApplicationModule_ProvideSmartControlsManagerFactory(ApplicationModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<DrarezaConfig> configProvider, Provider<SessionStore> sessionStoreProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.configProvider = configProvider;
    this.sessionStoreProvider = sessionStoreProvider;
  }

  @Override
  public DrarezaDeviceManager get() {
    // The providers are resolved left to right. A failure in one stops the later ones and the
    // module call.
    return provideSmartControlsManager(module, okHttpClientProvider.get(), configProvider.get(), sessionStoreProvider.get());
  }

  public static ApplicationModule_ProvideSmartControlsManagerFactory create(ApplicationModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<DrarezaConfig> configProvider, Provider<SessionStore> sessionStoreProvider) {
    return new ApplicationModule_ProvideSmartControlsManagerFactory(module, okHttpClientProvider, configProvider, sessionStoreProvider);
  }

  public static DrarezaDeviceManager provideSmartControlsManager(ApplicationModule instance,
      OkHttpClient okHttpClient, DrarezaConfig config, SessionStore sessionStore) {
    // A null manager from the module throws NullPointerException, so consumers never see null.
    return Preconditions.checkNotNullFromProvides(instance.provideSmartControlsManager(okHttpClient, config, sessionStore));
  }
}
