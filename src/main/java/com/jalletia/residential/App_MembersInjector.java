/*
 * Fills the accessManager field of an App with a MobileAccessController taken from a Dagger
 * provider. The constructor or create keeps the provider, injectMembers gets a value from it and
 * hands it to the static setter, which writes the field.
 */
package com.jalletia.residential;

import app.config.MobileAccessController;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class App_MembersInjector implements MembersInjector<App> {
  private final Provider<MobileAccessController> accessManagerProvider;

  public App_MembersInjector(Provider<MobileAccessController> accessManagerProvider) {
    this.accessManagerProvider = accessManagerProvider;
  }

  public static MembersInjector<App> create(
      Provider<MobileAccessController> accessManagerProvider) {
    return new App_MembersInjector(accessManagerProvider);
  }

  @Override
  public void injectMembers(App instance) {
    // The provider is asked again on every call, so whether repeated injections share one
    // controller depends on how the provider is scoped.
    injectAccessManager(instance, accessManagerProvider.get());
  }

  @InjectedFieldSignature("com.jalletia.residential.App.accessManager")
  public static void injectAccessManager(App instance, MobileAccessController accessManager) {
    // A plain field write, so accessManager must not be private.
    instance.accessManager = accessManager;
  }
}
