package com.jalletia.resi_profile.ui.main.view;

import app.ui.base.HiltBaseFragment;
import dagger.hilt.internal.UnsafeCasts;

/** Hilt base of ChangePasswordFragment (written by hand in the generated form; the plumbing is in HiltBaseFragment). */
public abstract class Hilt_ChangePasswordFragment extends HiltBaseFragment {
  private boolean injected = false;

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((ChangePasswordFragment_GeneratedInjector) generatedComponent()).injectChangePasswordFragment(UnsafeCasts.<ChangePasswordFragment>unsafeCast(this));
    }
  }
}
