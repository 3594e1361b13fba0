/*
 * Supplies the navigation field of RoomsFragment from a NavigationController provider:
 * injectMembers does the lookup and injectNavigation does the assignment.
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
public final class RoomsFragment_MembersInjector implements MembersInjector<RoomsFragment> {
  /**
   * Set once by the constructor and never replaced.
   */
  private final Provider<NavigationController> navigationProvider;

  public RoomsFragment_MembersInjector(Provider<NavigationController> navigationProvider) {
    this.navigationProvider = navigationProvider;
  }

  public static MembersInjector<RoomsFragment> create(Provider<NavigationController> navigationProvider) {
    // Returns the new injector typed as MembersInjector<RoomsFragment>.
    return new RoomsFragment_MembersInjector(navigationProvider);
  }

  @Override
  public void injectMembers(RoomsFragment instance) {
    // Fetches a controller for every injected instance rather than keeping one here.
    injectNavigation(instance, navigationProvider.get());
  }

  @InjectedFieldSignature("com.jalletia.resi_smart_controls.ui.main.view.RoomsFragment.navigation")
  public static void injectNavigation(RoomsFragment instance, NavigationController navigation) {
    // Stores whatever the provider returned, as it is.
    instance.navigation = navigation;
  }
}
