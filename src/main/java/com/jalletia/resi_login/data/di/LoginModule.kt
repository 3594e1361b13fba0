/*
 * Hilt module in the singleton component that supplies one shared CryptographyManager for the
 * whole application, built as CryptographyManagerImpl around the injected SessionStore.
 */
package com.jalletia.resi_login.data.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import app.permissions.SessionStore
import app.crypto.CryptographyManager
import app.crypto.CryptographyManagerImpl
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class LoginModule {

    @Provides
    @Singleton
    fun provideCryptographyManager(sessionStore: SessionStore): CryptographyManager {
        return CryptographyManagerImpl(sessionStore)
    }
}
