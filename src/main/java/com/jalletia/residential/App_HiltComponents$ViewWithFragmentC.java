/*
 * Component for views whose context is a fragment; the fragment component supplies its builder,
 * which makes it a child of that fragment's component, and it has no injectors of its own.
 */
package com.jalletia.residential;

import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.internal.GeneratedComponent;

/** The view-with-fragment component (App_HiltComponents.ViewWithFragmentC). */
@ViewScoped
public abstract class App_HiltComponents$ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
  interface Builder extends ViewWithFragmentComponentBuilder {
  }
}
