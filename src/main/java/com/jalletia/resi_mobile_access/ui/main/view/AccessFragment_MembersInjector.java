/*
 * Fills an AccessFragment's accessManager and sessionStore fields. The constructor keeps one
 * provider per field; injectMembers fetches a value from each, controller first, and writes it
 * through a public static setter that component code can also call directly when it already holds
 * the value.
 */
package com.jalletia.resi_mobile_access.ui.main.view;

import app.config.MobileAccessController;
import app.permissions.SessionStore;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AccessFragment_MembersInjector implements MembersInjector<AccessFragment> {
  // Providers rather than values, so each injectMembers call asks them again; the binding's scope
  // decides whether the same object returns.
  private final Provider<MobileAccessController> accessManagerProvider;

  private final Provider<SessionStore> sessionStoreProvider;

  public AccessFragment_MembersInjector(Provider<MobileAccessController> accessManagerProvider, Provider<SessionStore> sessionStoreProvider) {
    this.accessManagerProvider = accessManagerProvider;
    this.sessionStoreProvider = sessionStoreProvider;
  }

  public static MembersInjector<AccessFragment> create(Provider<MobileAccessController> accessManagerProvider, Provider<SessionStore> sessionStoreProvider) {
    return new AccessFragment_MembersInjector(accessManagerProvider, sessionStoreProvider);
  }

  @Override
  public void injectMembers(AccessFragment instance) {
    // If the controller provider throws, the session store is never fetched and that field stays
    // unset.
    injectAccessManager(instance, accessManagerProvider.get());
    injectSessionStore(instance, sessionStoreProvider.get());
  }

  @InjectedFieldSignature("com.jalletia.resi_mobile_access.ui.main.view.AccessFragment.accessManager")
  public static void injectAccessManager(AccessFragment instance, MobileAccessController accessManager) {
    instance.accessManager = accessManager;
  }

  @InjectedFieldSignature("com.jalletia.resi_mobile_access.ui.main.view.AccessFragment.sessionStore")
  public static void injectSessionStore(AccessFragment instance, SessionStore sessionStore) {
    instance.sessionStore = sessionStore;
  }
}
