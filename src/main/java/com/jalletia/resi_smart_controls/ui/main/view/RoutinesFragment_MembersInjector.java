/*
 * Fills the two injected fields of RoutinesFragment, config and navigation. The constructor keeps
 * a provider for each, and injectMembers draws from both and calls the matching static setter.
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
public final class RoutinesFragment_MembersInjector implements MembersInjector<RoutinesFragment> {
  /**
   * Supplies the DrarezaConfig that is written to the fragment's config field.
   */
  private final Provider<DrarezaConfig> configProvider;
  private final Provider<NavigationController> navigationProvider;

  public RoutinesFragment_MembersInjector(Provider<DrarezaConfig> configProvider, Provider<NavigationController> navigationProvider) {
    this.configProvider = configProvider;
    this.navigationProvider = navigationProvider;
  }

  public static MembersInjector<RoutinesFragment> create(Provider<DrarezaConfig> configProvider, Provider<NavigationController> navigationProvider) {
    // Argument order matches the constructor: the config provider first, then the navigation
    // provider.
    return new RoutinesFragment_MembersInjector(configProvider, navigationProvider);
  }

  @Override
  public void injectMembers(RoutinesFragment instance) {
    // config is set before navigation, and each setter touches only its own field.
    injectConfig(instance, configProvider.get());
    injectNavigation(instance, navigationProvider.get());
  }

  @InjectedFieldSignature("com.jalletia.resi_smart_controls.ui.main.view.RoutinesFragment.config")
  public static void injectConfig(RoutinesFragment instance, DrarezaConfig config) {
    // Here and below the fields are written directly, so both must be visible to this package.
    instance.config = config;
  }

  @InjectedFieldSignature("com.jalletia.resi_smart_controls.ui.main.view.RoutinesFragment.navigation")
  public static void injectNavigation(RoutinesFragment instance, NavigationController navigation) {
    // Stores the provider's controller unchanged.
    instance.navigation = navigation;
  }
}
