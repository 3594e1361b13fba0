/*
 * Hilt builds one of these for each view model it creates; HiltViewModelFactory reads the
 * view-model provider map through ViewModelFactoriesEntryPoint, keyed by the same class names that
 * the KeySet factories supply.
 */
package com.jalletia.residential;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.internal.GeneratedComponent;

/** The view-model component (App_HiltComponents.ViewModelC): it makes every screen's view model. */
@ViewModelScoped
public abstract class App_HiltComponents$ViewModelC implements ViewModelComponent,
    HiltViewModelFactory.ViewModelFactoriesEntryPoint,
    GeneratedComponent {
  interface Builder extends ViewModelComponentBuilder {
  }
}
