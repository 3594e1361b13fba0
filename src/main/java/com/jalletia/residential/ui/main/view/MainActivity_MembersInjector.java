/*
 * Injects MainActivity's five fields from Dagger providers. injectMembers writes the inherited
 * fields with the static setters of BaseActivity_MembersInjector and
 * BaseMainActivity_MembersInjector and sets only accessManager with its own setter, so those other
 * injectors own how the inherited fields are assigned.
 */
package com.jalletia.residential.ui.main.view;

import app.config.MobileAccessController;
import app.fragments.FragmentCallback;
import app.permissions.SessionStore;

import com.jalletia.resi_common.ui.base.BaseActivity_MembersInjector;
import com.jalletia.residential.ui.base.BaseMainActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import config.AppBuildConfig;
import app.config.AppConfig;

@QualifierMetadata
@DaggerGenerated
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * Supplies the FragmentCallback handed to BaseActivity_MembersInjector.injectNavigation.
   */
  private final Provider<FragmentCallback> navigationProvider;

  private final Provider<AppConfig> configProvider;

  private final Provider<SessionStore> sessionStoreProvider;

  private final Provider<AppBuildConfig> buildConfigProvider;

  /**
   * Source of the MobileAccessController, the one field this injector writes itself.
   */
  private final Provider<MobileAccessController> accessManagerProvider;

  /**
   * Takes five providers in a fixed order that create repeats; each is only stored here, and none
   * is resolved until injectMembers.
   */
  public MainActivity_MembersInjector(Provider<FragmentCallback> navigationProvider,
      Provider<AppConfig> configProvider, Provider<SessionStore> sessionStoreProvider,
      Provider<AppBuildConfig> buildConfigProvider,
      Provider<MobileAccessController> accessManagerProvider) {
    this.navigationProvider = navigationProvider;
    this.configProvider = configProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.buildConfigProvider = buildConfigProvider;
    this.accessManagerProvider = accessManagerProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<FragmentCallback> navigationProvider,
      Provider<AppConfig> configProvider, Provider<SessionStore> sessionStoreProvider,
      Provider<AppBuildConfig> buildConfigProvider,
      Provider<MobileAccessController> accessManagerProvider) {
    return new MainActivity_MembersInjector(navigationProvider, configProvider, sessionStoreProvider, buildConfigProvider, accessManagerProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // The order is navigation, config, sessionStore, buildConfig, accessManager. If one provider
    // throws, the fields before it stay set and the ones after it stay unset.
    BaseActivity_MembersInjector.injectNavigation(instance, navigationProvider.get());
    BaseActivity_MembersInjector.injectConfig(instance, configProvider.get());
    BaseActivity_MembersInjector.injectSessionStore(instance, sessionStoreProvider.get());
    BaseMainActivity_MembersInjector.injectBuildConfig(instance, buildConfigProvider.get());
    injectAccessManager(instance, accessManagerProvider.get());
  }

  @InjectedFieldSignature("com.jalletia.residential.ui.main.view.MainActivity.accessManager")
  public static void injectAccessManager(MainActivity instance,
      MobileAccessController accessManager) {
    // Direct field write, so the accessManager field must be reachable from this package.
    instance.accessManager = accessManager;
  }
}
