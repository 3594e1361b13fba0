/*
 * Sets the two injected fields of an OtpFragment, navigation and then session store, using values
 * drawn from providers given at construction. The static setters each write one field, and
 * injectMembers goes through them.
 */
package com.jalletia.resi_login.ui.main.view;

import app.permissions.SessionStore;
import loginnavigation.AppNavigator;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/** Fills the @Inject fields of a OtpFragment (written by hand in the form Dagger generates). */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OtpFragment_MembersInjector implements MembersInjector<OtpFragment> {
  // get() runs on each injectMembers call; the binding's scope decides whether instances are
  // shared.
  private final Provider<AppNavigator> navigationProvider;

  private final Provider<SessionStore> sessionStoreProvider;

  public OtpFragment_MembersInjector(Provider<AppNavigator> navigationProvider, Provider<SessionStore> sessionStoreProvider) {
    this.navigationProvider = navigationProvider;
    this.sessionStoreProvider = sessionStoreProvider;
  }

  public static MembersInjector<OtpFragment> create(Provider<AppNavigator> navigationProvider, Provider<SessionStore> sessionStoreProvider) {
    return new OtpFragment_MembersInjector(navigationProvider, sessionStoreProvider);
  }

  @Override
  public void injectMembers(OtpFragment instance) {
    // Calling injectMembers again overwrites both fields with whatever the providers return at
    // that moment.
    injectNavigation(instance, navigationProvider.get());
    injectSessionStore(instance, sessionStoreProvider.get());
  }

  @InjectedFieldSignature("com.jalletia.resi_login.ui.main.view.OtpFragment.navigation")
  public static void injectNavigation(OtpFragment instance, AppNavigator navigation) {
    // Direct assignment, so the target field must be non-private and visible in this package; no
    // null check is made.
    instance.navigation = navigation;
  }

  @InjectedFieldSignature("com.jalletia.resi_login.ui.main.view.OtpFragment.sessionStore")
  public static void injectSessionStore(OtpFragment instance, SessionStore sessionStore) {
    instance.sessionStore = sessionStore;
  }
}
