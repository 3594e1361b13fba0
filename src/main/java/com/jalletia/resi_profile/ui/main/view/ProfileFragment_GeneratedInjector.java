/*
 * Hilt_ProfileFragment casts its generated component to this interface and calls
 * injectProfileFragment, guarded by an injected flag so each fragment instance is injected at most
 * once.
 */
package com.jalletia.resi_profile.ui.main.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/** The fragment component injects ProfileFragment (App_HiltComponents.FragmentC extends this). */
@OriginatingElement(topLevelClass = ProfileFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ProfileFragment_GeneratedInjector {
  void injectProfileFragment(ProfileFragment fragment);
}
