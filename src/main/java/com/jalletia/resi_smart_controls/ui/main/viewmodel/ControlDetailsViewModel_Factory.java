/*
 * Holds four providers and, on each get(), asks them for a session store, an API client, a config
 * and a database handle, in that order. It then passes the four values to newInstance, which runs
 * the view model's constructor. The static create() only wraps providers, while newInstance lets
 * code that already has all four values build the view model without touching any provider.
 */
package com.jalletia.resi_smart_controls.ui.main.viewmodel;

import app.smarthome.SmartHomeApi;
import app.permissions.SessionStore;
import com.google.firebase.database.FirebaseDatabase;
import drareza.device.DrarezaConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Builds ControlDetailsViewModel from four providers, including a FirebaseDatabase. Each get()
 * returns a fresh instance rather than a cached one.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ControlDetailsViewModel_Factory implements Factory<ControlDetailsViewModel> {
  private final Provider<SessionStore> sessionStoreProvider;

  private final Provider<SmartHomeApi> apiServiceProvider;

  private final Provider<DrarezaConfig> configProvider;

  /**
   * Whether repeated get() calls receive the same FirebaseDatabase depends on how this provider is
   * bound, not on this factory, which keeps no instance of its own.
   */
  private final Provider<FirebaseDatabase> firebaseDatabaseProvider;

  public ControlDetailsViewModel_Factory(Provider<SessionStore> sessionStoreProvider,
      Provider<SmartHomeApi> apiServiceProvider, Provider<DrarezaConfig> configProvider,
      Provider<FirebaseDatabase> firebaseDatabaseProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.configProvider = configProvider;
    this.firebaseDatabaseProvider = firebaseDatabaseProvider;
  }

  @Override
  public ControlDetailsViewModel get() {
    // A provider that throws stops the chain: the arguments after it are never requested and no
    // view model is constructed.
    return newInstance(sessionStoreProvider.get(), apiServiceProvider.get(), configProvider.get(), firebaseDatabaseProvider.get());
  }

  public static ControlDetailsViewModel_Factory create(Provider<SessionStore> sessionStoreProvider,
      Provider<SmartHomeApi> apiServiceProvider, Provider<DrarezaConfig> configProvider,
      Provider<FirebaseDatabase> firebaseDatabaseProvider) {
    return new ControlDetailsViewModel_Factory(sessionStoreProvider, apiServiceProvider, configProvider, firebaseDatabaseProvider);
  }

  public static ControlDetailsViewModel newInstance(SessionStore sessionStore,
      SmartHomeApi apiService, DrarezaConfig config, FirebaseDatabase firebaseDatabase) {
    return new ControlDetailsViewModel(sessionStore, apiService, config, firebaseDatabase);
  }
}
