/*
 * Builds the activity-retained component from the singleton component it holds. build takes no
 * further input, so each call returns a new component that shares that same singleton component.
 */
package com.jalletia.residential;

final class DaggerApp_HiltComponents_SingletonC$ActivityRetainedCBuilder implements App_HiltComponents$ActivityRetainedC.Builder {
    private final DaggerApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

    private DaggerApp_HiltComponents_SingletonC$ActivityRetainedCBuilder(DaggerApp_HiltComponents_SingletonC$SingletonCImpl singletonC) {
        this.singletonCImpl = singletonC;
    }

    // Entry point for the other components; the last parameter is unused.
    public DaggerApp_HiltComponents_SingletonC$ActivityRetainedCBuilder(DaggerApp_HiltComponents_SingletonC$SingletonCImpl singletonC, Object marker) {
        this(singletonC);
    }

    @Override
    public App_HiltComponents$ActivityRetainedC build() {
        // The trailing null is the marker argument of the component's public constructor.
        return new DaggerApp_HiltComponents_SingletonC$ActivityRetainedCImpl(this.singletonCImpl, null);
    }
}
