/*
 * Hilt entry point in the fragment component, whose implementation of injectRoutineListFragment
 * supplies the injected fields of a given RoutineListFragment.
 */
package com.jalletia.resi_smart_controls.ui.main.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = RoutineListFragment.class
)
@GeneratedEntryPoint
public interface RoutineListFragmentInjector {
  void injectRoutineListFragment(RoutineListFragment fragment);
}
