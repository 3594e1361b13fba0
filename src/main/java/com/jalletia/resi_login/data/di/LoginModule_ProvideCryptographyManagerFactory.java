/*
 * Supplies a CryptographyManager by passing the session store from its provider to the module's
 * provideCryptographyManager. get() runs that step on every call, and the static method lets the
 * same step run with a session store already in hand.
 */
package com.jalletia.resi_login.data.di;

import app.crypto.CryptographyManager;
import app.permissions.SessionStore;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * The singleton scope is recorded here only as metadata; get() keeps nothing between calls.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class LoginModule_ProvideCryptographyManagerFactory implements Factory<CryptographyManager> {
  private final LoginModule module;

  private final Provider<SessionStore> sessionStoreProvider;

  public LoginModule_ProvideCryptographyManagerFactory(LoginModule module,
      Provider<SessionStore> sessionStoreProvider) {
    this.module = module;
    this.sessionStoreProvider = sessionStoreProvider;
  }

  @Override
  public CryptographyManager get() {
    return provideCryptographyManager(module, sessionStoreProvider.get());
  }

  public static LoginModule_ProvideCryptographyManagerFactory create(LoginModule module,
      Provider<SessionStore> sessionStoreProvider) {
    return new LoginModule_ProvideCryptographyManagerFactory(module, sessionStoreProvider);
  }

  public static CryptographyManager provideCryptographyManager(LoginModule instance,
      SessionStore sessionStore) {
    // If the module method returns null, a NullPointerException is thrown here instead of the null
    // reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideCryptographyManager(sessionStore));
  }
}
