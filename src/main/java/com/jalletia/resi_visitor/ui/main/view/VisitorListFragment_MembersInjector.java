/*
 * Sets the session store and configuration fields on a VisitorListFragment that already exists.
 * create wraps both providers. injectMembers takes one value from each provider per call and
 * passes it to the matching static setter, which assigns the field directly. Each setter can also
 * be used alone.
 */
package com.jalletia.resi_visitor.ui.main.view;

import app.config.AppConfig;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;
import app.permissions.SessionStore;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VisitorListFragment_MembersInjector implements MembersInjector<VisitorListFragment> {
  // Read on each injectMembers call; sharing of the store between fragments depends on the binding
  // behind the provider.
  private final Provider<SessionStore> sessionStoreProvider;

  private final Provider<AppConfig> configProvider;

  public VisitorListFragment_MembersInjector(Provider<SessionStore> sessionStoreProvider,
      Provider<AppConfig> configProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
    this.configProvider = configProvider;
  }

  public static MembersInjector<VisitorListFragment> create(
      Provider<SessionStore> sessionStoreProvider, Provider<AppConfig> configProvider) {
    return new VisitorListFragment_MembersInjector(sessionStoreProvider, configProvider);}

  @Override
  public void injectMembers(VisitorListFragment instance) {
    // The session store is set first and the config second. Because each setter only assigns a
    // field, a second injection simply replaces both values.
    injectSessionStore(instance, sessionStoreProvider.get());
    injectConfig(instance, configProvider.get());
  }

  // Names the written field; it must be visible from this package so the direct assignment
  // compiles.
  @InjectedFieldSignature("com.jalletia.resi_visitor.ui.main.view.VisitorListFragment.sessionStore")
  public static void injectSessionStore(VisitorListFragment instance, SessionStore sessionStore) {
    instance.sessionStore = sessionStore;
  }

  @InjectedFieldSignature("com.jalletia.resi_visitor.ui.main.view.VisitorListFragment.config")
  public static void injectConfig(VisitorListFragment instance, AppConfig config) {
    instance.config = config;
  }
}
