/*
 * Places WalletTopUpViewModel in the ViewModel map of ViewModelComponent, keyed by its fully
 * qualified class name and marked HiltViewModelMap.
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
public abstract class WalletTopUpViewModel_HiltModules$BindsModule {
  private WalletTopUpViewModel_HiltModules$BindsModule() {}

  /**
   * IntoMap with StringKey adds one entry per binding; a second binding with the same key string
   * would clash.
   */
  @Binds
  @IntoMap
  @StringKey("com.jalletia.resi_wallet.ui.main.viewmodel.WalletTopUpViewModel")
  @HiltViewModelMap
  public abstract ViewModel binds(WalletTopUpViewModel viewModel);
}
