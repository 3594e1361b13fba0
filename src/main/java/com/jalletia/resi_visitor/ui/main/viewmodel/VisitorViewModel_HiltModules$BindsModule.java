/*
 * Registers VisitorViewModel in Hilt's view model map inside ViewModelComponent, keyed by its
 * fully qualified class name.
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
public abstract class VisitorViewModel_HiltModules$BindsModule {
  /**
   * Private constructor: only the abstract binding is used, so the module is never instantiated.
   */
  private VisitorViewModel_HiltModules$BindsModule() {
  }

  /**
   * The string key must equal the class name exactly, or a lookup by class will not find this
   * entry.
   */
  @Binds
  @IntoMap
  @HiltViewModelMap
  @StringKey("com.jalletia.resi_visitor.ui.main.viewmodel.VisitorViewModel")
  public abstract ViewModel binds(VisitorViewModel vm);
}
