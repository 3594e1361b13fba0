/*
 * Injects four fields into a ControlsFragment: smartControlsManager, navigation, config and
 * sessionStore, each from its own provider held by this injector. injectMembers reads every
 * provider once and passes each value to the matching static inject method, which assigns the
 * field directly. A caller that already has the values can use the static methods one by one.
 */
package com.jalletia.resi_smart_controls.ui.main.view;

import app.permissions.SessionStore;
import drareza.device.DrarezaConfig;
import drareza.device.DrarezaDeviceManager;
import navigation.NavigationController;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ControlsFragment_MembersInjector implements MembersInjector<ControlsFragment> {
  /**
   * Provider for the DrarezaDeviceManager that ends up in the fragment's smartControlsManager
   * field.
   */
  private final Provider<DrarezaDeviceManager> smartControlsManagerProvider;
  private final Provider<NavigationController> navigationProvider;
  private final Provider<DrarezaConfig> configProvider;
  private final Provider<SessionStore> sessionStoreProvider;

  /**
   * Stores the four providers without calling them; nothing is resolved until injectMembers runs.
   */
  public ControlsFragment_MembersInjector(Provider<DrarezaDeviceManager> smartControlsManagerProvider, Provider<NavigationController> navigationProvider, Provider<DrarezaConfig> configProvider, Provider<SessionStore> sessionStoreProvider) {
    this.smartControlsManagerProvider = smartControlsManagerProvider;
    this.navigationProvider = navigationProvider;
    this.configProvider = configProvider;
    this.sessionStoreProvider = sessionStoreProvider;
  }

  /**
   * Gives the same result as the constructor, and the four providers must come in the order the
   * constructor declares.
   */
  public static MembersInjector<ControlsFragment> create(Provider<DrarezaDeviceManager> smartControlsManagerProvider, Provider<NavigationController> navigationProvider, Provider<DrarezaConfig> configProvider, Provider<SessionStore> sessionStoreProvider) {
    return new ControlsFragment_MembersInjector(smartControlsManagerProvider, navigationProvider, configProvider, sessionStoreProvider);
  }

  @Override
  public void injectMembers(ControlsFragment instance) {
    // Fields are set in this fixed order; if a provider throws, the fields before it are already
    // assigned and the later ones stay untouched.
    injectSmartControlsManager(instance, smartControlsManagerProvider.get());
    injectNavigation(instance, navigationProvider.get());
    injectConfig(instance, configProvider.get());
    injectSessionStore(instance, sessionStoreProvider.get());
  }

  @InjectedFieldSignature("com.jalletia.resi_smart_controls.ui.main.view.ControlsFragment.smartControlsManager")
  public static void injectSmartControlsManager(ControlsFragment instance, DrarezaDeviceManager smartControlsManager) {
    instance.smartControlsManager = smartControlsManager;
  }

  @InjectedFieldSignature("com.jalletia.resi_smart_controls.ui.main.view.ControlsFragment.navigation")
  public static void injectNavigation(ControlsFragment instance, NavigationController navigation) {
    instance.navigation = navigation;
  }

  @InjectedFieldSignature("com.jalletia.resi_smart_controls.ui.main.view.ControlsFragment.config")
  public static void injectConfig(ControlsFragment instance, DrarezaConfig config) {
    instance.config = config;
  }

  /**
   * Like the other three setters, this writes the field as given, null included, and needs
   * sessionStore to be visible to this package.
   */
  @InjectedFieldSignature("com.jalletia.resi_smart_controls.ui.main.view.ControlsFragment.sessionStore")
  public static void injectSessionStore(ControlsFragment instance, SessionStore sessionStore) {
    instance.sessionStore = sessionStore;
  }
}
