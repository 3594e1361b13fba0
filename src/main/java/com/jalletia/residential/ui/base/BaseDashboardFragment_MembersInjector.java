/*
 * Sets the sessionStore field of a BaseDashboardFragment. A Provider stored at construction is
 * asked for a SessionStore on every injectMembers call, and the static injectSessionStore does the
 * actual assignment. Other injectors may reuse it.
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
public final class BaseDashboardFragment_MembersInjector implements MembersInjector<BaseDashboardFragment> {
  private final Provider<SessionStore> sessionStoreProvider;

  public BaseDashboardFragment_MembersInjector(Provider<SessionStore> sessionStoreProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
  }

  public static MembersInjector<BaseDashboardFragment> create(
      Provider<SessionStore> sessionStoreProvider) {
    return new BaseDashboardFragment_MembersInjector(sessionStoreProvider);
  }

  @Override
  public void injectMembers(BaseDashboardFragment instance) {
    // The provider is consulted at injection time. Each call may get a new or a shared store,
    // depending on how the provider is bound.
    injectSessionStore(instance, sessionStoreProvider.get());
  }

  @InjectedFieldSignature("com.jalletia.residential.ui.base.BaseDashboardFragment.sessionStore")
  public static void injectSessionStore(BaseDashboardFragment instance, SessionStore sessionStore) {
    // This is a plain assignment with no null check, so the sessionStore field must be accessible
    // from this package.
    instance.sessionStore = sessionStore;
  }
}
