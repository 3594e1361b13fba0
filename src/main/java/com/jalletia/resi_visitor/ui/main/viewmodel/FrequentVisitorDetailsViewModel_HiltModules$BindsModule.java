/*
 * Registers FrequentVisitorDetailsViewModel in Hilt's view model map inside ViewModelComponent,
 * keyed by its fully qualified class name.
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
public abstract class FrequentVisitorDetailsViewModel_HiltModules$BindsModule {
  /**
   * Private constructor: the module exists only to declare its abstract binding and is never
   * instantiated.
   */
  private FrequentVisitorDetailsViewModel_HiltModules$BindsModule() {
  }

  /**
   * Exposes the injected view model as a ViewModel map entry; the string key must equal the class
   * name exactly for lookup by class to find it.
   */
  @Binds
  @IntoMap
  @HiltViewModelMap
  @StringKey("com.jalletia.resi_visitor.ui.main.viewmodel.FrequentVisitorDetailsViewModel")
  public abstract ViewModel binds(FrequentVisitorDetailsViewModel vm);
}
