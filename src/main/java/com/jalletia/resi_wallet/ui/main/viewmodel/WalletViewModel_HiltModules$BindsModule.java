/*
 * Registers WalletViewModel as a ViewModel map entry in ViewModelComponent, keyed by its fully
 * qualified class name under the HiltViewModelMap qualifier.
 */
package com.jalletia.resi_wallet.ui.main.viewmodel;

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
public abstract class WalletViewModel_HiltModules$BindsModule {
  /**
   * Private and empty: the module is never instantiated, only read for its binding.
   */
  private WalletViewModel_HiltModules$BindsModule() {}

  @Binds
  @IntoMap
  @StringKey("com.jalletia.resi_wallet.ui.main.viewmodel.WalletViewModel")
  @HiltViewModelMap
  public abstract ViewModel binds(WalletViewModel viewModel);
}
