/*
 * Contributes TransactionDetailsViewModel to the ViewModelComponent's ViewModel map, keyed by the
 * fully qualified class name and tagged with HiltViewModelMap.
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
public abstract class TransactionDetailsViewModel_HiltModules$BindsModule {
  private TransactionDetailsViewModel_HiltModules$BindsModule() {}

  /**
   * The key string must keep matching the class's full name, or lookups by class name miss this
   * entry.
   */
  @Binds
  @IntoMap
  @StringKey("com.jalletia.resi_wallet.ui.main.viewmodel.TransactionDetailsViewModel")
  @HiltViewModelMap
  public abstract ViewModel binds(TransactionDetailsViewModel viewModel);
}
