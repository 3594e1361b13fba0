/*
 * View component under a fragment. It only stores the four parent components it is built from,
 * from singleton down to fragment, and declares no bindings or inject methods of its own. The View
 * passed to the constructor is accepted but not kept, and viewWithFragmentCImpl just points at
 * this instance.
 */
package com.jalletia.residential;

import android.view.View;

final class DaggerApp_HiltComponents_SingletonC$ViewWithFragmentCImpl extends App_HiltComponents$ViewWithFragmentC {
    private final DaggerApp_HiltComponents_SingletonC$ActivityCImpl activityCImpl;
    private final DaggerApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl;
    private final DaggerApp_HiltComponents_SingletonC$FragmentCImpl fragmentCImpl;
    private final DaggerApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;
    private final DaggerApp_HiltComponents_SingletonC$ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private DaggerApp_HiltComponents_SingletonC$ViewWithFragmentCImpl(DaggerApp_HiltComponents_SingletonC$SingletonCImpl singletonC, DaggerApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedC, DaggerApp_HiltComponents_SingletonC$ActivityCImpl activityC, DaggerApp_HiltComponents_SingletonC$FragmentCImpl fragmentC, View viewParam) {
        this.singletonCImpl = singletonC;
        this.activityRetainedCImpl = activityRetainedC;
        this.activityCImpl = activityC;
        this.fragmentCImpl = fragmentC;
    }

    // Entry point for the other components; the last parameter is unused.
    public DaggerApp_HiltComponents_SingletonC$ViewWithFragmentCImpl(DaggerApp_HiltComponents_SingletonC$SingletonCImpl singletonC, DaggerApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedC, DaggerApp_HiltComponents_SingletonC$ActivityCImpl activityC, DaggerApp_HiltComponents_SingletonC$FragmentCImpl fragmentC, View viewParam, Object marker) {
        // Hands off to the private constructor, dropping the marker, so both constructors leave
        // the same four parent fields set.
        this(singletonC, activityRetainedC, activityC, fragmentC, viewParam);
    }
}
