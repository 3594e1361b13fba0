/*
 * Sets the sessionStore field on a TransactionListFragment from a SessionStore provider;
 * injectMembers pulls one value per call and delegates to injectSessionStore, which can also be
 * called alone with a value already in hand.
 */
package com.jalletia.resi_wallet.ui.main.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import app.permissions.SessionStore;

@QualifierMetadata
@DaggerGenerated
public final class TransactionListFragment_MembersInjector implements MembersInjector<TransactionListFragment> {
  private final Provider<SessionStore> sessionStoreProvider;

  public TransactionListFragment_MembersInjector(Provider<SessionStore> sessionStoreProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
  }

  public static MembersInjector<TransactionListFragment> create(
      Provider<SessionStore> sessionStoreProvider) {
    return new TransactionListFragment_MembersInjector(sessionStoreProvider);
  }

  @Override
  public void injectMembers(TransactionListFragment instance) {
    injectSessionStore(instance, sessionStoreProvider.get());
  }

  /**
   * The annotation records the exact field written below, matching the assignment's target.
   */
  @InjectedFieldSignature("com.jalletia.resi_wallet.ui.main.view.TransactionListFragment.sessionStore")
  public static void injectSessionStore(TransactionListFragment instance,
      SessionStore sessionStore) {
    // Requires the field to be non-private and reachable from this package, since no setter is
    // used.
    instance.sessionStore = sessionStore;
  }
}
