/*
 * Activity base that injects BaseMainActivity once through MainActivityComponent. The constructor
 * registers a context-available listener, and the listener calls inject. inject casts this object
 * to GeneratedComponentManagerHolder to reach the component. The injected flag keeps the injection
 * from running more than once.
 */
package com.jalletia.residential.ui.base;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.jalletia.resi_common.ui.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import components.MainActivityComponent;

public abstract class Hilt_BaseMainActivity extends BaseActivity {
  private boolean injected = false;

  public Hilt_BaseMainActivity() {
    super();
    // The listener is registered inside the constructor, so injection runs when the context
    // becomes available, before subclass code in onCreate.
    _initHiltInternal();
  }

  @Override
  public void inject() {
    // The cast to GeneratedComponentManagerHolder is checked and throws ClassCastException if this
    // activity does not implement it.
    if (!injected) {
      injected = true;
      ((MainActivityComponent) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectBaseMainActivity((BaseMainActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  // Injects as soon as the activity's context becomes available
  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }
}
