/*
 * Fills the sessionStore field of an InvoiceListFragment: create or the constructor keeps a
 * SessionStore provider, and each injectMembers call asks it for a value and passes that to the
 * static injectSessionStore for the assignment.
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
public final class InvoiceListFragment_MembersInjector implements MembersInjector<InvoiceListFragment> {
  private final Provider<SessionStore> sessionStoreProvider;

  public InvoiceListFragment_MembersInjector(Provider<SessionStore> sessionStoreProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
  }

  public static MembersInjector<InvoiceListFragment> create(
      Provider<SessionStore> sessionStoreProvider) {
    return new InvoiceListFragment_MembersInjector(sessionStoreProvider);
  }

  @Override
  public void injectMembers(InvoiceListFragment instance) {
    // A second call on the same fragment fetches again and overwrites the earlier value.
    injectSessionStore(instance, sessionStoreProvider.get());
  }

  @InjectedFieldSignature("com.jalletia.resi_wallet.ui.main.view.InvoiceListFragment.sessionStore")
  public static void injectSessionStore(InvoiceListFragment instance, SessionStore sessionStore) {
    // Plain field write; any value, null included, is stored as given.
    instance.sessionStore = sessionStore;
  }
}
