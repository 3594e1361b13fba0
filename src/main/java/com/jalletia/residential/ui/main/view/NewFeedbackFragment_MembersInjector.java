/*
 * Sets NewFeedbackFragment's sessionStore from a Dagger provider: create or the constructor stores
 * the provider, injectMembers fetches one value from it, and injectSessionStore performs the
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
public final class NewFeedbackFragment_MembersInjector implements MembersInjector<NewFeedbackFragment> {
  private final Provider<SessionStore> sessionStoreProvider;

  public NewFeedbackFragment_MembersInjector(Provider<SessionStore> sessionStoreProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
  }

  public static MembersInjector<NewFeedbackFragment> create(
      Provider<SessionStore> sessionStoreProvider) {
    return new NewFeedbackFragment_MembersInjector(sessionStoreProvider);
  }

  @Override
  public void injectMembers(NewFeedbackFragment instance) {
    injectSessionStore(instance, sessionStoreProvider.get());
  }

  @InjectedFieldSignature("com.jalletia.residential.ui.main.view.NewFeedbackFragment.sessionStore")
  public static void injectSessionStore(NewFeedbackFragment instance,
      SessionStore sessionStore) {
    // Static and public, so code outside Dagger can set the field directly with any SessionStore
    // and no provider.
    instance.sessionStore = sessionStore;
  }
}
