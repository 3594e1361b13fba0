package com.jalletia.resi_mobile_access.ui.main.view;

import app.ui.base.HiltBaseFragment;
import dagger.hilt.internal.UnsafeCasts;

/** Hilt base of AccessInfoFragment (written by hand in the generated form; the plumbing is in HiltBaseFragment). */
public abstract class Hilt_AccessInfoFragment extends HiltBaseFragment {
  private boolean injected = false;

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((AccessInfoFragment_GeneratedInjector) generatedComponent()).injectAccessInfoFragment(UnsafeCasts.<AccessInfoFragment>unsafeCast(this));
    }
  }
}
