/*
 * Hilt_ManageAccountFragment casts its generated component to this interface and calls
 * injectManageAccountFragment only while its injected flag is false, so a fragment instance is
 * injected at most once.
 */
package com.jalletia.resi_profile.ui.main.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/** The fragment component injects ManageAccountFragment (App_HiltComponents.FragmentC extends this). */
@OriginatingElement(topLevelClass = ManageAccountFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ManageAccountFragment_GeneratedInjector {
  void injectManageAccountFragment(ManageAccountFragment fragment);
}
