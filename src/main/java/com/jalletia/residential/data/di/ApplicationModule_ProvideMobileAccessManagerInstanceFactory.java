/*
 * Hands out the MobileAccessManager binding by calling
 * ApplicationModule.provideMobileAccessManagerInstance. There are no dependencies, so get() only
 * passes the module to the static method, which makes the call and checks for null. The factory
 * keeps no instance of its own.
 */
package com.jalletia.residential.data.di;

import mobileaccess.MobileAccessManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ApplicationModule_ProvideMobileAccessManagerInstanceFactory implements Factory<MobileAccessManager> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideMobileAccessManagerInstanceFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public MobileAccessManager get() {
    // Each call reaches the module, so sharing one manager relies on the component wrapping this
    // factory.
    return provideMobileAccessManagerInstance(module);
  }

  public static ApplicationModule_ProvideMobileAccessManagerInstanceFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideMobileAccessManagerInstanceFactory(module);
  }

  public static MobileAccessManager provideMobileAccessManagerInstance(ApplicationModule instance) {
    // A null manager from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideMobileAccessManagerInstance());
  }
}
