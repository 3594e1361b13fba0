package com.jalletia.resi_profile.ui.main.view;

import app.ui.base.HiltBaseFragment;
import dagger.hilt.internal.UnsafeCasts;

/** Hilt base of ProfileFragment (written by hand in the generated form; the plumbing is in HiltBaseFragment). */
public abstract class Hilt_ProfileFragment extends HiltBaseFragment {
  private boolean injected = false;

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((ProfileFragment_GeneratedInjector) generatedComponent()).injectProfileFragment(UnsafeCasts.<ProfileFragment>unsafeCast(this));
    }
  }
}
