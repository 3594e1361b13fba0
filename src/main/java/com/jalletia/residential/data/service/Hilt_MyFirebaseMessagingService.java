/*
 * Adds a second injection step for MyFirebaseMessagingService. It takes this object's component,
 * casts it to MessagingServiceInjector and injects once, guarded by a separate injected flag.
 */
package com.jalletia.residential.data.service;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import app.inject.MessagingServiceInjector;

public abstract class Hilt_MyFirebaseMessagingService extends BaseMyFirebaseMessagingService {
  private boolean injected = false;

  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((MessagingServiceInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectMyFirebaseMessagingService((MyFirebaseMessagingService) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onCreate() {
    // Injects first, then hands off to the parent onCreate.
    inject();
    super.onCreate();
  }
}
