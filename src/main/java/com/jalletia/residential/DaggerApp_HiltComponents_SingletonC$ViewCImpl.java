/*
 * View component tied to an activity. It only stores the singleton, activity-retained and activity
 * components it is built from and declares no bindings of its own. The View given at construction
 * is accepted but not kept.
 */
package com.jalletia.residential;

import android.view.View;


final class DaggerApp_HiltComponents_SingletonC$ViewCImpl extends App_HiltComponents$ViewC {
    private final DaggerApp_HiltComponents_SingletonC$ActivityCImpl activityCImpl;
    private final DaggerApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl;
    private final DaggerApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;
    private final DaggerApp_HiltComponents_SingletonC$ViewCImpl viewCImpl = this;

    private DaggerApp_HiltComponents_SingletonC$ViewCImpl(DaggerApp_HiltComponents_SingletonC$SingletonCImpl singletonC, DaggerApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedC, DaggerApp_HiltComponents_SingletonC$ActivityCImpl activityC, View viewParam) {
        this.singletonCImpl = singletonC;
        this.activityRetainedCImpl = activityRetainedC;
        this.activityCImpl = activityC;
    }

    // Entry point for the other components; the last parameter is unused.
    public DaggerApp_HiltComponents_SingletonC$ViewCImpl(DaggerApp_HiltComponents_SingletonC$SingletonCImpl singletonC, DaggerApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedC, DaggerApp_HiltComponents_SingletonC$ActivityCImpl activityC, View viewParam, Object marker) {
        // Hands off to the private constructor, dropping the marker, so both constructors set the
        // same three parent fields.
        this(singletonC, activityRetainedC, activityC, viewParam);
    }
}
