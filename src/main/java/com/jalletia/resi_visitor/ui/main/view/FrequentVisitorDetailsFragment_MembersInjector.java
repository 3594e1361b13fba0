/*
 * Sets the session store and configuration fields on a FrequentVisitorDetailsFragment that already
 * exists. create wraps two providers in an injector. injectMembers asks each provider for one
 * value per call and passes it to a static setter, which assigns the fragment field directly.
 * Either setter can also be called alone to set one field.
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
public final class FrequentVisitorDetailsFragment_MembersInjector implements MembersInjector<FrequentVisitorDetailsFragment> {
  // Read once per injectMembers call; whether fragments share one store depends on the binding
  // behind this provider.
  private final Provider<SessionStore> sessionStoreProvider;

  private final Provider<AppConfig> configProvider;

  public FrequentVisitorDetailsFragment_MembersInjector(Provider<SessionStore> sessionStoreProvider,
      Provider<AppConfig> configProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
    this.configProvider = configProvider;
  }

  public static MembersInjector<FrequentVisitorDetailsFragment> create(
      Provider<SessionStore> sessionStoreProvider, Provider<AppConfig> configProvider) {
    return new FrequentVisitorDetailsFragment_MembersInjector(sessionStoreProvider, configProvider);}

  @Override
  public void injectMembers(FrequentVisitorDetailsFragment instance) {
    // Calling injectMembers again on the same fragment overwrites both fields with whatever the
    // providers return at that moment.
    injectSessionStore(instance, sessionStoreProvider.get());
    injectConfig(instance, configProvider.get());
  }

  // Names the field written below; the field must be visible from this package for the plain
  // assignment to compile.
  @InjectedFieldSignature("com.jalletia.resi_visitor.ui.main.view.FrequentVisitorDetailsFragment.sessionStore")
  public static void injectSessionStore(FrequentVisitorDetailsFragment instance,
      SessionStore sessionStore) {
    instance.sessionStore = sessionStore;
  }

  @InjectedFieldSignature("com.jalletia.resi_visitor.ui.main.view.FrequentVisitorDetailsFragment.config")
  public static void injectConfig(FrequentVisitorDetailsFragment instance, AppConfig config) {
    instance.config = config;
  }
}
