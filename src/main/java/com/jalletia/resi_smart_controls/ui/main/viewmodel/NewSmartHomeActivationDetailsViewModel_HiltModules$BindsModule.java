/*
 * Registers NewSmartHomeActivationDetailsViewModel in ViewModelComponent's string-keyed ViewModel
 * map under the HiltViewModelMap qualifier. The key is the class's fully qualified name, and it
 * has to stay in step with the class if the class is renamed or moved.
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
public abstract class NewSmartHomeActivationDetailsViewModel_HiltModules$BindsModule {
  private NewSmartHomeActivationDetailsViewModel_HiltModules$BindsModule() {
  }

  @Binds
  @IntoMap
  @StringKey("com.jalletia.resi_smart_controls.ui.main.viewmodel.NewSmartHomeActivationDetailsViewModel")
  @HiltViewModelMap
  public abstract ViewModel binds(NewSmartHomeActivationDetailsViewModel vm);
}
