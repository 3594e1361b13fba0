/*
 * Collects the fragment for a fragment component and builds it on top of the singleton,
 * activity-retained and activity components given at construction. Callers must pass a non-null
 * Fragment to fragment before build; otherwise build fails in checkBuilderRequirement.
 */
package com.jalletia.residential;

import androidx.fragment.app.Fragment;

import dagger.internal.Preconditions;

final class DaggerApp_HiltComponents_SingletonC$FragmentCBuilder implements App_HiltComponents$FragmentC.Builder {
    private final DaggerApp_HiltComponents_SingletonC$ActivityCImpl activityCImpl;
    private final DaggerApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl;
    /**
     * Null until fragment is called; a second call replaces the earlier fragment.
     */
    private Fragment fragment;
    private final DaggerApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

    private DaggerApp_HiltComponents_SingletonC$FragmentCBuilder(DaggerApp_HiltComponents_SingletonC$SingletonCImpl singletonC, DaggerApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedC, DaggerApp_HiltComponents_SingletonC$ActivityCImpl activityC) {
        this.singletonCImpl = singletonC;
        this.activityRetainedCImpl = activityRetainedC;
        this.activityCImpl = activityC;
    }

    // Entry point for the other components; the last parameter is unused.
    public DaggerApp_HiltComponents_SingletonC$FragmentCBuilder(DaggerApp_HiltComponents_SingletonC$SingletonCImpl singletonC, DaggerApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedC, DaggerApp_HiltComponents_SingletonC$ActivityCImpl activityC, Object marker) {
        this(singletonC, activityRetainedC, activityC);
    }

    @Override
    public DaggerApp_HiltComponents_SingletonC$FragmentCBuilder fragment(Fragment fragment) {
        // checkNotNull rejects null at once, so a null fragment fails here rather than later at
        // build.
        this.fragment = Preconditions.checkNotNull(fragment);
        return this;
    }

    @Override
    public App_HiltComponents$FragmentC build() {
        Preconditions.checkBuilderRequirement(this.fragment, Fragment.class);
        // All three parent components and the fragment go to the new component; the trailing null
        // is the marker argument.
        return new DaggerApp_HiltComponents_SingletonC$FragmentCImpl(this.singletonCImpl, this.activityRetainedCImpl, this.activityCImpl, this.fragment, null);
    }
}
