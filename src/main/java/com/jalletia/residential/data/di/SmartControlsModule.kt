/*
 * In activity components, a request for NavigationController is satisfied by
 * SmartControlsNavigator, which Hilt must be able to construct itself.
 */
package com.jalletia.residential.data.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import navigation.SmartControlsNavigator
import navigation.NavigationController

@Module
@InstallIn(ActivityComponent::class)
interface SmartControlsModule {

    @Binds
    fun bindSmartControlsNavigation(smartControlsNavigator: SmartControlsNavigator): NavigationController

}
