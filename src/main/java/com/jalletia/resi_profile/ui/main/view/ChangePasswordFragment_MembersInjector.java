/*
 * Writes an AppNavigator and a SessionStore into a ChangePasswordFragment's navigation and
 * sessionStore fields. The constructor stores the two providers; injectMembers pulls one value
 * from each, navigator first, and assigns it through a static setter that the component may also
 * call with a value it already holds.
 */
package com.jalletia.resi_profile.ui.main.view;

import app.permissions.SessionStore;
import profilenavigation.AppNavigator;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/** Fills the @Inject fields of a ChangePasswordFragment (written by hand in the form Dagger generates). */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChangePasswordFragment_MembersInjector implements MembersInjector<ChangePasswordFragment> {
  // Each injectMembers call asks these providers again; the scope of the binding decides whether
  // the same object comes back.
  private final Provider<AppNavigator> navigationProvider;

  private final Provider<SessionStore> sessionStoreProvider;

  public ChangePasswordFragment_MembersInjector(Provider<AppNavigator> navigationProvider, Provider<SessionStore> sessionStoreProvider) {
    this.navigationProvider = navigationProvider;
    this.sessionStoreProvider = sessionStoreProvider;
  }

  public static MembersInjector<ChangePasswordFragment> create(Provider<AppNavigator> navigationProvider, Provider<SessionStore> sessionStoreProvider) {
    return new ChangePasswordFragment_MembersInjector(navigationProvider, sessionStoreProvider);
  }

  @Override
  public void injectMembers(ChangePasswordFragment instance) {
    injectNavigation(instance, navigationProvider.get());
    injectSessionStore(instance, sessionStoreProvider.get());
  }

  // The annotation records the target field's full name; the setter writes it with no null check,
  // so a null value is stored as is.
  @InjectedFieldSignature("com.jalletia.resi_profile.ui.main.view.ChangePasswordFragment.navigation")
  public static void injectNavigation(ChangePasswordFragment instance, AppNavigator navigation) {
    instance.navigation = navigation;
  }

  @InjectedFieldSignature("com.jalletia.resi_profile.ui.main.view.ChangePasswordFragment.sessionStore")
  public static void injectSessionStore(ChangePasswordFragment instance, SessionStore sessionStore) {
    instance.sessionStore = sessionStore;
  }
}
