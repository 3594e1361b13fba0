/*
 * Sets four dependencies on a BaseMainActivity. The navigation, config and sessionStore fields are
 * set through static helpers of BaseActivity_MembersInjector, and buildConfig is set through this
 * class's own injectBuildConfig. Each dependency comes from a Provider passed to the constructor
 * or to create(). Each provider's get() is called once per injectMembers call.
 */
package com.jalletia.residential.ui.base;

import com.jalletia.resi_common.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import app.fragments.FragmentCallback;
import app.permissions.SessionStore;
import config.AppBuildConfig;
import app.config.AppConfig;

@QualifierMetadata
@DaggerGenerated
public final class BaseMainActivity_MembersInjector implements MembersInjector<BaseMainActivity> {
  /**
   * This provider supplies the FragmentCallback that ends up in the navigation field.
   */
  private final Provider<FragmentCallback> navigationProvider;

  private final Provider<AppConfig> configProvider;

  private final Provider<SessionStore> sessionStoreProvider;

  private final Provider<AppBuildConfig> buildConfigProvider;

  /**
   * The constructor argument order must match create() and the order in which the providers are
   * used below. Swapping two providers of different types would not compile, but keeping the order
   * keeps them easy to read.
   */
  public BaseMainActivity_MembersInjector(Provider<FragmentCallback> navigationProvider,
      Provider<AppConfig> configProvider, Provider<SessionStore> sessionStoreProvider,
      Provider<AppBuildConfig> buildConfigProvider) {
    this.navigationProvider = navigationProvider;
    this.configProvider = configProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.buildConfigProvider = buildConfigProvider;
  }

  public static MembersInjector<BaseMainActivity> create(
      Provider<FragmentCallback> navigationProvider, Provider<AppConfig> configProvider,
      Provider<SessionStore> sessionStoreProvider, Provider<AppBuildConfig> buildConfigProvider) {
    return new BaseMainActivity_MembersInjector(navigationProvider, configProvider, sessionStoreProvider, buildConfigProvider);
  }

  @Override
  public void injectMembers(BaseMainActivity instance) {
    // The three helpers from BaseActivity_MembersInjector set the fields that injector handles, so
    // this class does not write those fields itself.
    BaseActivity_MembersInjector.injectNavigation(instance, navigationProvider.get());
    BaseActivity_MembersInjector.injectConfig(instance, configProvider.get());
    BaseActivity_MembersInjector.injectSessionStore(instance, sessionStoreProvider.get());
    // buildConfig is the only field that this injector writes directly.
    injectBuildConfig(instance, buildConfigProvider.get());
  }

  @InjectedFieldSignature("com.jalletia.residential.ui.base.BaseMainActivity.buildConfig")
  public static void injectBuildConfig(BaseMainActivity instance, AppBuildConfig buildConfig) {
    // This is a plain field write with no null check, so the buildConfig field must be visible
    // from this package.
    instance.buildConfig = buildConfig;
  }
}
