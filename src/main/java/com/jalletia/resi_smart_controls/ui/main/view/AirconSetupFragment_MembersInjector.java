/*
 * Sets the sessionStore field of an AirconSetupFragment from a SessionStore provider that this
 * injector holds. injectMembers reads the provider once per call and passes the value to the
 * static injectSessionStore, which can also be called on its own with a ready value.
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
public final class AirconSetupFragment_MembersInjector implements MembersInjector<AirconSetupFragment> {
  private final Provider<SessionStore> sessionStoreProvider;

  public AirconSetupFragment_MembersInjector(Provider<SessionStore> sessionStoreProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
  }

  public static MembersInjector<AirconSetupFragment> create(Provider<SessionStore> sessionStoreProvider) {
    return new AirconSetupFragment_MembersInjector(sessionStoreProvider);
  }

  @Override
  public void injectMembers(AirconSetupFragment instance) {
    // Each call asks the provider again, so whether fragments share one SessionStore depends on
    // the scope of that binding.
    injectSessionStore(instance, sessionStoreProvider.get());
  }

  @InjectedFieldSignature("com.jalletia.resi_smart_controls.ui.main.view.AirconSetupFragment.sessionStore")
  public static void injectSessionStore(AirconSetupFragment instance, SessionStore sessionStore) {
    instance.sessionStore = sessionStore;
  }
}
