/*
 * Injects an AppNavigator and a SessionStore into a ProfileDetailsFragment. The two providers are
 * fixed at construction; injectMembers fetches from each in turn and assigns the results through
 * static setters, which also serve component code that already holds a value.
 */
package com.jalletia.resi_profile.ui.main.view;

import app.permissions.SessionStore;
import profilenavigation.AppNavigator;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/** Fills the @Inject fields of a ProfileDetailsFragment (written by hand in the form Dagger generates). */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProfileDetailsFragment_MembersInjector implements MembersInjector<ProfileDetailsFragment> {
  private final Provider<AppNavigator> navigationProvider;

  private final Provider<SessionStore> sessionStoreProvider;

  // Providers are stored without checks or calls, so nothing is fetched until injectMembers runs.
  public ProfileDetailsFragment_MembersInjector(Provider<AppNavigator> navigationProvider, Provider<SessionStore> sessionStoreProvider) {
    this.navigationProvider = navigationProvider;
    this.sessionStoreProvider = sessionStoreProvider;
  }

  public static MembersInjector<ProfileDetailsFragment> create(Provider<AppNavigator> navigationProvider, Provider<SessionStore> sessionStoreProvider) {
    return new ProfileDetailsFragment_MembersInjector(navigationProvider, sessionStoreProvider);
  }

  @Override
  public void injectMembers(ProfileDetailsFragment instance) {
    // Navigation is written before the session store; an exception from either provider stops
    // injection, leaving later fields unset.
    injectNavigation(instance, navigationProvider.get());
    injectSessionStore(instance, sessionStoreProvider.get());
  }

  @InjectedFieldSignature("com.jalletia.resi_profile.ui.main.view.ProfileDetailsFragment.navigation")
  public static void injectNavigation(ProfileDetailsFragment instance, AppNavigator navigation) {
    instance.navigation = navigation;
  }

  // The annotation names the target field; the assignment stores whatever it is given, null
  // included.
  @InjectedFieldSignature("com.jalletia.resi_profile.ui.main.view.ProfileDetailsFragment.sessionStore")
  public static void injectSessionStore(ProfileDetailsFragment instance, SessionStore sessionStore) {
    instance.sessionStore = sessionStore;
  }
}
