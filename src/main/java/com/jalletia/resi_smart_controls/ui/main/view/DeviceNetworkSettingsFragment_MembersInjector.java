/*
 * Writes the sessionStore field of a DeviceNetworkSettingsFragment using the SessionStore provider
 * passed to the constructor or to create. injectMembers fetches one value per call and delegates
 * to the static injectSessionStore, which a caller may also use directly.
 */
package com.jalletia.resi_smart_controls.ui.main.view;

import app.permissions.SessionStore;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class DeviceNetworkSettingsFragment_MembersInjector implements MembersInjector<DeviceNetworkSettingsFragment> {
  private final Provider<SessionStore> sessionStoreProvider;

  public DeviceNetworkSettingsFragment_MembersInjector(Provider<SessionStore> sessionStoreProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
  }

  public static MembersInjector<DeviceNetworkSettingsFragment> create(Provider<SessionStore> sessionStoreProvider) {
    return new DeviceNetworkSettingsFragment_MembersInjector(sessionStoreProvider);
  }

  @Override
  public void injectMembers(DeviceNetworkSettingsFragment instance) {
    // Calling injectMembers twice on the same fragment fetches a value again and overwrites the
    // field with whatever the provider now returns.
    injectSessionStore(instance, sessionStoreProvider.get());
  }

  @InjectedFieldSignature("com.jalletia.resi_smart_controls.ui.main.view.DeviceNetworkSettingsFragment.sessionStore")
  public static void injectSessionStore(DeviceNetworkSettingsFragment instance, SessionStore sessionStore) {
    instance.sessionStore = sessionStore;
  }
}
