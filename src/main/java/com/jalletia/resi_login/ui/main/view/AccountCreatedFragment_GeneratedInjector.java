package com.jalletia.resi_login.ui.main.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/** Hilt entry point of AccountCreatedFragment, installed in FragmentComponent (the fragment component implements it). */
@OriginatingElement(topLevelClass = AccountCreatedFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AccountCreatedFragment_GeneratedInjector {
  void injectAccountCreatedFragment(AccountCreatedFragment accountCreatedFragment);
}
