/*
 * Registers OneTimeInviteGuestDetailsViewModel in Hilt's view model map within ViewModelComponent,
 * keyed by its fully qualified class name.
 */
package com.jalletia.resi_visitor.ui.main.viewmodel;

import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@Module
@InstallIn(ViewModelComponent.class)
public abstract class OneTimeInviteGuestDetailsViewModel_HiltModules$BindsModule {
  /**
   * Private constructor: the module is never instantiated and serves only to declare its abstract
   * binding.
   */
  private OneTimeInviteGuestDetailsViewModel_HiltModules$BindsModule() {
  }

  /**
   * The string key has to match the class name exactly; a duplicate key elsewhere in the map would
   * be a binding conflict.
   */
  @Binds
  @IntoMap
  @HiltViewModelMap
  @StringKey("com.jalletia.resi_visitor.ui.main.viewmodel.OneTimeInviteGuestDetailsViewModel")
  public abstract ViewModel binds(OneTimeInviteGuestDetailsViewModel vm);
}
