/*
 * Maps loginnavigation.AppNavigator to AuthNavigator in activity components; this AppNavigator is
 * a different type from the profilenavigation one, so both bindings coexist.
 */
package com.jalletia.residential.data.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import loginnavigation.AppNavigator
import navigation.AuthNavigator

@Module
@InstallIn(ActivityComponent::class)
interface LoginActivityModule {

    @Binds
    fun bindLoginNavigation(loginNavigator: AuthNavigator): AppNavigator

}
