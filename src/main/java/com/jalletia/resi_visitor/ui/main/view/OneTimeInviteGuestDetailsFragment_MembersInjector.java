/*
 * Sets the config field on a OneTimeInviteGuestDetailsFragment that already exists. It is the only
 * field injected: injectMembers reads the configuration provider once and passes the value to the
 * static setter.
 */
package com.jalletia.resi_visitor.ui.main.view;

import app.config.AppConfig;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OneTimeInviteGuestDetailsFragment_MembersInjector implements MembersInjector<OneTimeInviteGuestDetailsFragment> {
  // Queried once per injectMembers call; whether one configuration object is shared depends on the
  // binding behind the provider.
  private final Provider<AppConfig> configProvider;

  public OneTimeInviteGuestDetailsFragment_MembersInjector(Provider<AppConfig> configProvider) {
    this.configProvider = configProvider;
  }

  public static MembersInjector<OneTimeInviteGuestDetailsFragment> create(
      Provider<AppConfig> configProvider) {
    return new OneTimeInviteGuestDetailsFragment_MembersInjector(configProvider);}

  @Override
  public void injectMembers(OneTimeInviteGuestDetailsFragment instance) {
    // No session store is set here, unlike the other invite fragments, so this fragment gets only
    // the configuration.
    injectConfig(instance, configProvider.get());
  }

  // The recorded field must be reachable from this package for the plain assignment below to
  // compile.
  @InjectedFieldSignature("com.jalletia.resi_visitor.ui.main.view.OneTimeInviteGuestDetailsFragment.config")
  public static void injectConfig(OneTimeInviteGuestDetailsFragment instance, AppConfig config) {
    instance.config = config;
  }
}
