/*
 * Exposes a FirebaseDatabase binding produced by
 * ApplicationModule.provideSmartControlsFirebaseDatabase. The module method takes no arguments, so
 * get() just passes the module to the static method, which calls it and rejects null. Nothing is
 * cached here.
 */
package com.jalletia.residential.data.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import com.google.firebase.database.FirebaseDatabase;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ApplicationModule_ProvideSmartControlsFirebaseDatabaseFactory implements Factory<FirebaseDatabase> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideSmartControlsFirebaseDatabaseFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public FirebaseDatabase get() {
    // Every call goes back to the module for the database.
    return provideSmartControlsFirebaseDatabase(module);
  }

  public static ApplicationModule_ProvideSmartControlsFirebaseDatabaseFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvideSmartControlsFirebaseDatabaseFactory(module);
  }

  public static FirebaseDatabase provideSmartControlsFirebaseDatabase(ApplicationModule instance) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideSmartControlsFirebaseDatabase());
  }
}
