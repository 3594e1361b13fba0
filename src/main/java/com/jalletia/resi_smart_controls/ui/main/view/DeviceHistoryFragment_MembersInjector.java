/*
 * Assigns a DeviceHistoryFragment's sessionStore field from the SessionStore provider that this
 * injector keeps. The provider is not queried when the injector is built, only inside
 * injectMembers with one get per call, and the value then goes through the static
 * injectSessionStore.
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
public final class DeviceHistoryFragment_MembersInjector implements MembersInjector<DeviceHistoryFragment> {
  private final Provider<SessionStore> sessionStoreProvider;

  public DeviceHistoryFragment_MembersInjector(Provider<SessionStore> sessionStoreProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
  }

  public static MembersInjector<DeviceHistoryFragment> create(Provider<SessionStore> sessionStoreProvider) {
    return new DeviceHistoryFragment_MembersInjector(sessionStoreProvider);
  }

  @Override
  public void injectMembers(DeviceHistoryFragment instance) {
    injectSessionStore(instance, sessionStoreProvider.get());
  }

  /**
   * The annotation names the exact field written below, and the value, null included, is stored
   * without checks.
   */
  @InjectedFieldSignature("com.jalletia.resi_smart_controls.ui.main.view.DeviceHistoryFragment.sessionStore")
  public static void injectSessionStore(DeviceHistoryFragment instance, SessionStore sessionStore) {
    instance.sessionStore = sessionStore;
  }
}
