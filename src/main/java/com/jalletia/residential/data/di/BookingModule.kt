/*
 * Binds BookingNavigation to BookingNavigator in each activity component, so activity-level code
 * asking for BookingNavigation receives a BookingNavigator.
 */
package com.jalletia.residential.data.di

import bookingnavigation.BookingNavigation
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import navigation.BookingNavigator

@Module
@InstallIn(ActivityComponent::class)
interface BookingModule {

    @Binds
    fun bindBookingNavigation(bookingNavigator: BookingNavigator): BookingNavigation
}
