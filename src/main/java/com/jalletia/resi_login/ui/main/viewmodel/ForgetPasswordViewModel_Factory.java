/*
 * Supplies ForgetPasswordViewModel objects to Dagger, which passes in the AuthenticationApi
 * provider at construction. Each get resolves that provider and hands the result to newInstance,
 * so every call builds a new view model. The static create and newInstance methods give callers
 * the factory or the view model directly.
 */
package com.jalletia.resi_login.ui.main.viewmodel;

import app.authentication.AuthenticationApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ForgetPasswordViewModel_Factory implements Factory<ForgetPasswordViewModel> {
  private final Provider<AuthenticationApi> apiServiceProvider;

  public ForgetPasswordViewModel_Factory(Provider<AuthenticationApi> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ForgetPasswordViewModel get() {
    // A fresh resolve on each call, so the view model gets the API instance its binding currently
    // yields.
    return newInstance(apiServiceProvider.get());
  }

  public static ForgetPasswordViewModel_Factory create(
      Provider<AuthenticationApi> apiServiceProvider) {
    return new ForgetPasswordViewModel_Factory(apiServiceProvider);
  }

  public static ForgetPasswordViewModel newInstance(AuthenticationApi apiService) {
    return new ForgetPasswordViewModel(apiService);
  }
}
