/*
 * Builds DashboardViewModel instances from five dependencies: a SessionStore, a
 * NotificationsApiService, a UserApiService, an AppBuildConfig and a DeviceUtils. The constructor
 * only captures the five providers, and create is a static equivalent of it. Each get() queries
 * the providers in that order and passes the results to newInstance, which forwards them by
 * position to the view model's constructor.
 */
package com.jalletia.residential.ui.main.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import api.NotificationsApiService;
import api.UserApiService;

import javax.inject.Provider;

import config.AppBuildConfig;

import app.permissions.DeviceUtils;
import app.permissions.SessionStore;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DashboardViewModel_Factory implements Factory<DashboardViewModel> {
  private final Provider<SessionStore> sessionStoreProvider;

  /**
   * Field and constructor parameter say "notificationApiService" while the type is
   * NotificationsApiService; keep that naming when wiring by hand.
   */
  private final Provider<NotificationsApiService> notificationApiServiceProvider;

  private final Provider<UserApiService> userApiServiceProvider;

  private final Provider<AppBuildConfig> configProvider;

  private final Provider<DeviceUtils> deviceUtilsProvider;

  public DashboardViewModel_Factory(Provider<SessionStore> sessionStoreProvider,
      Provider<NotificationsApiService> notificationApiServiceProvider,
      Provider<UserApiService> userApiServiceProvider, Provider<AppBuildConfig> configProvider,
      Provider<DeviceUtils> deviceUtilsProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
    this.notificationApiServiceProvider = notificationApiServiceProvider;
    this.userApiServiceProvider = userApiServiceProvider;
    this.configProvider = configProvider;
    this.deviceUtilsProvider = deviceUtilsProvider;
  }

  @Override
  public DashboardViewModel get() {
    // Providers are resolved left to right, so any work done inside one provider's get() finishes
    // before the next starts. No instance is cached, so every call yields a new view model.
    return newInstance(sessionStoreProvider.get(), notificationApiServiceProvider.get(), userApiServiceProvider.get(), configProvider.get(), deviceUtilsProvider.get());
  }

  public static DashboardViewModel_Factory create(
      Provider<SessionStore> sessionStoreProvider,
      Provider<NotificationsApiService> notificationApiServiceProvider,
      Provider<UserApiService> userApiServiceProvider, Provider<AppBuildConfig> configProvider,
      Provider<DeviceUtils> deviceUtilsProvider) {
    // Returns a factory that holds the providers but has not resolved anything yet.
    return new DashboardViewModel_Factory(sessionStoreProvider, notificationApiServiceProvider, userApiServiceProvider, configProvider, deviceUtilsProvider);
  }

  public static DashboardViewModel newInstance(SessionStore sessionStore,
      NotificationsApiService notificationApiService, UserApiService userApiService,
      AppBuildConfig config, DeviceUtils deviceUtils) {
    // All five parameter types differ, so putting the arguments in the wrong order fails to
    // compile instead of passing the wrong objects.
    return new DashboardViewModel(sessionStore, notificationApiService, userApiService, config, deviceUtils);
  }
}
