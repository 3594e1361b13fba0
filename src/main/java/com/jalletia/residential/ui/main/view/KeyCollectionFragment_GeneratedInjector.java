/*
 * Entry point in the fragment component: a component cast to this interface can inject
 * KeyCollectionFragment's members through its one method.
 */
package com.jalletia.residential.ui.main.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = KeyCollectionFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface KeyCollectionFragment_GeneratedInjector {
  void injectKeyCollectionFragment(KeyCollectionFragment keyCollectionFragment);
}
