/*
 * Fills the config and sessionStore fields of a ForgetPasswordFragment. injectMembers pulls one
 * value from each provider, config first, then sessionStore, and hands it to the matching static
 * setter. Each setter assigns its field directly, so the fields can't be private. create builds
 * the same injector as the constructor.
 */
package com.jalletia.resi_login.ui.main.view;

import app.config.AppConfig;
import app.permissions.SessionStore;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/** Fills the @Inject fields of a ForgetPasswordFragment (written by hand in the form Dagger generates). */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ForgetPasswordFragment_MembersInjector implements MembersInjector<ForgetPasswordFragment> {
  // Providers are held rather than values, so nothing is resolved until injectMembers runs.
  private final Provider<AppConfig> configProvider;

  private final Provider<SessionStore> sessionStoreProvider;

  public ForgetPasswordFragment_MembersInjector(Provider<AppConfig> configProvider, Provider<SessionStore> sessionStoreProvider) {
    this.configProvider = configProvider;
    this.sessionStoreProvider = sessionStoreProvider;
  }

  public static MembersInjector<ForgetPasswordFragment> create(Provider<AppConfig> configProvider, Provider<SessionStore> sessionStoreProvider) {
    return new ForgetPasswordFragment_MembersInjector(configProvider, sessionStoreProvider);
  }

  @Override
  public void injectMembers(ForgetPasswordFragment instance) {
    // Both calls run on every injectMembers call; Hilt_ForgetPasswordFragment keeps a second
    // injection from happening with its injected flag.
    injectConfig(instance, configProvider.get());
    injectSessionStore(instance, sessionStoreProvider.get());
  }

  @InjectedFieldSignature("com.jalletia.resi_login.ui.main.view.ForgetPasswordFragment.config")
  public static void injectConfig(ForgetPasswordFragment instance, AppConfig config) {
    instance.config = config;
  }

  @InjectedFieldSignature("com.jalletia.resi_login.ui.main.view.ForgetPasswordFragment.sessionStore")
  public static void injectSessionStore(ForgetPasswordFragment instance, SessionStore sessionStore) {
    instance.sessionStore = sessionStore;
  }
}
