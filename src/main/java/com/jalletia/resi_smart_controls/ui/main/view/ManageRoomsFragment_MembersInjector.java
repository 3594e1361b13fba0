/*
 * Sets the navigation field of ManageRoomsFragment: injectMembers takes one NavigationController
 * from the provider and passes it to the static injectNavigation, which assigns it directly.
 */
package com.jalletia.resi_smart_controls.ui.main.view;

import navigation.NavigationController;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ManageRoomsFragment_MembersInjector implements MembersInjector<ManageRoomsFragment> {
  private final Provider<NavigationController> navigationProvider;

  public ManageRoomsFragment_MembersInjector(Provider<NavigationController> navigationProvider) {
    this.navigationProvider = navigationProvider;
  }

  public static MembersInjector<ManageRoomsFragment> create(Provider<NavigationController> navigationProvider) {
    return new ManageRoomsFragment_MembersInjector(navigationProvider);
  }

  @Override
  public void injectMembers(ManageRoomsFragment instance) {
    // get() runs on each call, so whether two fragments share a controller depends on how the
    // provider's binding is scoped.
    injectNavigation(instance, navigationProvider.get());
  }

  @InjectedFieldSignature("com.jalletia.resi_smart_controls.ui.main.view.ManageRoomsFragment.navigation")
  public static void injectNavigation(ManageRoomsFragment instance, NavigationController navigation) {
    // A plain field write, so navigation in the fragment must not be private.
    instance.navigation = navigation;
  }
}
