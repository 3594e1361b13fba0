/*
 * Registers ManageOneTimeInviteViewModel in Hilt's view model map inside ViewModelComponent, using
 * its fully qualified class name as the key.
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
public abstract class ManageOneTimeInviteViewModel_HiltModules$BindsModule {
  /**
   * Private constructor keeps the module uninstantiated; only its abstract binding is used.
   */
  private ManageOneTimeInviteViewModel_HiltModules$BindsModule() {
  }

  /**
   * The string key must match the class name exactly; a second entry with the same key in the map
   * would be a duplicate binding.
   */
  @Binds
  @IntoMap
  @HiltViewModelMap
  @StringKey("com.jalletia.resi_visitor.ui.main.viewmodel.ManageOneTimeInviteViewModel")
  public abstract ViewModel binds(ManageOneTimeInviteViewModel vm);
}
