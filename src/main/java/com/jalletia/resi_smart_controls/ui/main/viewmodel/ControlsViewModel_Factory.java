/*
 * Builds ControlsViewModel from five providers: session store, API client, config, device
 * utilities and a FirebaseDatabase. get() resolves them in exactly that order and forwards them to
 * newInstance. The constructor and create() only store the providers, so no dependency is touched
 * until get() runs. newInstance builds the view model straight from values the caller already
 * holds.
 */
package com.jalletia.resi_smart_controls.ui.main.viewmodel;

import app.smarthome.SmartHomeApi;
import app.permissions.DeviceUtils;
import app.permissions.SessionStore;
import com.google.firebase.database.FirebaseDatabase;
import drareza.device.DrarezaConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ControlsViewModel_Factory implements Factory<ControlsViewModel> {
  private final Provider<SessionStore> sessionStoreProvider;

  private final Provider<SmartHomeApi> apiServiceProvider;

  private final Provider<DrarezaConfig> configProvider;

  private final Provider<DeviceUtils> deviceUtilsProvider;

  private final Provider<FirebaseDatabase> firebaseDatabaseProvider;

  public ControlsViewModel_Factory(Provider<SessionStore> sessionStoreProvider,
      Provider<SmartHomeApi> apiServiceProvider, Provider<DrarezaConfig> configProvider,
      Provider<DeviceUtils> deviceUtilsProvider,
      Provider<FirebaseDatabase> firebaseDatabaseProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.configProvider = configProvider;
    this.deviceUtilsProvider = deviceUtilsProvider;
    this.firebaseDatabaseProvider = firebaseDatabaseProvider;
  }

  @Override
  public ControlsViewModel get() {
    // Each provider is asked once per call, left to right. Evaluation stops at the first provider
    // that throws, so nothing after it is resolved and no view model is returned.
    return newInstance(sessionStoreProvider.get(), apiServiceProvider.get(), configProvider.get(), deviceUtilsProvider.get(), firebaseDatabaseProvider.get());
  }

  public static ControlsViewModel_Factory create(Provider<SessionStore> sessionStoreProvider,
      Provider<SmartHomeApi> apiServiceProvider, Provider<DrarezaConfig> configProvider,
      Provider<DeviceUtils> deviceUtilsProvider,
      Provider<FirebaseDatabase> firebaseDatabaseProvider) {
    return new ControlsViewModel_Factory(sessionStoreProvider, apiServiceProvider, configProvider, deviceUtilsProvider, firebaseDatabaseProvider);
  }

  public static ControlsViewModel newInstance(SessionStore sessionStore, SmartHomeApi apiService,
      DrarezaConfig config, DeviceUtils deviceUtils, FirebaseDatabase firebaseDatabase) {
    // The argument order matches ControlsViewModel's constructor, and get() relies on it when
    // forwarding the five resolved values.
    return new ControlsViewModel(sessionStore, apiService, config, deviceUtils, firebaseDatabase);
  }
}
