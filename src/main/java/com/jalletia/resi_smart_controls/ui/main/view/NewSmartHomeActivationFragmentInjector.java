/*
 * Hilt entry point for the fragment component; injectNewSmartHomeActivationFragment fills the
 * injected fields of the NewSmartHomeActivationFragment it receives, with OriginatingElement
 * naming that class.
 */
package com.jalletia.resi_smart_controls.ui.main.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = NewSmartHomeActivationFragment.class
)
@GeneratedEntryPoint
public interface NewSmartHomeActivationFragmentInjector {
  void injectNewSmartHomeActivationFragment(NewSmartHomeActivationFragment fragment);
}
