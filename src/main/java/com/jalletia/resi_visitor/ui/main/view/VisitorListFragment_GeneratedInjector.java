package com.jalletia.resi_visitor.ui.main.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/** Hilt's entry point for injecting VisitorListFragment, implemented by the app's fragment component. */
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface VisitorListFragment_GeneratedInjector {
  void injectVisitorListFragment(VisitorListFragment fragment);
}
