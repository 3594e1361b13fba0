/*
 * Sets navigation and session store on a SignUpFragment from two providers kept since
 * construction. injectMembers asks each provider once and passes the value to the matching static
 * setter.
 */
package com.jalletia.resi_login.ui.main.view;

import app.permissions.SessionStore;
import loginnavigation.AppNavigator;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/** Fills the @Inject fields of a SignUpFragment (written by hand in the form Dagger generates). */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SignUpFragment_MembersInjector implements MembersInjector<SignUpFragment> {
  // Each injectMembers call invokes get() afresh, so whether objects are shared depends on the
  // binding's scope.
  private final Provider<AppNavigator> navigationProvider;

  private final Provider<SessionStore> sessionStoreProvider;

  public SignUpFragment_MembersInjector(Provider<AppNavigator> navigationProvider, Provider<SessionStore> sessionStoreProvider) {
    this.navigationProvider = navigationProvider;
    this.sessionStoreProvider = sessionStoreProvider;
  }

  // Static factory that just calls the constructor.
  public static MembersInjector<SignUpFragment> create(Provider<AppNavigator> navigationProvider, Provider<SessionStore> sessionStoreProvider) {
    return new SignUpFragment_MembersInjector(navigationProvider, sessionStoreProvider);
  }

  @Override
  public void injectMembers(SignUpFragment instance) {
    // A repeated call overwrites both fields.
    injectNavigation(instance, navigationProvider.get());
    injectSessionStore(instance, sessionStoreProvider.get());
  }

  @InjectedFieldSignature("com.jalletia.resi_login.ui.main.view.SignUpFragment.navigation")
  public static void injectNavigation(SignUpFragment instance, AppNavigator navigation) {
    // Bare assignment with no null check; the field must be reachable from this package.
    instance.navigation = navigation;
  }

  @InjectedFieldSignature("com.jalletia.resi_login.ui.main.view.SignUpFragment.sessionStore")
  public static void injectSessionStore(SignUpFragment instance, SessionStore sessionStore) {
    instance.sessionStore = sessionStore;
  }
}
