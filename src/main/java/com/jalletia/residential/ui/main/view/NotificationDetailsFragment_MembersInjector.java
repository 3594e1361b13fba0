/*
 * Injects the sessionStore field of a NotificationDetailsFragment: injectMembers takes one value
 * from the Dagger provider given at construction and passes it to injectSessionStore for the
 * assignment.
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
public final class NotificationDetailsFragment_MembersInjector implements MembersInjector<NotificationDetailsFragment> {
  private final Provider<SessionStore> sessionStoreProvider;

  public NotificationDetailsFragment_MembersInjector(Provider<SessionStore> sessionStoreProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
  }

  public static MembersInjector<NotificationDetailsFragment> create(
      Provider<SessionStore> sessionStoreProvider) {
    return new NotificationDetailsFragment_MembersInjector(sessionStoreProvider);
  }

  @Override
  public void injectMembers(NotificationDetailsFragment instance) {
    // If get() throws, the field keeps its previous value because the assignment is never reached.
    injectSessionStore(instance, sessionStoreProvider.get());
  }

  @InjectedFieldSignature("com.jalletia.residential.ui.main.view.NotificationDetailsFragment.sessionStore")
  public static void injectSessionStore(NotificationDetailsFragment instance,
      SessionStore sessionStore) {
    // Overwrites the field, so a second injection replaces the first value.
    instance.sessionStore = sessionStore;
  }
}
