/*
 * Fills a ProfileFragment's navigation and sessionStore fields. create and the constructor capture
 * one provider per field; injectMembers fetches a value from each, navigator first, and hands it
 * to a static setter that writes the field and can be used on its own by component code.
 */
package com.jalletia.resi_profile.ui.main.view;

import app.permissions.SessionStore;
import profilenavigation.AppNavigator;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/** Fills the @Inject fields of a ProfileFragment (written by hand in the form Dagger generates). */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
  // Kept as providers, so values are requested again at each injectMembers call rather than once
  // here.
  private final Provider<AppNavigator> navigationProvider;

  private final Provider<SessionStore> sessionStoreProvider;

  public ProfileFragment_MembersInjector(Provider<AppNavigator> navigationProvider, Provider<SessionStore> sessionStoreProvider) {
    this.navigationProvider = navigationProvider;
    this.sessionStoreProvider = sessionStoreProvider;
  }

  public static MembersInjector<ProfileFragment> create(Provider<AppNavigator> navigationProvider, Provider<SessionStore> sessionStoreProvider) {
    return new ProfileFragment_MembersInjector(navigationProvider, sessionStoreProvider);
  }

  @Override
  public void injectMembers(ProfileFragment instance) {
    injectNavigation(instance, navigationProvider.get());
    injectSessionStore(instance, sessionStoreProvider.get());
  }

  @InjectedFieldSignature("com.jalletia.resi_profile.ui.main.view.ProfileFragment.navigation")
  public static void injectNavigation(ProfileFragment instance, AppNavigator navigation) {
    // Plain field assignment, which requires the field to be non-private and reachable from this
    // package; no null check is made.
    instance.navigation = navigation;
  }

  @InjectedFieldSignature("com.jalletia.resi_profile.ui.main.view.ProfileFragment.sessionStore")
  public static void injectSessionStore(ProfileFragment instance, SessionStore sessionStore) {
    instance.sessionStore = sessionStore;
  }
}
