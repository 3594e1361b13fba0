/*
 * Service-level component that injects the two messaging service types. Each public inject method
 * hands off to a private helper that fetches a SessionStore from the singleton component's
 * provider and sets it on the instance through the base type's members injector. The Service
 * passed to the constructor is not stored; only the singleton component is kept.
 */
package com.jalletia.residential;

import android.app.Service;


import com.jalletia.residential.data.service.BaseMyFirebaseMessagingService;
import com.jalletia.residential.data.service.BaseMyFirebaseMessagingService_MembersInjector;
import com.jalletia.residential.data.service.MyFirebaseMessagingService;

import app.permissions.SessionStore;

final class DaggerApp_HiltComponents_SingletonC$ServiceCImpl extends App_HiltComponents$ServiceC {
    private final DaggerApp_HiltComponents_SingletonC$ServiceCImpl serviceCImpl = this;
    private final DaggerApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

    private DaggerApp_HiltComponents_SingletonC$ServiceCImpl(DaggerApp_HiltComponents_SingletonC$SingletonCImpl singletonC, Service service) {
        this.singletonCImpl = singletonC;
    }

    // Entry point for the other components; the last parameter is unused.
    public DaggerApp_HiltComponents_SingletonC$ServiceCImpl(DaggerApp_HiltComponents_SingletonC$SingletonCImpl singletonC, Service service, Object marker) {
        this(singletonC, service);
    }

    @Override
    public void injectBaseMyFirebaseMessagingService(BaseMyFirebaseMessagingService baseMyFirebaseMessagingService) {
        injectBaseMyFirebaseMessagingService2(baseMyFirebaseMessagingService);
    }

    @Override
    public void injectMyFirebaseMessagingService(MyFirebaseMessagingService myFirebaseMessagingService) {
        injectMyFirebaseMessagingService2(myFirebaseMessagingService);
    }

    private BaseMyFirebaseMessagingService injectBaseMyFirebaseMessagingService2(BaseMyFirebaseMessagingService instance) {
        // The provider comes from the singleton component, so whether each injection gets the same
        // SessionStore depends on how that provider is built; the cast narrows its result to
        // SessionStore.
        BaseMyFirebaseMessagingService_MembersInjector.injectSessionStore(instance, (SessionStore) DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getSessionStoreProvider(this.singletonCImpl).get());
        return instance;
    }

    private MyFirebaseMessagingService injectMyFirebaseMessagingService2(MyFirebaseMessagingService instance) {
        // Uses the base type's members injector, so this service gets its SessionStore set in the
        // same way as the base type.
        BaseMyFirebaseMessagingService_MembersInjector.injectSessionStore(instance, (SessionStore) DaggerApp_HiltComponents_SingletonC$SingletonCImpl.getSessionStoreProvider(this.singletonCImpl).get());
        return instance;
    }
}
