/*
 * An activity-scoped component implements this single abstract type, which merges the splash and
 * main activity injectors, the base activity injector and Hilt's entry points. Through those entry
 * points an activity gets its default view-model factory, and its fragments and directly attached
 * views get the builders for their own child components.
 */
package com.jalletia.residential;

import com.jalletia.resi_common.ui.base.BaseActivity_GeneratedInjector;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The activity component (App_HiltComponents.ActivityC): the injector of the splash screen, the main
 * shell and their bases.
 */
@ActivityScoped
public abstract class App_HiltComponents$ActivityC implements components.SplashScreenActivityComponent,
    di.SplashScreenActivityComponent,
    components.MainActivityComponent,
    di.MainActivityComponent,
    BaseActivity_GeneratedInjector,
    ActivityComponent,
    DefaultViewModelFactories.ActivityEntryPoint,
    HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    ViewComponentManager.ViewComponentBuilderEntryPoint,
    GeneratedComponent {
  /**
   * ActivityComponentManager uses this builder, taken from the activity-retained component, to
   * build one instance per activity.
   */
  interface Builder extends ActivityComponentBuilder {
  }
}
