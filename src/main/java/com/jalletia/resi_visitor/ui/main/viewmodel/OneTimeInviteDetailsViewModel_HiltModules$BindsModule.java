/*
 * Registers OneTimeInviteDetailsViewModel in Hilt's view model map for ViewModelComponent, keyed
 * by its fully qualified class name.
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
public abstract class OneTimeInviteDetailsViewModel_HiltModules$BindsModule {
  /**
   * Private constructor: the module serves only as a holder for its abstract binding.
   */
  private OneTimeInviteDetailsViewModel_HiltModules$BindsModule() {
  }

  /**
   * The key string must equal the class name exactly; reusing the key for another class would
   * collide in the map.
   */
  @Binds
  @IntoMap
  @HiltViewModelMap
  @StringKey("com.jalletia.resi_visitor.ui.main.viewmodel.OneTimeInviteDetailsViewModel")
  public abstract ViewModel binds(OneTimeInviteDetailsViewModel vm);
}
