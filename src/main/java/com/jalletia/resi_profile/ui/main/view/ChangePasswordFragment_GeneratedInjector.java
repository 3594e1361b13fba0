/*
 * Hilt_ChangePasswordFragment reaches this interface by casting its generated component to it and
 * calls injectChangePasswordFragment at most once per fragment instance, guarded by its injected
 * flag.
 */
package com.jalletia.resi_profile.ui.main.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/** The fragment component injects ChangePasswordFragment (App_HiltComponents.FragmentC extends this). */
@OriginatingElement(topLevelClass = ChangePasswordFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ChangePasswordFragment_GeneratedInjector {
  void injectChangePasswordFragment(ChangePasswordFragment fragment);
}
