/*
 * Builder for a view component under an activity. It keeps the singleton, activity-retained and
 * activity components from construction, takes a View through view, and build passes all four to a
 * new view component. view rejects null at once and build fails if view was never called, so view
 * must come first.
 */
package com.jalletia.residential;

import android.view.View;

import dagger.internal.Preconditions;

final class DaggerApp_HiltComponents_SingletonC$ViewCBuilder implements App_HiltComponents$ViewC.Builder {
    private final DaggerApp_HiltComponents_SingletonC$ActivityCImpl activityCImpl;
    private final DaggerApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl;
    private final DaggerApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;
    /**
     * Null until view is called; a second call replaces the earlier View.
     */
    private View view;

    private DaggerApp_HiltComponents_SingletonC$ViewCBuilder(DaggerApp_HiltComponents_SingletonC$SingletonCImpl singletonC, DaggerApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedC, DaggerApp_HiltComponents_SingletonC$ActivityCImpl activityC) {
        this.singletonCImpl = singletonC;
        this.activityRetainedCImpl = activityRetainedC;
        this.activityCImpl = activityC;
    }

    // Entry point for the other components; the last parameter is unused.
    public DaggerApp_HiltComponents_SingletonC$ViewCBuilder(DaggerApp_HiltComponents_SingletonC$SingletonCImpl singletonC, DaggerApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedC, DaggerApp_HiltComponents_SingletonC$ActivityCImpl activityC, Object marker) {
        this(singletonC, activityRetainedC, activityC);
    }

    @Override
    public DaggerApp_HiltComponents_SingletonC$ViewCBuilder view(View view) {
        this.view = Preconditions.checkNotNull(view);
        return this;
    }

    @Override
    public App_HiltComponents$ViewC build() {
        Preconditions.checkBuilderRequirement(this.view, View.class);
        // The trailing null is the marker argument of the component's public constructor.
        return new DaggerApp_HiltComponents_SingletonC$ViewCImpl(this.singletonCImpl, this.activityRetainedCImpl, this.activityCImpl, this.view, null);
    }
}
