/*
 * Dagger member injector for FeedbackListFragment that fills its one injected field, sessionStore.
 * injectMembers resolves the provider held since construction and delegates the write to
 * injectSessionStore.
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
public final class FeedbackListFragment_MembersInjector implements MembersInjector<FeedbackListFragment> {
  private final Provider<SessionStore> sessionStoreProvider;

  public FeedbackListFragment_MembersInjector(Provider<SessionStore> sessionStoreProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
  }

  /**
   * Static factory that can be called instead of the constructor; it only wraps the given
   * provider, and nothing is resolved until injectMembers runs.
   */
  public static MembersInjector<FeedbackListFragment> create(
      Provider<SessionStore> sessionStoreProvider) {
    return new FeedbackListFragment_MembersInjector(sessionStoreProvider);
  }

  @Override
  public void injectMembers(FeedbackListFragment instance) {
    injectSessionStore(instance, sessionStoreProvider.get());
  }

  @InjectedFieldSignature("com.jalletia.residential.ui.main.view.FeedbackListFragment.sessionStore")
  public static void injectSessionStore(FeedbackListFragment instance,
      SessionStore sessionStore) {
    instance.sessionStore = sessionStore;
  }
}
