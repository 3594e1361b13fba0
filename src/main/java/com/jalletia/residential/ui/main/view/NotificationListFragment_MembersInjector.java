/*
 * Fills NotificationListFragment's sessionStore field for Dagger. The injector holds a single
 * provider, and every injectMembers call requests a value from it and delegates the write to
 * injectSessionStore, which can also be called on its own.
 */
package com.jalletia.residential.ui.main.view;

import app.permissions.SessionStore;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class NotificationListFragment_MembersInjector implements MembersInjector<NotificationListFragment> {
  private final Provider<SessionStore> sessionStoreProvider;

  public NotificationListFragment_MembersInjector(Provider<SessionStore> sessionStoreProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
  }

  public static MembersInjector<NotificationListFragment> create(
      Provider<SessionStore> sessionStoreProvider) {
    return new NotificationListFragment_MembersInjector(sessionStoreProvider);
  }

  @Override
  public void injectMembers(NotificationListFragment instance) {
    // The provider is asked on each call, so injecting two fragments may yield one shared or two
    // distinct SessionStore values, depending on its binding.
    injectSessionStore(instance, sessionStoreProvider.get());
  }

  @InjectedFieldSignature("com.jalletia.residential.ui.main.view.NotificationListFragment.sessionStore")
  public static void injectSessionStore(NotificationListFragment instance,
      SessionStore sessionStore) {
    instance.sessionStore = sessionStore;
  }
}
