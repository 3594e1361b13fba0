package com.jalletia.residential.ui.main.viewmodel

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import api.KeyCollectionApiService
import app.permissions.SessionStore
import backend.BackendRule
import backend.await
import com.google.gson.JsonObject
import com.jalletia.resi_common.utils.Status
import config.AppBuildConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class KeyCollectionViewModelTest {
    @get:Rule
    val server = BackendRule()
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val sessionStore = SessionStore(context)

    @Test
    fun aBookedTimeSlotReachesTheServerAndCancellingFreesIt() {
        val api = server.signedIn(context, sessionStore).create(KeyCollectionApiService::class.java)
        val config = AppBuildConfig()
        val list = KeyCollectionViewModel(sessionStore, api, config)
        list.loadKeyCollections()
        val collection = list.submit.await().data!!.entities!!.single()
        assertEquals("PENDING", collection.status)

        list.handleCall(list.mutableDetails, api.getCollectionDates(config.clientId, collection.id))
        val day = list.details.await().data!!.entities!!.first { it.available }
        list.handleCall(list.mutableKeys, api.getTimeSlots(config.clientId, collection.id, day.date!!))
        val slot = list.keys.await().data!!.entities!!.first { it.available == true }

        val form = NewKeyCollectionDetailsViewModel(sessionStore, api, config)
        val payload = JsonObject().apply {
            addProperty("id", collection.id); addProperty("from", slot.from); addProperty("to", slot.to)
            addProperty("role", "OWNERS"); addProperty("name", "Alex Resident"); addProperty("contactNo", "91234567")
        }
        val unitId = sessionStore.getUserData()!!.unit!!.id!!
        form.handleCall(form.mutableDetails, api.submitKeyCollection(config.clientId, unitId, collection.id, payload))
        assertEquals(Status.SUCCESS, form.details.await().status)
        val booked = server.keyCollections().single { it.get("id").asLong == collection.id }
        assertEquals("BOOKED", booked.get("status").asString)
        assertEquals(slot.from, booked.get("from").asLong)
        assertEquals("Alex Resident", booked.get("name").asString)

        // The details screen cancels it: the slot is free again and the collection waits for a new one.
        val details = KeyCollectionDetailsViewModel(sessionStore, api, config)
        details.handleCall(details.mutableSubmit, api.cancelKeyCollection(config.clientId, unitId, collection.id, JsonObject()))
        assertEquals(Status.SUCCESS, details.submit.await().status)
        assertEquals("PENDING", server.keyCollections().single { it.get("id").asLong == collection.id }.get("status").asString)
        assertFalse(server.keyCollections().any { it.get("status").asString == "BOOKED" })
    }
}
