/*
 * Activity-retained Hilt component. It keeps the singleton component, lazily creates one
 * ActivityRetainedLifecycle per component instance through a double-checked provider, and passes
 * both itself and the singleton to each activity component builder it creates. The constructor
 * runs initialize, so the provider field is set before any caller can reach
 * getActivityRetainedLifecycle.
 */
package com.jalletia.residential;


import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

final class DaggerApp_HiltComponents_SingletonC$ActivityRetainedCImpl extends App_HiltComponents$ActivityRetainedC {
    private final DaggerApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl = this;
    private Provider<ActivityRetainedLifecycle> lifecycleProvider;
    private final DaggerApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

    public static final class ActivityRetainedLifecycleProvider<T> implements Provider<T> {
        @Override
        public final T get() {
            // Each call makes a fresh lifecycle; the unchecked cast assumes T is
            // ActivityRetainedLifecycle.
            return (T) ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
        }
    }

    private DaggerApp_HiltComponents_SingletonC$ActivityRetainedCImpl(DaggerApp_HiltComponents_SingletonC$SingletonCImpl singletonC) {
        this.singletonCImpl = singletonC;
        initialize();
    }

    // Entry point for the other components; the last parameter is unused.
    public DaggerApp_HiltComponents_SingletonC$ActivityRetainedCImpl(DaggerApp_HiltComponents_SingletonC$SingletonCImpl singletonC, Object marker) {
        this(singletonC);
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
        // DoubleCheck caches the first lifecycle the inner provider creates, so every later get on
        // this component returns that same instance.
        this.lifecycleProvider = DoubleCheck.provider(new ActivityRetainedLifecycleProvider());
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        // Each call returns a new builder that carries this component, so activity components link
        // back to this retained scope.
        return new DaggerApp_HiltComponents_SingletonC$ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return lifecycleProvider.get();
    }
}
