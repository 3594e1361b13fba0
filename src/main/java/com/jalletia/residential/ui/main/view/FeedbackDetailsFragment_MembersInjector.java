/*
 * Supplies the sessionStore field of a FeedbackDetailsFragment through Dagger: the constructor
 * keeps a provider, injectMembers draws one value from it, and injectSessionStore stores that
 * value on the fragment.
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
public final class FeedbackDetailsFragment_MembersInjector implements MembersInjector<FeedbackDetailsFragment> {
  private final Provider<SessionStore> sessionStoreProvider;

  public FeedbackDetailsFragment_MembersInjector(Provider<SessionStore> sessionStoreProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
  }

  public static MembersInjector<FeedbackDetailsFragment> create(
      Provider<SessionStore> sessionStoreProvider) {
    return new FeedbackDetailsFragment_MembersInjector(sessionStoreProvider);
  }

  @Override
  public void injectMembers(FeedbackDetailsFragment instance) {
    injectSessionStore(instance, sessionStoreProvider.get());
  }

  @InjectedFieldSignature("com.jalletia.residential.ui.main.view.FeedbackDetailsFragment.sessionStore")
  public static void injectSessionStore(FeedbackDetailsFragment instance,
      SessionStore sessionStore) {
    // Direct assignment with no check, so the field must not be private, and whatever value is
    // passed, even by a caller outside Dagger, replaces the old one.
    instance.sessionStore = sessionStore;
  }
}
