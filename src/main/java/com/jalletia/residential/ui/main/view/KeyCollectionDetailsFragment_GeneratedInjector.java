/*
 * Installed in the fragment component, this interface declares the single method that fills
 * KeyCollectionDetailsFragment's injected members once its component is cast to this type.
 */
package com.jalletia.residential.ui.main.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = KeyCollectionDetailsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface KeyCollectionDetailsFragment_GeneratedInjector {
  void injectKeyCollectionDetailsFragment(KeyCollectionDetailsFragment keyCollectionDetailsFragment);
}
