/*
 * Contributes TransactionListViewModel's full class name to the KeySet-qualified string set that
 * Hilt reads when asked for a view model of that class.
 */
package com.jalletia.resi_wallet.ui.main.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/** The key of TransactionListViewModel in the view-model map (the activity component's set of view-model keys). */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class TransactionListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Never builds a new factory; it hands back the holder's single instance, which is created on
   * first use.
   */
  public static TransactionListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return "com.jalletia.resi_wallet.ui.main.viewmodel.TransactionListViewModel";
  }

  private static final class InstanceHolder {
    private static final TransactionListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TransactionListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
