/*
 * Sets the sessionStore field of a BaseMyFirebaseMessagingService from a Provider captured at
 * construction. injectMembers fetches a SessionStore and passes it to the static
 * injectSessionStore, which can also be called alone to set just that one field.
 */
package com.jalletia.residential.data.service;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import app.permissions.SessionStore;

@QualifierMetadata
@DaggerGenerated
public final class BaseMyFirebaseMessagingService_MembersInjector implements MembersInjector<BaseMyFirebaseMessagingService> {
  private final Provider<SessionStore> sessionStoreProvider;

  public BaseMyFirebaseMessagingService_MembersInjector(
      Provider<SessionStore> sessionStoreProvider) {
    this.sessionStoreProvider = sessionStoreProvider;
  }

  public static MembersInjector<BaseMyFirebaseMessagingService> create(
      Provider<SessionStore> sessionStoreProvider) {
    return new BaseMyFirebaseMessagingService_MembersInjector(sessionStoreProvider);
  }

  @Override
  public void injectMembers(BaseMyFirebaseMessagingService instance) {
    // The provider is queried on each injectMembers call, not once in the constructor. Whether
    // instances share one SessionStore therefore depends on how the provider is bound.
    injectSessionStore(instance, sessionStoreProvider.get());
  }

  @InjectedFieldSignature("com.jalletia.residential.data.service.BaseMyFirebaseMessagingService.sessionStore")
  public static void injectSessionStore(BaseMyFirebaseMessagingService instance,
      SessionStore sessionStore) {
    // This is a direct field write with no null check, so the sessionStore field has to be
    // accessible from this package.
    instance.sessionStore = sessionStore;
  }
}
