/*
 * Adds InvoiceViewModel to the ViewModel map installed in ViewModelComponent, under a string key
 * equal to its fully qualified class name.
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
public abstract class InvoiceViewModel_HiltModules$BindsModule {
  private InvoiceViewModel_HiltModules$BindsModule() {}

  /**
   * Abstract with no body: the binding maps the concrete type to ViewModel without a factory
   * method.
   */
  @Binds
  @IntoMap
  @StringKey("com.jalletia.resi_wallet.ui.main.viewmodel.InvoiceViewModel")
  @HiltViewModelMap
  public abstract ViewModel binds(InvoiceViewModel viewModel);
}
