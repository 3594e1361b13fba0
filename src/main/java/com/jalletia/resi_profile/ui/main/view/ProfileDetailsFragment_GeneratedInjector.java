/*
 * Reached from Hilt_ProfileDetailsFragment, which casts its generated component to this type and
 * calls injectProfileDetailsFragment once, setting its injected flag first so a repeat inject call
 * does nothing.
 */
package com.jalletia.resi_profile.ui.main.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/** The fragment component injects ProfileDetailsFragment (App_HiltComponents.FragmentC extends this). */
@OriginatingElement(topLevelClass = ProfileDetailsFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ProfileDetailsFragment_GeneratedInjector {
  void injectProfileDetailsFragment(ProfileDetailsFragment fragment);
}
