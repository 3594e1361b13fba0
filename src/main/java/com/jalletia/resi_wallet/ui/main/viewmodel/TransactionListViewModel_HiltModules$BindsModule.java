/*
 * Binds TransactionListViewModel into the HiltViewModelMap-qualified ViewModel map of
 * ViewModelComponent, under its fully qualified class name as key.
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
public abstract class TransactionListViewModel_HiltModules$BindsModule {
  /**
   * Private constructor blocks instantiation; only the abstract binding declaration is used.
   */
  private TransactionListViewModel_HiltModules$BindsModule() {}

  @Binds
  @IntoMap
  @StringKey("com.jalletia.resi_wallet.ui.main.viewmodel.TransactionListViewModel")
  @HiltViewModelMap
  public abstract ViewModel binds(TransactionListViewModel viewModel);
}
