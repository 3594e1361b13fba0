/*
 * Runs Hilt field injection for MainActivity once the activity gains a context. The constructor
 * registers a listener whose callback calls inject(), which fetches the component via
 * generatedComponent() and has it inject this activity.
 */
package com.jalletia.residential.ui.main.view;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.jalletia.residential.ui.base.BaseMainActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import di.MainActivityComponent;

public abstract class Hilt_MainActivity extends BaseMainActivity {
  private boolean injected = false;

  public Hilt_MainActivity() {
    _initHiltInternal();
  }

  @Override
  public void inject() {
    // The flag makes injection happen at most once, even if inject() is called again later.
    if (!injected) {
      injected = true;
      ((MainActivityComponent) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectMainActivity(UnsafeCasts.unsafeCast(this));
    }
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }
}
