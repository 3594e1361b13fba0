/*
 * Sets the two injected fields of a WebViewFragment, sessionStore first and then config, each from
 * its own provider held since construction. injectMembers reads both providers on every call. The
 * static setters let other code assign one field alone.
 */
package com.jalletia.resi_common.ui.main;

import app.config.AppConfig;
import app.permissions.SessionStore;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/** Fills the @Inject fields of a WebViewFragment (written by hand in the form Dagger generates). */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WebViewFragment_MembersInjector implements MembersInjector<WebViewFragment> {
  private final Provider<SessionStore> sessionStoreProvider;

  private final Provider<AppConfig> configProvider;

  public WebViewFragment_MembersInjector(Provider<SessionStore> sessionStoreProvider, Provider<AppConfig> configProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
    this.configProvider = configProvider;
  }

  public static MembersInjector<WebViewFragment> create(Provider<SessionStore> sessionStoreProvider, Provider<AppConfig> configProvider) {
    return new WebViewFragment_MembersInjector(sessionStoreProvider, configProvider);
  }

  @Override
  public void injectMembers(WebViewFragment instance) {
    // The order matters only on failure: if the session store provider throws, config is left
    // unset.
    injectSessionStore(instance, sessionStoreProvider.get());
    injectConfig(instance, configProvider.get());
  }

  @InjectedFieldSignature("com.jalletia.resi_common.ui.main.WebViewFragment.sessionStore")
  public static void injectSessionStore(WebViewFragment instance, SessionStore sessionStore) {
    // These are direct field writes from another class, so neither sessionStore nor config on the
    // fragment can be private.
    instance.sessionStore = sessionStore;
  }

  @InjectedFieldSignature("com.jalletia.resi_common.ui.main.WebViewFragment.config")
  public static void injectConfig(WebViewFragment instance, AppConfig config) {
    // Takes an AppConfig already in hand, so a caller can set config without going through a
    // provider.
    instance.config = config;
  }
}
