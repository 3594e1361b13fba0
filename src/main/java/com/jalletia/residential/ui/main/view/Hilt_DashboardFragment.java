package com.jalletia.residential.ui.main.view;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import com.jalletia.residential.ui.base.BaseDashboardFragment;

/**
 * Its base is an entry point too: this replaces the base inject(), so the base onAttach() injects
 * this class's members with the subclass injector.
 */
public abstract class Hilt_DashboardFragment extends BaseDashboardFragment {
  private boolean injected = false;

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((DashboardFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectDashboardFragment(UnsafeCasts.<DashboardFragment>unsafeCast(this));
    }
  }
}
