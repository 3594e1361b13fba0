/*
 * Assigns the two injected fields of an AccountCreatedFragment. injectMembers asks each provider
 * for one value per call and passes it to the static setter for that field, navigation first, then
 * sessionStore. The static setters write the fields directly, so those fields must stay
 * non-private; each setter can also be called alone to set one field.
 */
package com.jalletia.resi_login.ui.main.view;

import app.permissions.SessionStore;
import loginnavigation.AppNavigator;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/** Fills the @Inject fields of a AccountCreatedFragment (written by hand in the form Dagger generates). */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AccountCreatedFragment_MembersInjector implements MembersInjector<AccountCreatedFragment> {
  private final Provider<AppNavigator> navigationProvider;

  private final Provider<SessionStore> sessionStoreProvider;

  public AccountCreatedFragment_MembersInjector(Provider<AppNavigator> navigationProvider, Provider<SessionStore> sessionStoreProvider) {
    this.navigationProvider = navigationProvider;
    this.sessionStoreProvider = sessionStoreProvider;
  }

  public static MembersInjector<AccountCreatedFragment> create(Provider<AppNavigator> navigationProvider, Provider<SessionStore> sessionStoreProvider) {
    return new AccountCreatedFragment_MembersInjector(navigationProvider, sessionStoreProvider);
  }

  @Override
  public void injectMembers(AccountCreatedFragment instance) {
    // Each call takes a fresh get() from the provider; whether that yields a new object or a
    // shared one depends on how the provider is bound.
    injectNavigation(instance, navigationProvider.get());
    injectSessionStore(instance, sessionStoreProvider.get());
  }

  // The annotation records the fully qualified field this setter fills.
  @InjectedFieldSignature("com.jalletia.resi_login.ui.main.view.AccountCreatedFragment.navigation")
  public static void injectNavigation(AccountCreatedFragment instance, AppNavigator navigation) {
    instance.navigation = navigation;
  }

  @InjectedFieldSignature("com.jalletia.resi_login.ui.main.view.AccountCreatedFragment.sessionStore")
  public static void injectSessionStore(AccountCreatedFragment instance, SessionStore sessionStore) {
    instance.sessionStore = sessionStore;
  }
}
