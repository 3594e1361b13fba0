/*
 * Registers InvoiceDetailsViewModel in a map of ViewModel bindings inside the ViewModelComponent,
 * keyed by the view model's fully qualified class name and marked with the HiltViewModelMap
 * qualifier.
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
public abstract class InvoiceDetailsViewModel_HiltModules$BindsModule {
  /**
   * Never instantiated; the class only carries binding declarations.
   */
  private InvoiceDetailsViewModel_HiltModules$BindsModule() {}

  @Binds
  @IntoMap
  @StringKey("com.jalletia.resi_wallet.ui.main.viewmodel.InvoiceDetailsViewModel")
  @HiltViewModelMap
  public abstract ViewModel binds(InvoiceDetailsViewModel viewModel);
}
