/*
 * Activity-level consumers that request FragmentCallback receive CommonNavigator; Hilt must know
 * how to build CommonNavigator for this binding to compile.
 */
package com.jalletia.residential.data.di

import app.fragments.FragmentCallback
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import navigation.CommonNavigator

@Module
@InstallIn(ActivityComponent::class)
interface CommonModule {

    @Binds
    fun bindCommonNavigation(commonNavigator: CommonNavigator): FragmentCallback

}
