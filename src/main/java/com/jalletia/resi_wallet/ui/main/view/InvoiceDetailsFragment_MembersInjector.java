/*
 * Supplies an InvoiceDetailsFragment with its AppConfig by writing the field directly:
 * injectMembers fetches a value from the stored provider and hands it to the static injectConfig,
 * which does the assignment.
 */
package com.jalletia.resi_wallet.ui.main.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import app.config.AppConfig;

@QualifierMetadata
@DaggerGenerated
public final class InvoiceDetailsFragment_MembersInjector implements MembersInjector<InvoiceDetailsFragment> {
  /**
   * Consulted once per injectMembers call; nothing is cached here.
   */
  private final Provider<AppConfig> configProvider;

  public InvoiceDetailsFragment_MembersInjector(Provider<AppConfig> configProvider) {
    this.configProvider = configProvider;
  }

  public static MembersInjector<InvoiceDetailsFragment> create(Provider<AppConfig> configProvider) {
    return new InvoiceDetailsFragment_MembersInjector(configProvider);
  }

  @Override
  public void injectMembers(InvoiceDetailsFragment instance) {
    injectConfig(instance, configProvider.get());
  }

  @InjectedFieldSignature("com.jalletia.resi_wallet.ui.main.view.InvoiceDetailsFragment.config")
  public static void injectConfig(InvoiceDetailsFragment instance, AppConfig config) {
    // Direct write, so the target field must be visible from this package rather than private.
    instance.config = config;
  }
}
