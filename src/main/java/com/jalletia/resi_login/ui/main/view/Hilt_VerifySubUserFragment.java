package com.jalletia.resi_login.ui.main.view;

import android.content.Context;
import androidx.lifecycle.ViewModelProvider;
import app.ui.base.BaseFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import ui.signup.wiring.VerifySubUserInjector;

/**
 * Hilt base of VerifySubUserFragment (written by hand in the form Hilt generates): injects the fragment once, when
 * it is attached, from the fragment component of its @AndroidEntryPoint activity, and makes its view
 * models through Hilt's factory.
 */
public abstract class Hilt_VerifySubUserFragment extends BaseFragment implements GeneratedComponentManagerHolder {
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    inject();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((VerifySubUserInjector) this.generatedComponent()).injectVerifySubUserFragment(UnsafeCasts.<VerifySubUserFragment>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
