/*
 * Supplies a DeviceUtils by calling BaseApplicationModule.provideDeviceUtils, which takes no
 * dependencies, through either get() or the static method.
 */
package com.jalletia.residential.data.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.permissions.DeviceUtils;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class BaseApplicationModule_ProvideDeviceUtilsFactory implements Factory<DeviceUtils> {
  private final BaseApplicationModule module;

  public BaseApplicationModule_ProvideDeviceUtilsFactory(BaseApplicationModule module) {
    this.module = module;
  }

  @Override
  public DeviceUtils get() {
    // The Singleton scope is only recorded, and with no instance field each call runs the module
    // method again.
    return provideDeviceUtils(module);
  }

  public static BaseApplicationModule_ProvideDeviceUtilsFactory create(BaseApplicationModule module) {
    return new BaseApplicationModule_ProvideDeviceUtilsFactory(module);
  }

  public static DeviceUtils provideDeviceUtils(BaseApplicationModule instance) {
    // A null from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceUtils());
  }
}
