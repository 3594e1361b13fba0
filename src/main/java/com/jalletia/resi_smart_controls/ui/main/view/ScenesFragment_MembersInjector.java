/*
 * Sets the config and navigation fields of a ScenesFragment from two stored providers. The
 * constructor and create only keep the providers. injectMembers calls get() on each one, config
 * first, and passes the value to a static setter that assigns a single field. Those setters can
 * also be called directly with values already in hand.
 */
package com.jalletia.resi_smart_controls.ui.main.view;

import drareza.device.DrarezaConfig;
import navigation.NavigationController;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ScenesFragment_MembersInjector implements MembersInjector<ScenesFragment> {
  private final Provider<DrarezaConfig> configProvider;
  private final Provider<NavigationController> navigationProvider;

  public ScenesFragment_MembersInjector(Provider<DrarezaConfig> configProvider, Provider<NavigationController> navigationProvider) {
    this.configProvider = configProvider;
    this.navigationProvider = navigationProvider;
  }

  public static MembersInjector<ScenesFragment> create(Provider<DrarezaConfig> configProvider, Provider<NavigationController> navigationProvider) {
    return new ScenesFragment_MembersInjector(configProvider, navigationProvider);
  }

  @Override
  public void injectMembers(ScenesFragment instance) {
    // config is fetched and written before navigation is requested, so a provider failure at this
    // point leaves navigation unset.
    injectConfig(instance, configProvider.get());
    injectNavigation(instance, navigationProvider.get());
  }

  @InjectedFieldSignature("com.jalletia.resi_smart_controls.ui.main.view.ScenesFragment.config")
  public static void injectConfig(ScenesFragment instance, DrarezaConfig config) {
    instance.config = config;
  }

  @InjectedFieldSignature("com.jalletia.resi_smart_controls.ui.main.view.ScenesFragment.navigation")
  public static void injectNavigation(ScenesFragment instance, NavigationController navigation) {
    instance.navigation = navigation;
  }
}
