/*
 * Maps profilenavigation.AppNavigator to ProfileNavigator in activity components; it is a separate
 * type from the login AppNavigator bound elsewhere.
 */
package com.jalletia.residential.data.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import navigation.ProfileNavigator
import profilenavigation.AppNavigator

@Module
@InstallIn(ActivityComponent::class)
interface ProfileModule {

    @Binds
    fun bindProfileNavigation(profileNavigator: ProfileNavigator): AppNavigator

}
