/*
 * Hilt entry point for the fragment component; its injectSceneListFragment method fills the
 * injected fields of the SceneListFragment passed to it.
 */
package com.jalletia.resi_smart_controls.ui.main.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = SceneListFragment.class
)
@GeneratedEntryPoint
public interface SceneListFragmentInjector {
  void injectSceneListFragment(SceneListFragment fragment);
}
