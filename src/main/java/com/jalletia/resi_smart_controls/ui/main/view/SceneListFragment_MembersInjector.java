/*
 * Fills the three injectable fields of a SceneListFragment (sessionStore, config and navigation)
 * from providers kept since construction. create and the constructor only store the providers, and
 * nothing is fetched until injectMembers runs. That call asks each provider for a value in a fixed
 * order and hands it to a static setter. Each setter writes one field, and because the setters are
 * public and static, a caller with ready values can fill the fields without any provider.
 */
package com.jalletia.resi_smart_controls.ui.main.view;

import app.permissions.SessionStore;
import drareza.device.DrarezaConfig;
import navigation.NavigationController;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SceneListFragment_MembersInjector implements MembersInjector<SceneListFragment> {
  /**
   * Each provider is asked again on every injectMembers call, so whether two fragments share one
   * instance depends on the provider, not on this class.
   */
  private final Provider<SessionStore> sessionStoreProvider;
  private final Provider<DrarezaConfig> configProvider;
  private final Provider<NavigationController> navigationProvider;

  public SceneListFragment_MembersInjector(Provider<SessionStore> sessionStoreProvider, Provider<DrarezaConfig> configProvider, Provider<NavigationController> navigationProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
    this.configProvider = configProvider;
    this.navigationProvider = navigationProvider;
  }

  public static MembersInjector<SceneListFragment> create(Provider<SessionStore> sessionStoreProvider, Provider<DrarezaConfig> configProvider, Provider<NavigationController> navigationProvider) {
    return new SceneListFragment_MembersInjector(sessionStoreProvider, configProvider, navigationProvider);
  }

  @Override
  public void injectMembers(SceneListFragment instance) {
    // The providers are queried in the order sessionStore, config, navigation, so a provider that
    // throws leaves the fields after it unset on that instance.
    injectSessionStore(instance, sessionStoreProvider.get());
    injectConfig(instance, configProvider.get());
    injectNavigation(instance, navigationProvider.get());
  }

  @InjectedFieldSignature("com.jalletia.resi_smart_controls.ui.main.view.SceneListFragment.sessionStore")
  public static void injectSessionStore(SceneListFragment instance, SessionStore sessionStore) {
    instance.sessionStore = sessionStore;
  }

  @InjectedFieldSignature("com.jalletia.resi_smart_controls.ui.main.view.SceneListFragment.config")
  public static void injectConfig(SceneListFragment instance, DrarezaConfig config) {
    instance.config = config;
  }

  @InjectedFieldSignature("com.jalletia.resi_smart_controls.ui.main.view.SceneListFragment.navigation")
  public static void injectNavigation(SceneListFragment instance, NavigationController navigation) {
    instance.navigation = navigation;
  }
}
