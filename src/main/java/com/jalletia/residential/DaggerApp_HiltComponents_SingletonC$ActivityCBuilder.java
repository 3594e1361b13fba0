/*
 * Collects the activity for an activity-level injection component, then build() creates an
 * ActivityCImpl that shares the two parent components passed to the constructor.
 */
package com.jalletia.residential;

import android.app.Activity;

import dagger.internal.Preconditions;

final class DaggerApp_HiltComponents_SingletonC$ActivityCBuilder implements App_HiltComponents$ActivityC.Builder {
  private final DaggerApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

  private final DaggerApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl;

  private Activity activity;

  DaggerApp_HiltComponents_SingletonC$ActivityCBuilder(
      DaggerApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      DaggerApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl) {
    this.singletonCImpl = singletonCImpl;
    this.activityRetainedCImpl = activityRetainedCImpl;
  }

  @Override
  public DaggerApp_HiltComponents_SingletonC$ActivityCBuilder activity(Activity activity) {
    // A null activity fails here with a NullPointerException; returning this lets calls chain into
    // build().
    this.activity = Preconditions.checkNotNull(activity);
    return this;
  }

  @Override
  public App_HiltComponents$ActivityC build() {
    // Throws if activity() was never called, so no component is built without its activity.
    Preconditions.checkBuilderRequirement(activity, Activity.class);
    return new DaggerApp_HiltComponents_SingletonC$ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
  }
}
