/*
 * Builds ManageOneTimeInviteViewModel instances from three dependencies: a SessionStore, an
 * ApiService and an AppConfig. get reads each stored provider and forwards the values to
 * newInstance, which calls the constructor. create wraps providers into a factory, and newInstance
 * can be used when the three values are already at hand.
 */
package com.jalletia.resi_visitor.ui.main.viewmodel;

import api.ApiService;
import app.config.AppConfig;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import app.permissions.SessionStore;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ManageOneTimeInviteViewModel_Factory implements Factory<ManageOneTimeInviteViewModel> {
  // Like the other two providers, read afresh on each get call rather than once when the factory
  // is built.
  private final Provider<SessionStore> sessionStoreProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<AppConfig> visitorConfigProvider;

  public ManageOneTimeInviteViewModel_Factory(Provider<SessionStore> sessionStoreProvider,
      Provider<ApiService> apiServiceProvider, Provider<AppConfig> visitorConfigProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.visitorConfigProvider = visitorConfigProvider;
  }

  @Override
  public ManageOneTimeInviteViewModel get() {
    // Providers are read in constructor order, store, API service, configuration, and every call
    // yields a new view model.
    return newInstance(sessionStoreProvider.get(), apiServiceProvider.get(), visitorConfigProvider.get());
  }

  public static ManageOneTimeInviteViewModel_Factory create(
      Provider<SessionStore> sessionStoreProvider, Provider<ApiService> apiServiceProvider,
      Provider<AppConfig> visitorConfigProvider) {
    return new ManageOneTimeInviteViewModel_Factory(sessionStoreProvider, apiServiceProvider, visitorConfigProvider);
  }

  // Parameters mirror the view model constructor one for one; because all three types differ, a
  // misordered call fails to compile.
  public static ManageOneTimeInviteViewModel newInstance(SessionStore sessionStore,
      ApiService apiService, AppConfig visitorConfig) {
    return new ManageOneTimeInviteViewModel(sessionStore, apiService, visitorConfig);
  }
}
