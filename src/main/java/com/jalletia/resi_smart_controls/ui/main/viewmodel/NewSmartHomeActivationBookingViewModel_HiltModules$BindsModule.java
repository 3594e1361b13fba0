/*
 * Binds NewSmartHomeActivationBookingViewModel into the HiltViewModelMap of ViewModelComponent,
 * keyed by its fully qualified class name. The abstract method needs no body because the binding
 * only exposes the concrete view model under the ViewModel type.
 */
package com.jalletia.resi_smart_controls.ui.main.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
@InstallIn(ViewModelComponent.class)
public abstract class NewSmartHomeActivationBookingViewModel_HiltModules$BindsModule {
  private NewSmartHomeActivationBookingViewModel_HiltModules$BindsModule() {
  }

  @Binds
  @IntoMap
  @StringKey("com.jalletia.resi_smart_controls.ui.main.viewmodel.NewSmartHomeActivationBookingViewModel")
  @HiltViewModelMap
  public abstract ViewModel binds(NewSmartHomeActivationBookingViewModel vm);
}
