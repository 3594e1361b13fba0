/*
 * Sets the sessionStore field of a BaseCommunityFragment. The injector keeps a Provider from
 * construction, and on injectMembers it pulls a SessionStore and passes it to injectSessionStore.
 * Other injectors can call that static method directly.
 */
package com.jalletia.residential.ui.base;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import app.permissions.SessionStore;

@QualifierMetadata
@DaggerGenerated
public final class BaseCommunityFragment_MembersInjector implements MembersInjector<BaseCommunityFragment> {
  private final Provider<SessionStore> sessionStoreProvider;

  public BaseCommunityFragment_MembersInjector(Provider<SessionStore> sessionStoreProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
  }

  public static MembersInjector<BaseCommunityFragment> create(
      Provider<SessionStore> sessionStoreProvider) {
    return new BaseCommunityFragment_MembersInjector(sessionStoreProvider);
  }

  @Override
  public void injectMembers(BaseCommunityFragment instance) {
    // get() runs on each injection, so whether separate fragments end up with the same store
    // depends on the provider's binding.
    injectSessionStore(instance, sessionStoreProvider.get());
  }

  @InjectedFieldSignature("com.jalletia.residential.ui.base.BaseCommunityFragment.sessionStore")
  public static void injectSessionStore(BaseCommunityFragment instance, SessionStore sessionStore) {
    // The store is assigned without a null check, and the field must be reachable from this
    // package.
    instance.sessionStore = sessionStore;
  }
}
