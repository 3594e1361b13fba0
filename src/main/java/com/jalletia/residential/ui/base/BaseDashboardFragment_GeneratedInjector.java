/*
 * Hilt entry point in the fragment component; Hilt_BaseDashboardFragment.inject() casts its
 * component to this type and calls it to fill BaseDashboardFragment's @Inject members.
 */
package com.jalletia.residential.ui.base;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = BaseDashboardFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface BaseDashboardFragment_GeneratedInjector {
  void injectBaseDashboardFragment(BaseDashboardFragment baseDashboardFragment);
}
