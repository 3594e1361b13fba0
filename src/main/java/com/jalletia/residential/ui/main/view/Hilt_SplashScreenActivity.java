/*
 * Defers field injection for the splash screen activity until a context is available. A listener
 * added in the constructor calls inject(), which casts this activity to a component holder and
 * asks SplashScreenActivityComponent to inject it.
 */
package com.jalletia.residential.ui.main.view;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.jalletia.residential.ui.base.BaseSplashScreenActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import di.SplashScreenActivityComponent;

public abstract class Hilt_SplashScreenActivity extends BaseSplashScreenActivity {
  private boolean injected = false;

  public Hilt_SplashScreenActivity() {
    _initHiltInternal();
  }

  @Override
  public void inject() {
    if (!injected) {
      // Set before the component call, so a repeated or re-entrant inject() returns without
      // injecting twice.
      injected = true;
      ((SplashScreenActivityComponent) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectSplashScreenActivity(UnsafeCasts.unsafeCast(this));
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
