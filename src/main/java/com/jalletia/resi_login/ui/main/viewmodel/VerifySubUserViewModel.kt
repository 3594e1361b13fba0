/*
 * Suppresses Kotlin visibility checks for this file so that it can use the internal kotlin-logging
 * wrappers imported from mu.internal. The view model for sub-user verification builds its own
 * SLF4J-backed KLogger, named after its class, at construction. It also exposes four one-shot
 * results: a paged JSON result, a paged JSON submit result, a SessionProfile and a paged
 * AccountInfo list.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.jalletia.resi_login.ui.main.viewmodel

import app.authentication.AuthenticationApi
import app.config.AppConfig
import app.model.AccountInfo
import app.model.SessionProfile
import app.permissions.PagedResult
import app.permissions.Resource
import app.permissions.SessionStore
import app.permissions.SingleLiveEvent
import app.ui.base.BaseViewModel
import com.google.gson.JsonObject
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import mu.KLogger
import mu.internal.LocationAwareKLogger
import mu.internal.LocationIgnorantKLogger
import org.slf4j.LoggerFactory
import org.slf4j.spi.LocationAwareLogger

@HiltViewModel
class VerifySubUserViewModel @Inject constructor(
    val sessionStore: SessionStore,
    val apiService: AuthenticationApi,
    val config: AppConfig
) : BaseViewModel() {
    /**
     * This is assigned exactly once in init; the logger is separate from the logger property used
     * by other view models.
     */
    private val logger3: KLogger

    init {
        // The logger is named after this class, taken from the class name of an empty lambda
        val func: () -> Unit = {}
        var name = func.javaClass.name
        // A lambda in a top-level function gets a class name containing "Kt$", which is cut at
        // that point. Inside this class the name looks like
        // "...viewmodel.VerifySubUserViewModel$..." and is cut at the first "$", which leaves
        // "...viewmodel.VerifySubUserViewModel".
        if (name.contains("Kt\$")) {
            name = name.substringBefore("Kt\$")
        } else if (name.contains("\$")) {
            name = name.substringBefore("\$")
        }
        val slf4jLogger = LoggerFactory.getLogger(name)
        // The location-aware wrapper is chosen when the SLF4J backend supports it, so log records
        // keep the caller's location; other backends get the plain wrapper.
        logger3 = if (slf4jLogger is LocationAwareLogger) LocationAwareKLogger(slf4jLogger) else LocationIgnorantKLogger(slf4jLogger)
    }

    val mutableResult = SingleLiveEvent<Resource<PagedResult<JsonObject>>>()
    val result: SingleLiveEvent<Resource<PagedResult<JsonObject>>> get() = mutableResult
    /**
     * Submission gets its own one-shot event, so its values are not mixed with those in
     * mutableResult.
     */
    val mutableSubmitResult = SingleLiveEvent<Resource<PagedResult<JsonObject>>>()
    val submitResult: SingleLiveEvent<Resource<PagedResult<JsonObject>>> get() = mutableSubmitResult
    val mutableUserResult = SingleLiveEvent<Resource<SessionProfile>>()
    val userResult: SingleLiveEvent<Resource<SessionProfile>> get() = mutableUserResult
    /**
     * This has the same type as mutableLoginResult in VerifyMainUserViewModel, a paged list of
     * AccountInfo.
     */
    val mutableLoginResult = SingleLiveEvent<Resource<PagedResult<AccountInfo>>>()
    val loginResult: SingleLiveEvent<Resource<PagedResult<AccountInfo>>> get() = mutableLoginResult

}
