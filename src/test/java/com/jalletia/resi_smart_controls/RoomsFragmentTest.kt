package com.jalletia.resi_smart_controls

import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import androidx.navigation.Navigator
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.permissions.SessionStore
import app.smarthome.SmartHomeApi
import backend.BackendRule
import com.jalletia.parkplace.R
import com.jalletia.resi_smart_controls.ui.main.view.RoomDragCallback
import com.jalletia.resi_smart_controls.ui.main.view.RoomsFragment
import com.jalletia.resi_smart_controls.ui.main.viewmodel.RoomsViewModel
import dagger.hilt.android.internal.lifecycle.HiltTestActivity
import drareza.device.DrarezaConfig
import navigation.SmartControlsNavigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import prirovex.RoomsFragmentInjector

@RunWith(RobolectricTestRunner::class)
class RoomsFragmentTest {
    @get:Rule
    val server = BackendRule()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val sessionStore = SessionStore(app)
    private val config = DrarezaConfig(app)

    /** A destination that goes nowhere, so the screen's navigation can be followed. */
    @Navigator.Name("test")
    class Stay : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(this)
        override fun navigate(destination: NavDestination, args: Bundle?, navOptions: NavOptions?, extras: Extras?) = destination
        override fun popBackStack() = true
    }

    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    @Test
    fun aDraggedOrderIsSavedBeforeTheScreenIsLeft() {
        val api: SmartHomeApi = server.signedIn(app, sessionStore).create(SmartHomeApi::class.java)
        HiltTestActivity.use(app, RoomsFragmentInjector::class.java, { (it as RoomsFragment).navigation = SmartControlsNavigator() },
            mapOf(RoomsViewModel::class.java to { RoomsViewModel(sessionStore, api, config) }))
        val activity = Robolectric.buildActivity(HiltTestActivity::class.java)
            .also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val fragment = RoomsFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val nav = NavController(activity).apply {
            navigatorProvider.addNavigator(Stay())
            graph = navigatorProvider.getNavigator(NavGraphNavigator::class.java).createDestination().apply {
                addDestination(Stay().createDestination().apply { id = 1 })
                addDestination(Stay().createDestination().apply { id = 2 })
                startDestination = 1
            }
            navigate(2)
        }
        Navigation.setViewNavController(fragment.requireView(), nav)
        idleUntil { fragment.deviceGroupList.isNotEmpty() }
        val before = fragment.deviceGroupList.map { it.id }

        // Touch the second room's handle, then move it above the first.
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.rv_list)
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        list.layout(0, 0, 400, list.measuredHeight)
        val second = list.findViewHolderForAdapterPosition(1)!!
        val now = SystemClock.uptimeMillis()
        second.itemView.findViewById<View>(R.id.btn_shuffle)
            .dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        RoomDragCallback(fragment).onMove(list, second, list.findViewHolderForAdapterPosition(0)!!)

        // Leaving waits for the save; the screen goes back once the server has the new order.
        assertFalse(fragment.goBack())
        assertEquals(2, nav.currentDestination!!.id)
        idleUntil { nav.currentDestination!!.id == 1 }
        val saved = api.getSmartDeviceGroups(config.condoId, sessionStore.userData!!.unit!!.id!!).execute().body()!!
        assertEquals(before.reversed(), saved.entities.map { it.id })
    }
}
