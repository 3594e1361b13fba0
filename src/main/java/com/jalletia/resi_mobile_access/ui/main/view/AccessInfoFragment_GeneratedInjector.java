/*
 * Entry point implemented by Hilt's fragment component; Hilt_AccessInfoFragment casts its
 * generated component to this type and calls injectAccessInfoFragment at most once per instance.
 */
package com.jalletia.resi_mobile_access.ui.main.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = AccessInfoFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AccessInfoFragment_GeneratedInjector {
  void injectAccessInfoFragment(AccessInfoFragment fragment);
}
