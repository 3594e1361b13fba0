/*
 * Adds SmartHomeActivationDetailsViewModel to Hilt's ViewModel map inside the ViewModelComponent,
 * keyed by its class name, so Hilt's ViewModel factory can create it on demand.
 */
package com.jalletia.resi_smart_controls.ui.main.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/** Module telling Hilt how to inject SmartHomeActivationDetailsViewModel */
@Module
@InstallIn(ViewModelComponent.class)
public abstract class SmartHomeActivationDetailsViewModel_HiltModules$BindsModule {
  /**
   * Private constructor so the abstract module is never instantiated; Dagger uses only its
   * annotations.
   */
  private SmartHomeActivationDetailsViewModel_HiltModules$BindsModule() {}

  /**
   * Maps the fully qualified class-name key to the injected instance; that string must stay
   * identical to the class's real name for Hilt's lookups to succeed.
   */
  @Binds
  @IntoMap
  @StringKey("com.jalletia.resi_smart_controls.ui.main.viewmodel.SmartHomeActivationDetailsViewModel")
  @HiltViewModelMap
  public abstract ViewModel binds(SmartHomeActivationDetailsViewModel vm);
}
