/*
 * Sets the three injected fields of a LoginFragment from providers held since construction.
 * injectMembers pulls one value from each provider and passes it to the matching static setter, in
 * the order navigation, session store, cryptography manager. The static setters can also be called
 * on their own to set a single field.
 */
package com.jalletia.resi_login.ui.main.view;

import app.crypto.CryptographyManager;
import app.permissions.SessionStore;
import loginnavigation.AppNavigator;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/** Fills the @Inject fields of a LoginFragment (written by hand in the form Dagger generates). */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  // One provider per injected field; get() is called on every injectMembers call, so whether a
  // fragment receives a fresh or a shared object depends on how the binding is scoped.
  private final Provider<AppNavigator> navigationProvider;

  private final Provider<SessionStore> sessionStoreProvider;

  private final Provider<CryptographyManager> cryptographyManagerProvider;

  public LoginFragment_MembersInjector(Provider<AppNavigator> navigationProvider, Provider<SessionStore> sessionStoreProvider, Provider<CryptographyManager> cryptographyManagerProvider) {
    this.navigationProvider = navigationProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.cryptographyManagerProvider = cryptographyManagerProvider;
  }

  // Static factory that only calls the constructor; each call builds a new injector and nothing is
  // cached.
  public static MembersInjector<LoginFragment> create(Provider<AppNavigator> navigationProvider, Provider<SessionStore> sessionStoreProvider, Provider<CryptographyManager> cryptographyManagerProvider) {
    return new LoginFragment_MembersInjector(navigationProvider, sessionStoreProvider, cryptographyManagerProvider);
  }

  @Override
  public void injectMembers(LoginFragment instance) {
    // Every provider is asked even if the field already holds a value, so a second injectMembers
    // call replaces all three fields.
    injectNavigation(instance, navigationProvider.get());
    injectSessionStore(instance, sessionStoreProvider.get());
    injectCryptographyManager(instance, cryptographyManagerProvider.get());
  }

  @InjectedFieldSignature("com.jalletia.resi_login.ui.main.view.LoginFragment.navigation")
  public static void injectNavigation(LoginFragment instance, AppNavigator navigation) {
    // Plain field write with no null check; the target field must be visible from this package.
    instance.navigation = navigation;
  }

  @InjectedFieldSignature("com.jalletia.resi_login.ui.main.view.LoginFragment.sessionStore")
  public static void injectSessionStore(LoginFragment instance, SessionStore sessionStore) {
    instance.sessionStore = sessionStore;
  }

  @InjectedFieldSignature("com.jalletia.resi_login.ui.main.view.LoginFragment.cryptographyManager")
  public static void injectCryptographyManager(LoginFragment instance, CryptographyManager cryptographyManager) {
    instance.cryptographyManager = cryptographyManager;
  }
}
