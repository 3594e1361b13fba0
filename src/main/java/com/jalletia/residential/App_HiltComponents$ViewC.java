/*
 * Component for views attached directly to an activity; the activity component supplies its
 * builder, and it declares no injector interface.
 */
package com.jalletia.residential;

import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.internal.GeneratedComponent;

/** The view component (App_HiltComponents.ViewC). */
@ViewScoped
public abstract class App_HiltComponents$ViewC implements ViewComponent, GeneratedComponent {
  interface Builder extends ViewComponentBuilder {
  }
}
