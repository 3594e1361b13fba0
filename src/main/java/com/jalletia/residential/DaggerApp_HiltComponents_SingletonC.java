/*
 * Builds the app's singleton component: builder() returns a fresh Builder, modules are set on it,
 * and build() creates the implementation. Only the application context module is required; the
 * other three fall back to new default instances.
 */
package com.jalletia.residential;

import com.jalletia.resi_login.data.di.LoginModule;
import com.jalletia.residential.data.di.ApplicationModule;
import com.jalletia.residential.data.di.BaseApplicationModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

/**
 * The app's singleton component. Its parts stand beside it as DaggerApp_HiltComponents_SingletonC$*
 * (SingletonCImpl and the child components with their builders).
 */
@DaggerGenerated
public final class DaggerApp_HiltComponents_SingletonC {
  /**
   * Private, so the component can be reached only through builder().
   */
  private DaggerApp_HiltComponents_SingletonC() {
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Holds at most one instance per module; calling a setter twice keeps the last value.
   */
  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private ApplicationModule applicationModule;

    private BaseApplicationModule baseApplicationModule;

    private LoginModule loginModule;

    private Builder() {
    }

    /**
     * Each setter rejects null at once through checkNotNull, instead of letting build() substitute
     * a default.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder baseApplicationModule(BaseApplicationModule baseApplicationModule) {
      this.baseApplicationModule = Preconditions.checkNotNull(baseApplicationModule);
      return this;
    }

    public Builder loginModule(LoginModule loginModule) {
      this.loginModule = Preconditions.checkNotNull(loginModule);
      return this;
    }

    public App_HiltComponents$SingletonC build() {
      // Throws if the context module was never set. Example: Hilt_App sets only that module, so
      // the application, base application and login modules are all created here with defaults.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      if (applicationModule == null) {
        this.applicationModule = new ApplicationModule();
      }
      if (baseApplicationModule == null) {
        this.baseApplicationModule = new BaseApplicationModule();
      }
      if (loginModule == null) {
        this.loginModule = new LoginModule();
      }
      return new DaggerApp_HiltComponents_SingletonC$SingletonCImpl(applicationContextModule, applicationModule, baseApplicationModule, loginModule, null);
    }
  }
}
