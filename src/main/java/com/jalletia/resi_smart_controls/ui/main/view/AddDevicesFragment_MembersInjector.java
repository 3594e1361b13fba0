/*
 * Fills three injected fields of an AddDevicesFragment, a device config, a navigation controller
 * and a session store. The constructor keeps one provider per field; injectMembers draws a value
 * from each in that order and writes it through a public static setter, which the component can
 * also use when it already holds the value.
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
public final class AddDevicesFragment_MembersInjector implements MembersInjector<AddDevicesFragment> {
  /**
   * Providers, not values, are held, so the fields are fetched anew on each injectMembers call;
   * scoping in the component decides whether the same instance returns.
   */
  private final Provider<DrarezaConfig> configProvider;
  private final Provider<NavigationController> navigationProvider;
  private final Provider<SessionStore> sessionStoreProvider;

  public AddDevicesFragment_MembersInjector(Provider<DrarezaConfig> configProvider, Provider<NavigationController> navigationProvider, Provider<SessionStore> sessionStoreProvider) {
    this.configProvider = configProvider;
    this.navigationProvider = navigationProvider;
    this.sessionStoreProvider = sessionStoreProvider;
  }

  public static MembersInjector<AddDevicesFragment> create(Provider<DrarezaConfig> configProvider, Provider<NavigationController> navigationProvider, Provider<SessionStore> sessionStoreProvider) {
    return new AddDevicesFragment_MembersInjector(configProvider, navigationProvider, sessionStoreProvider);
  }

  @Override
  public void injectMembers(AddDevicesFragment instance) {
    // Order is config, navigation, session store; if a provider throws, the fields after it stay
    // unset on the fragment.
    injectConfig(instance, configProvider.get());
    injectNavigation(instance, navigationProvider.get());
    injectSessionStore(instance, sessionStoreProvider.get());
  }

  @InjectedFieldSignature("com.jalletia.resi_smart_controls.ui.main.view.AddDevicesFragment.config")
  public static void injectConfig(AddDevicesFragment instance, DrarezaConfig config) {
    // Direct assignment needs the config field to be non-private and visible from this package; a
    // null value is stored unchecked.
    instance.config = config;
  }

  @InjectedFieldSignature("com.jalletia.resi_smart_controls.ui.main.view.AddDevicesFragment.navigation")
  public static void injectNavigation(AddDevicesFragment instance, NavigationController navigation) {
    instance.navigation = navigation;
  }

  @InjectedFieldSignature("com.jalletia.resi_smart_controls.ui.main.view.AddDevicesFragment.sessionStore")
  public static void injectSessionStore(AddDevicesFragment instance, SessionStore sessionStore) {
    instance.sessionStore = sessionStore;
  }
}
