/*
 * Drives the booking view models end to end against the BackendRule server, and checks the
 * wallet-check dialog on its own. The first test signs in, so that sessionStore holds the user and
 * unit that every request reads. It then follows a screen's order of calls: the wallet summary,
 * the facilities of the block, tomorrow's free slots, a trial request, the booking itself, the
 * lists and the cancellation. Each step hands a Retrofit call to a view model's handleCall and
 * blocks on the matching LiveData with await. The second test opens WalletCheckDialog twice in a
 * plain activity and records which listener method each button reaches.
 */
package com.jalletia.resi_booking

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import api.BookingApi
import app.defaults.Constants
import app.permissions.SessionStore
import backend.BackendRule
import backend.await
import billing.api.BillingApi
import com.google.gson.JsonObject
import com.jalletia.resi_booking.data.model.Facility
import com.jalletia.resi_booking.ui.main.viewmodel.BookingDetailsViewModel
import com.jalletia.resi_booking.ui.main.viewmodel.BookingViewModel
import com.jalletia.resi_booking.ui.main.viewmodel.NewBookingDetailsViewModel
import com.jalletia.resi_booking.ui.main.viewmodel.NewBookingViewModel
import com.jalletia.resi_common.utils.Status
import condo.TimeSlot
import listener.WalletCheckListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import utils.CalendarUtils
import wallet.dialog.WalletCheckDialog
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class FacilityBookingTest {
    @get:Rule
    val server = BackendRule()
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * The session store is filled by server.signedIn in the first test; booking and list read the
     * user and unit from it.
     */
    private val sessionStore = SessionStore(context)
    private val config = Constants()

    /**
     * Each call builds a fresh view model, so its primary LiveData carries only this query. The
     * window is the whole next calendar day in epoch milliseconds: now plus 86,400,000 ms (24 h),
     * cut back to that day's start, up to that day's end. Only slots with available == true are
     * kept, so a null flag counts as taken.
     */
    private fun slots(api: BookingApi, facility: Facility): List<TimeSlot> = NewBookingDetailsViewModel(sessionStore, api, config).run {
        val tomorrow = CalendarUtils.startOfDay(Date(System.currentTimeMillis() + 86_400_000L))
        handleCall(primaryState, api.getTimeSlots(config.initialValue, facility.id, tomorrow.time, CalendarUtils.endOfDay(tomorrow).time))
        primary.await().data!!.entities.filter { it.available == true }
    }

    /** The body NewBookingDetailsFragment (trial) and NewBookingConfirmFragment (booking) send. */
    private fun booking(facility: Facility, slot: TimeSlot) = JsonObject().apply {
        // bookedBy is the signed-in user's name; calling this before sign-in fails on the !!.
        addProperty("bookedBy", sessionStore.getUserData()!!.residentAccount.userName)
        addProperty("from", slot.from)
        addProperty("to", slot.to)
        add("facility", JsonObject().apply { addProperty("id", facility.id) })
    }

    /**
     * Passing true returns upcoming bookings and false returns past ones, as the checks after the
     * cancellation show.
     */
    private fun list(api: BookingApi, active: Boolean) = BookingViewModel(api, config).run {
        handleCall(bookingState, api.listBookings(config.initialValue, sessionStore.getUserData()!!.unit!!.id, active))
        booking.await().data!!.entities
    }

    @Test
    fun aChargedFacilityIsRefusedOnAZeroBalanceAndAFreeSlotIsBookedListedAndCancelled() {
        // Signs the seeded user in and fills sessionStore; every later getUserData call depends on
        // this.
        val retrofit = server.signedIn(context, sessionStore)
        val api = retrofit.create(BookingApi::class.java)
        val unitId = sessionStore.getUserData()!!.unit?.id!!
        // NewBookingFragment: the wallet first, then the facilities of the unit's block.
        val newBooking = NewBookingViewModel(api, config, retrofit.create(BillingApi::class.java), sessionStore)
        newBooking.handleCall(newBooking.paymentState,
            newBooking.walletApiService.getDepositSummary(config.initialValue, unitId, sessionStore.getUserData()!!.authentication.id))
        // The balance is 0.0, which the refusals below rely on.
        assertEquals(0.0, newBooking.payment.await().data!!.entity!!.deposit, 0.0)
        // If the unit has no block code, an empty string is sent instead.
        newBooking.handleCall(newBooking.bookingState, api.requestBooking(config.initialValue, sessionStore.getUserData()!!.unit?.blockCode ?: ""))
        val facilities = newBooking.booking.await().data!!.entities
        val room = facilities.first { it.name == "Function Room" }
        val court = facilities.first { it.name == "Tennis Court" }
        // Function Room needs a deposit plus a usage fee totalling 250.0, which the 0.0 balance
        // cannot cover.
        assertEquals(250.0, room.deposit!! + room.usageFee!!, 0.0)

        // A deposit and a fee on an empty wallet: refused at the trial and at the booking.
        val roomSlot = slots(api, room).first()
        // The trial goes through createBooking and comes back with HTTP 422 and the server's
        // message, both read from the submit event.
        val trial = NewBookingDetailsViewModel(sessionStore, api, config).run {
            handleCall(submitEvent, api.createBooking(config.initialValue, unitId, booking(room, roomSlot)))
            submit.await()
        }
        assertEquals(422, trial.code)
        assertEquals("Insufficient wallet balance", trial.message)
        // submitBooking is refused too, and the active list stays empty, so nothing was booked.
        val refused = NewBookingDetailsViewModel(sessionStore, api, config).run {
            handleCall(summaryState, api.submitBooking(config.initialValue, unitId, booking(room, roomSlot)))
            summary.await()
        }
        assertEquals(Status.ERROR, refused.status)
        assertTrue(list(api, true).isEmpty())

        // A free facility: the trial passes, the booking is made and the slot is taken.
        val courtSlot = slots(api, court).first()
        assertEquals(Status.SUCCESS, NewBookingDetailsViewModel(sessionStore, api, config).run {
            handleCall(submitEvent, api.createBooking(config.initialValue, unitId, booking(court, courtSlot)))
            submit.await().status
        })
        // The summary holds the created booking; its id and requestNo are used below.
        val booked = NewBookingDetailsViewModel(sessionStore, api, config).run {
            handleCall(summaryState, api.submitBooking(config.initialValue, unitId, booking(court, courtSlot)))
            summary.await().data!!.entity!!
        }
        // The booked slot's start time no longer appears among the available slots.
        assertTrue(slots(api, court).none { it.from == courtSlot.from })
        assertEquals(listOf(booked.requestNo), list(api, true).map { it.requestNo })

        // Booking details: cancellable while upcoming; cancelling moves it to the past list.
        val details = BookingDetailsViewModel(sessionStore, api, config).apply { loadDetails(booked.id) }
        assertEquals(true, details.details.await().data!!.entity!!.cancellable)
        val cancelled = details.run {
            handleCall(unitState, api.cancelBooking(config.initialValue, unitId, booked.id, JsonObject().apply { addProperty("id", booked.id) }))
            unit.await().data!!.entity!!
        }
        assertEquals("Cancelled", cancelled.status)
        // After cancelling, the booking leaves the active list, appears once in the past list as
        // Cancelled, and its slot is free again.
        assertTrue(list(api, true).isEmpty())
        assertEquals(listOf("Cancelled"), list(api, false).map { it.status })
        assertTrue(slots(api, court).any { it.from == courtSlot.from })
    }

    @Test
    fun theWalletCheckOnAShortBalanceOffersTheWalletAndHandsBothChoicesOn() {
        // A plain FragmentActivity is enough, since the dialog needs only a fragment manager.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val taps = mutableListOf<String>()
        // With true as the last argument, the check-availability button is visible and tvOk shows
        // the third text.
        val dialog = WalletCheckDialog.newInstance("Insufficient balance", "Top up to book", "Check availability",
            object : WalletCheckListener {
                override fun onOk() { taps += "ok" }
                override fun onCheckAvailability() { taps += "wallet" }
            }, true)
        dialog.show(activity.supportFragmentManager, "")
        // Idling lets the dialog create its view before binding is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, dialog.binding.tvCheckAvailability.visibility)
        assertEquals("Check availability", dialog.binding.tvOk.text.toString())
        // The visible extra button reaches only onCheckAvailability; onOk is not called.
        dialog.binding.tvCheckAvailability.performClick()
        assertEquals(listOf("wallet"), taps)

        // With false, the extra button is gone and tvOk reaches onOk. taps collects the presses of
        // both dialogs, so it ends as wallet then ok.
        val enough = WalletCheckDialog.newInstance("Wallet check", "Deposit", "Continue",
            object : WalletCheckListener {
                override fun onOk() { taps += "ok" }
                override fun onCheckAvailability() { taps += "wallet" }
            }, false)
        enough.show(activity.supportFragmentManager, "")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, enough.binding.tvCheckAvailability.visibility)
        enough.binding.tvOk.performClick()
        assertEquals(listOf("wallet", "ok"), taps)
    }
}
