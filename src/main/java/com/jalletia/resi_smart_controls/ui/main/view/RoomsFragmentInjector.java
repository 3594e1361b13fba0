/*
 * Hilt entry point installed in FragmentComponent; the component implements injectRoomsFragment to
 * fill the injected fields of a RoomsFragment instance.
 */
package com.jalletia.resi_smart_controls.ui.main.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = RoomsFragment.class
)
@GeneratedEntryPoint
public interface RoomsFragmentInjector {
  void injectRoomsFragment(RoomsFragment fragment);
}
