/*
 * Builder for the service component. It holds the singleton component, takes a non-null Service
 * through service, and build creates the component from both; build fails if service was never
 * called.
 */
package com.jalletia.residential;

import android.app.Service;

import dagger.internal.Preconditions;

final class DaggerApp_HiltComponents_SingletonC$ServiceCBuilder implements App_HiltComponents$ServiceC.Builder {
    private Service service;
    private final DaggerApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

    private DaggerApp_HiltComponents_SingletonC$ServiceCBuilder(DaggerApp_HiltComponents_SingletonC$SingletonCImpl singletonC) {
        this.singletonCImpl = singletonC;
    }

    // Entry point for the other components; the last parameter is unused.
    public DaggerApp_HiltComponents_SingletonC$ServiceCBuilder(DaggerApp_HiltComponents_SingletonC$SingletonCImpl singletonC, Object marker) {
        this(singletonC);
    }

    @Override
    public DaggerApp_HiltComponents_SingletonC$ServiceCBuilder service(Service service) {
        this.service = Preconditions.checkNotNull(service);
        return this;
    }

    @Override
    public App_HiltComponents$ServiceC build() {
        Preconditions.checkBuilderRequirement(this.service, Service.class);
        // The trailing null is the marker argument of the component's public constructor.
        return new DaggerApp_HiltComponents_SingletonC$ServiceCImpl(this.singletonCImpl, this.service, null);
    }
}
