/*
 * Splash-screen activity base that owns its own ActivityComponentManager, built lazily. It injects
 * BaseSplashScreenActivity through SplashScreenActivityComponent when the context becomes
 * available. Both constructors register the same listener, so injection happens whichever
 * AppCompatActivity constructor is used. The ViewModel factory is wrapped so that ViewModels can
 * come from the activity's component.
 */
package com.jalletia.residential.ui.base;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import components.SplashScreenActivityComponent;

public abstract class Hilt_BaseSplashScreenActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * This flag is read and written without synchronization. It only keeps inject from acting on the
   * activity more than once.
   */
  private boolean injected = false;

  public Hilt_BaseSplashScreenActivity() {
    super();
    _initHiltInternal();
  }

  /**
   * This constructor passes the layout id to AppCompatActivity and then registers the injection
   * listener, just like the no-argument constructor.
   */
  public Hilt_BaseSplashScreenActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  /**
   * This method is public and not final, so subclasses can replace the manager. componentManager()
   * calls it at most once per activity.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  // Lazily created with double-checked locking
  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    // Each call goes through componentManager(), so the first call also creates the manager.
    return componentManager().generatedComponent();
  }

  /**
   * The component is cast to SplashScreenActivityComponent with a checked cast, so it fails with
   * ClassCastException if the component lacks that interface.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((SplashScreenActivityComponent) generatedComponent()).injectBaseSplashScreenActivity((BaseSplashScreenActivity) UnsafeCasts.unsafeCast(this));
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

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // DefaultViewModelFactories wraps the factory from super, so the default
    // ViewModelProvider.Factory falls back on the AppCompatActivity factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
