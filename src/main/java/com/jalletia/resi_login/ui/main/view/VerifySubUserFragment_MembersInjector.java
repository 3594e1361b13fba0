/*
 * Assigns navigation and then session store on a VerifySubUserFragment from providers kept since
 * construction. injectMembers fetches one value from each provider per call and delegates the
 * write to the matching static setter.
 */
package com.jalletia.resi_login.ui.main.view;

import app.permissions.SessionStore;
import loginnavigation.AppNavigator;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/** Fills the @Inject fields of a VerifySubUserFragment (written by hand in the form Dagger generates). */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VerifySubUserFragment_MembersInjector implements MembersInjector<VerifySubUserFragment> {
  // get() is invoked anew each time injectMembers runs; sharing depends on the binding's scope,
  // not on this class.
  private final Provider<AppNavigator> navigationProvider;

  private final Provider<SessionStore> sessionStoreProvider;

  public VerifySubUserFragment_MembersInjector(Provider<AppNavigator> navigationProvider, Provider<SessionStore> sessionStoreProvider) {
    this.navigationProvider = navigationProvider;
    this.sessionStoreProvider = sessionStoreProvider;
  }

  // Builds a fresh injector on each call; it only forwards to the constructor.
  public static MembersInjector<VerifySubUserFragment> create(Provider<AppNavigator> navigationProvider, Provider<SessionStore> sessionStoreProvider) {
    return new VerifySubUserFragment_MembersInjector(navigationProvider, sessionStoreProvider);
  }

  @Override
  public void injectMembers(VerifySubUserFragment instance) {
    // Both fields are overwritten on every call, whatever they held before.
    injectNavigation(instance, navigationProvider.get());
    injectSessionStore(instance, sessionStoreProvider.get());
  }

  @InjectedFieldSignature("com.jalletia.resi_login.ui.main.view.VerifySubUserFragment.navigation")
  public static void injectNavigation(VerifySubUserFragment instance, AppNavigator navigation) {
    // Direct field write with no null check; the field has to be visible from this package.
    instance.navigation = navigation;
  }

  @InjectedFieldSignature("com.jalletia.resi_login.ui.main.view.VerifySubUserFragment.sessionStore")
  public static void injectSessionStore(VerifySubUserFragment instance, SessionStore sessionStore) {
    instance.sessionStore = sessionStore;
  }
}
