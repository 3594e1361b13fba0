package com.jalletia.resi_mobile_access.ui.main.view;

import app.ui.base.HiltBaseFragment;
import dagger.hilt.internal.UnsafeCasts;

/** Hilt base of AccessFragment (written by hand in the generated form; the plumbing is in HiltBaseFragment). */
public abstract class Hilt_AccessFragment extends HiltBaseFragment {
  private boolean injected = false;

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((AccessFragment_GeneratedInjector) generatedComponent()).injectAccessFragment(UnsafeCasts.<AccessFragment>unsafeCast(this));
    }
  }
}
