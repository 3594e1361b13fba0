/*
 * Builder for a view-model component. It keeps the singleton and activity-retained components,
 * takes a SavedStateHandle, and build hands all three to a new view-model component. No activity
 * component is held, so view models built here link only to the retained scope. savedStateHandle
 * must be called with a non-null handle before build, or build fails.
 */
package com.jalletia.residential;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Preconditions;

final class DaggerApp_HiltComponents_SingletonC$ViewModelCBuilder implements App_HiltComponents$ViewModelC.Builder {
    private final DaggerApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl;
    private SavedStateHandle savedStateHandle;
    private final DaggerApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

    private DaggerApp_HiltComponents_SingletonC$ViewModelCBuilder(DaggerApp_HiltComponents_SingletonC$SingletonCImpl singletonC, DaggerApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedC) {
        this.singletonCImpl = singletonC;
        this.activityRetainedCImpl = activityRetainedC;
    }

    // Entry point for the other components; the last parameter is unused.
    public DaggerApp_HiltComponents_SingletonC$ViewModelCBuilder(DaggerApp_HiltComponents_SingletonC$SingletonCImpl singletonC, DaggerApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedC, Object marker) {
        this(singletonC, activityRetainedC);
    }

    @Override
    public DaggerApp_HiltComponents_SingletonC$ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
        this.savedStateHandle = Preconditions.checkNotNull(handle);
        return this;
    }

    @Override
    public App_HiltComponents$ViewModelC build() {
        Preconditions.checkBuilderRequirement(this.savedStateHandle, SavedStateHandle.class);
        // The trailing null is the marker argument of the component's public constructor.
        return new DaggerApp_HiltComponents_SingletonC$ViewModelCImpl(this.singletonCImpl, this.activityRetainedCImpl, this.savedStateHandle, null);
    }
}
