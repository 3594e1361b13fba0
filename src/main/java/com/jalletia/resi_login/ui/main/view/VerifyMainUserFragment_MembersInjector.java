/*
 * Assigns navigation and then session store on a VerifyMainUserFragment. The two providers given
 * to the constructor are each asked once per injectMembers call, and their results go through the
 * static setters, which can also be used alone.
 */
package com.jalletia.resi_login.ui.main.view;

import app.permissions.SessionStore;
import loginnavigation.AppNavigator;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/** Fills the @Inject fields of a VerifyMainUserFragment (written by hand in the form Dagger generates). */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VerifyMainUserFragment_MembersInjector implements MembersInjector<VerifyMainUserFragment> {
  // Nothing is resolved when the injector is built; values are fetched only when injectMembers
  // runs.
  private final Provider<AppNavigator> navigationProvider;

  private final Provider<SessionStore> sessionStoreProvider;

  public VerifyMainUserFragment_MembersInjector(Provider<AppNavigator> navigationProvider, Provider<SessionStore> sessionStoreProvider) {
    this.navigationProvider = navigationProvider;
    this.sessionStoreProvider = sessionStoreProvider;
  }

  // Thin static factory over the constructor with no caching.
  public static MembersInjector<VerifyMainUserFragment> create(Provider<AppNavigator> navigationProvider, Provider<SessionStore> sessionStoreProvider) {
    return new VerifyMainUserFragment_MembersInjector(navigationProvider, sessionStoreProvider);
  }

  @Override
  public void injectMembers(VerifyMainUserFragment instance) {
    // No field is skipped if already set, so injecting twice replaces both values.
    injectNavigation(instance, navigationProvider.get());
    injectSessionStore(instance, sessionStoreProvider.get());
  }

  @InjectedFieldSignature("com.jalletia.resi_login.ui.main.view.VerifyMainUserFragment.navigation")
  public static void injectNavigation(VerifyMainUserFragment instance, AppNavigator navigation) {
    // Writes the field directly, with no check on the argument; the field must be non-private.
    instance.navigation = navigation;
  }

  @InjectedFieldSignature("com.jalletia.resi_login.ui.main.view.VerifyMainUserFragment.sessionStore")
  public static void injectSessionStore(VerifyMainUserFragment instance, SessionStore sessionStore) {
    instance.sessionStore = sessionStore;
  }
}
