/*
 * Builder for a view component that sits under a fragment. It keeps the singleton,
 * activity-retained, activity and fragment components from construction, takes a View, and build
 * creates the component from all five. Compared with the activity-level view builder it also
 * carries the fragment component, so views built here link to a fragment's scope. view rejects
 * null at once and build fails if view was never set, so view must be called first.
 */
package com.jalletia.residential;

import android.view.View;

import dagger.internal.Preconditions;

final class DaggerApp_HiltComponents_SingletonC$ViewWithFragmentCBuilder implements App_HiltComponents$ViewWithFragmentC.Builder {
    private final DaggerApp_HiltComponents_SingletonC$ActivityCImpl activityCImpl;
    private final DaggerApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl;
    private final DaggerApp_HiltComponents_SingletonC$FragmentCImpl fragmentCImpl;
    private final DaggerApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;
    /**
     * Null until view is called; repeated calls keep only the last View.
     */
    private View view;

    private DaggerApp_HiltComponents_SingletonC$ViewWithFragmentCBuilder(DaggerApp_HiltComponents_SingletonC$SingletonCImpl singletonC, DaggerApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedC, DaggerApp_HiltComponents_SingletonC$ActivityCImpl activityC, DaggerApp_HiltComponents_SingletonC$FragmentCImpl fragmentC) {
        this.singletonCImpl = singletonC;
        this.activityRetainedCImpl = activityRetainedC;
        this.activityCImpl = activityC;
        this.fragmentCImpl = fragmentC;
    }

    // Entry point for the other components; the last parameter is unused.
    public DaggerApp_HiltComponents_SingletonC$ViewWithFragmentCBuilder(DaggerApp_HiltComponents_SingletonC$SingletonCImpl singletonC, DaggerApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedC, DaggerApp_HiltComponents_SingletonC$ActivityCImpl activityC, DaggerApp_HiltComponents_SingletonC$FragmentCImpl fragmentC, Object marker) {
        this(singletonC, activityRetainedC, activityC, fragmentC);
    }

    @Override
    public DaggerApp_HiltComponents_SingletonC$ViewWithFragmentCBuilder view(View view) {
        this.view = Preconditions.checkNotNull(view);
        return this;
    }

    @Override
    public App_HiltComponents$ViewWithFragmentC build() {
        Preconditions.checkBuilderRequirement(this.view, View.class);
        // Parents go in order singleton, activity-retained, activity, fragment, then the view; the
        // trailing null is the marker argument.
        return new DaggerApp_HiltComponents_SingletonC$ViewWithFragmentCImpl(this.singletonCImpl, this.activityRetainedCImpl, this.activityCImpl, this.fragmentCImpl, this.view, null);
    }
}
