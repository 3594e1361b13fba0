/*
 * Sets the one injected field of a QrScannerFragment from a provider held since construction. The
 * fragment's injector calls injectMembers, and the static setter also lets other code assign the
 * field directly with a value already in hand.
 */
package com.jalletia.resi_common.ui.main;

import app.permissions.SessionStore;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/** Fills the @Inject fields of a QrScannerFragment (written by hand in the form Dagger generates). */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class QrScannerFragment_MembersInjector implements MembersInjector<QrScannerFragment> {
  private final Provider<SessionStore> sessionStoreProvider;

  public QrScannerFragment_MembersInjector(Provider<SessionStore> sessionStoreProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
  }

  public static MembersInjector<QrScannerFragment> create(Provider<SessionStore> sessionStoreProvider) {
    return new QrScannerFragment_MembersInjector(sessionStoreProvider);
  }

  @Override
  public void injectMembers(QrScannerFragment instance) {
    // The provider is asked again on each injectMembers call, so injecting one fragment twice
    // reads it twice.
    injectSessionStore(instance, sessionStoreProvider.get());
  }

  @InjectedFieldSignature("com.jalletia.resi_common.ui.main.QrScannerFragment.sessionStore")
  public static void injectSessionStore(QrScannerFragment instance, SessionStore sessionStore) {
    // This is a direct field write from another class, so sessionStore on the fragment can't be
    // private.
    instance.sessionStore = sessionStore;
  }
}
