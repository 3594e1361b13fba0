/*
 * Fills BaseActivity's three injected fields, a FragmentCallback, an AppConfig and a SessionStore,
 * from providers kept since construction. injectMembers takes one value from each provider per
 * call, in a fixed order, and writes it through the matching static setter. A caller with a value
 * in hand can use a setter alone, and the static create is a plain wrapper over the constructor.
 */
package com.jalletia.resi_common.ui.base;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import app.config.AppConfig;
import app.fragments.FragmentCallback;
import app.permissions.SessionStore;

@QualifierMetadata
@DaggerGenerated
public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<FragmentCallback> navigationProvider;

  private final Provider<AppConfig> configProvider;

  private final Provider<SessionStore> sessionStoreProvider;

  public BaseActivity_MembersInjector(Provider<FragmentCallback> navigationProvider,
      Provider<AppConfig> configProvider, Provider<SessionStore> sessionStoreProvider) {
    this.navigationProvider = navigationProvider;
    this.configProvider = configProvider;
    this.sessionStoreProvider = sessionStoreProvider;
  }

  public static MembersInjector<BaseActivity> create(Provider<FragmentCallback> navigationProvider,
      Provider<AppConfig> configProvider, Provider<SessionStore> sessionStoreProvider) {
    return new BaseActivity_MembersInjector(navigationProvider, configProvider, sessionStoreProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    injectNavigation(instance, navigationProvider.get());
    injectConfig(instance, configProvider.get());
    injectSessionStore(instance, sessionStoreProvider.get());
  }

  @InjectedFieldSignature("com.jalletia.resi_common.ui.base.BaseActivity.navigation")
  public static void injectNavigation(BaseActivity instance, FragmentCallback navigation) {
    // The Kotlin lateinit property exposes its backing field with the setter's visibility, which
    // lets this code assign it directly. Until this runs, reading the property throws
    // UninitializedPropertyAccessException.
    instance.navigation = navigation;
  }

  @InjectedFieldSignature("com.jalletia.resi_common.ui.base.BaseActivity.config")
  public static void injectConfig(BaseActivity instance, AppConfig config) {
    instance.config = config;
  }

  @InjectedFieldSignature("com.jalletia.resi_common.ui.base.BaseActivity.sessionStore")
  public static void injectSessionStore(BaseActivity instance, SessionStore sessionStore) {
    instance.sessionStore = sessionStore;
  }
}
