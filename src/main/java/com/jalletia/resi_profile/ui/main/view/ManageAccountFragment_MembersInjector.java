/*
 * Sets a ManageAccountFragment's navigation and sessionStore fields from two providers kept since
 * construction. injectMembers draws one value from each provider, the navigator before the session
 * store, and writes it through a public static setter; the component can call those setters
 * directly when it already has the values.
 */
package com.jalletia.resi_profile.ui.main.view;

import app.permissions.SessionStore;
import profilenavigation.AppNavigator;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/** Fills the @Inject fields of a ManageAccountFragment (written by hand in the form Dagger generates). */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ManageAccountFragment_MembersInjector implements MembersInjector<ManageAccountFragment> {
  // Held as providers, so each injectMembers call asks again; the binding's scope decides whether
  // a new object or the same one comes back.
  private final Provider<AppNavigator> navigationProvider;

  private final Provider<SessionStore> sessionStoreProvider;

  public ManageAccountFragment_MembersInjector(Provider<AppNavigator> navigationProvider, Provider<SessionStore> sessionStoreProvider) {
    this.navigationProvider = navigationProvider;
    this.sessionStoreProvider = sessionStoreProvider;
  }

  public static MembersInjector<ManageAccountFragment> create(Provider<AppNavigator> navigationProvider, Provider<SessionStore> sessionStoreProvider) {
    return new ManageAccountFragment_MembersInjector(navigationProvider, sessionStoreProvider);
  }

  @Override
  public void injectMembers(ManageAccountFragment instance) {
    // If the navigator provider throws, the session store is never fetched and that field stays
    // unset.
    injectNavigation(instance, navigationProvider.get());
    injectSessionStore(instance, sessionStoreProvider.get());
  }

  @InjectedFieldSignature("com.jalletia.resi_profile.ui.main.view.ManageAccountFragment.navigation")
  public static void injectNavigation(ManageAccountFragment instance, AppNavigator navigation) {
    instance.navigation = navigation;
  }

  @InjectedFieldSignature("com.jalletia.resi_profile.ui.main.view.ManageAccountFragment.sessionStore")
  public static void injectSessionStore(ManageAccountFragment instance, SessionStore sessionStore) {
    instance.sessionStore = sessionStore;
  }
}
