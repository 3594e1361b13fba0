/*
 * Fills the navigation, session-store and cryptography-manager fields of a SignUpDetailsFragment;
 * the fragment's saveLogin uses the cryptography manager to encrypt the stored login.
 * injectMembers reads each provider once per call and routes the value through the matching static
 * setter, which does a bare field assignment.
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

/** Fills the @Inject fields of a SignUpDetailsFragment (written by hand in the form Dagger generates). */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SignUpDetailsFragment_MembersInjector implements MembersInjector<SignUpDetailsFragment> {
  // Providers are held rather than values, so nothing is resolved until injectMembers runs.
  private final Provider<AppNavigator> navigationProvider;

  private final Provider<SessionStore> sessionStoreProvider;

  private final Provider<CryptographyManager> cryptographyManagerProvider;

  public SignUpDetailsFragment_MembersInjector(Provider<AppNavigator> navigationProvider, Provider<SessionStore> sessionStoreProvider, Provider<CryptographyManager> cryptographyManagerProvider) {
    this.navigationProvider = navigationProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.cryptographyManagerProvider = cryptographyManagerProvider;
  }

  // Only wraps the constructor; every call builds a new injector.
  public static MembersInjector<SignUpDetailsFragment> create(Provider<AppNavigator> navigationProvider, Provider<SessionStore> sessionStoreProvider, Provider<CryptographyManager> cryptographyManagerProvider) {
    return new SignUpDetailsFragment_MembersInjector(navigationProvider, sessionStoreProvider, cryptographyManagerProvider);
  }

  @Override
  public void injectMembers(SignUpDetailsFragment instance) {
    // The order is navigation, session store, cryptography manager. None of these depends on
    // another, and each call replaces all three fields.
    injectNavigation(instance, navigationProvider.get());
    injectSessionStore(instance, sessionStoreProvider.get());
    injectCryptographyManager(instance, cryptographyManagerProvider.get());
  }

  @InjectedFieldSignature("com.jalletia.resi_login.ui.main.view.SignUpDetailsFragment.navigation")
  public static void injectNavigation(SignUpDetailsFragment instance, AppNavigator navigation) {
    instance.navigation = navigation;
  }

  @InjectedFieldSignature("com.jalletia.resi_login.ui.main.view.SignUpDetailsFragment.sessionStore")
  public static void injectSessionStore(SignUpDetailsFragment instance, SessionStore sessionStore) {
    // sessionStore is read by register and by the help link in onClick, so this field must be set
    // before either runs.
    instance.sessionStore = sessionStore;
  }

  @InjectedFieldSignature("com.jalletia.resi_login.ui.main.view.SignUpDetailsFragment.cryptographyManager")
  public static void injectCryptographyManager(SignUpDetailsFragment instance, CryptographyManager cryptographyManager) {
    // The fragment declares this field lateinit, so any read of cryptographyManager throws until
    // this assignment has run.
    instance.cryptographyManager = cryptographyManager;
  }
}
