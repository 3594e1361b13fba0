/*
 * Declares how the fragment component injects BaseCommunityFragment; FragmentC implements this
 * interface alongside the other screen injectors.
 */
package com.jalletia.residential.ui.base;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = BaseCommunityFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface BaseCommunityFragment_GeneratedInjector {
  /**
   * Takes the fragment whose injected members are filled.
   */
  void injectBaseCommunityFragment(BaseCommunityFragment baseCommunityFragment);
}
