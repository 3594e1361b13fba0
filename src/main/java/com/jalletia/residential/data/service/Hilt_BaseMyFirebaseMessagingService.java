/*
 * Base Firebase messaging service that injects its dependencies once, just before its own creation
 * logic runs. onCreate calls inject, which reaches the component through a lazily built
 * ServiceComponentManager. inject casts that component to BaseMessagingInjector and passes this
 * service in. The injected flag makes repeated inject calls do nothing.
 */
package com.jalletia.residential.data.service;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import app.inject.BaseMessagingInjector;

public abstract class Hilt_BaseMyFirebaseMessagingService extends FirebaseMessagingService implements
    GeneratedComponentManagerHolder {
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * This method is public and not final, so subclasses can supply another manager. The
   * double-checked locking in componentManager() calls it at most once per instance.
   */
  public ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  // Lazily created with double-checked locking
  @Override
  public final ServiceComponentManager componentManager() {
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
    return componentManager().generatedComponent();
  }

  /**
   * The cast of the component to BaseMessagingInjector is a checked cast, so it throws
   * ClassCastException if the component lacks that interface.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((BaseMessagingInjector) generatedComponent()).injectBaseMyFirebaseMessagingService((BaseMyFirebaseMessagingService) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onCreate() {
    // Injection comes before super.onCreate, so the fields are already set when the
    // FirebaseMessagingService startup code runs.
    inject();
    super.onCreate();
  }
}
