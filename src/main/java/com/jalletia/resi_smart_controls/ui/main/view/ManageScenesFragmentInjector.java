/*
 * Hilt entry point in the fragment component, whose injectManageScenesFragment method supplies the
 * injected fields of the ManageScenesFragment passed to it.
 */
package com.jalletia.resi_smart_controls.ui.main.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = ManageScenesFragment.class
)
@GeneratedEntryPoint
public interface ManageScenesFragmentInjector {
  void injectManageScenesFragment(ManageScenesFragment fragment);
}
