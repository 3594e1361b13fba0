/*
 * Turns a posted int code into one action on a single untyped target: run casts the target to the
 * type that code expects and then acts on it. Code 0 syncs stored app locales once on API 33 and
 * up, and it always sets the shared flag e_2.W. The other codes hand off to toolbars, progress
 * bars, popups, dialogs, fragments, activities, a Bluetooth GATT connection or a device manager.
 * The caller must pair each code with a matching target, or the cast throws ClassCastException
 * when run executes.
 */
package app.dispatch

import app.mobileaccess.AppStrings
import app.permissions.PermissionHelper
import android.app.Activity
import android.bluetooth.BluetoothGatt
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.b1_2
import androidx.core.app.ActivityCompat
import androidx.core.widget.ContentLoadingProgressBar
import androidx.fragment.app.Fragment
import bb.IdRes
import com.google.gson.JsonObject
import com.jalletia.drareza.view.DrarezaSessionRefreshDialog
import com.jalletia.resi_booking.ui.main.view.BookingDetailsFragment
import com.jalletia.resi_common.ui.base.BaseActivity
import com.jalletia.resi_login.ui.main.view.ForgetPasswordFragment
import com.jalletia.resi_login.ui.main.view.VerifySubUserFragment
import com.jalletia.resi_profile.ui.main.view.ChangePasswordFragment
import com.jalletia.resi_profile.ui.main.view.ProfileFragment
import com.jalletia.resi_smart_controls.ui.main.view.AirconSetupFragment
import com.jalletia.resi_smart_controls.ui.main.view.DeviceNetworkSettingsFragment
import com.jalletia.resi_smart_controls.ui.main.view.ManageRoomsFragment
import com.jalletia.resi_smart_controls.ui.main.view.ManageScenesFragment
import com.jalletia.resi_smart_controls.ui.main.view.NewSmartHomeActivationFragment
import com.jalletia.resi_visitor.ui.main.view.FrequentVisitorDetailsFragment
import com.jalletia.resi_visitor.ui.main.view.ManageOneTimeInviteFragment
import com.jalletia.resi_visitor.ui.main.view.OneTimeInviteDetailsFragment
import com.jalletia.residential.ui.base.BaseSplashScreenActivity
import com.jalletia.residential.ui.main.view.KeyCollectionDetailsFragment
import app.dispatch.e_2
import app.dispatch.r_2
import j0.h_2
import drareza.device.DrarezaDeviceManager
import ui.dialog.RoomDeviceDialog

/** Runs one of several posted actions on [target], chosen by [kind]. */
class DispatchRunnable(
    private val target: Any,
    private val kind: Int
) : Runnable {

    override fun run() {
        // Dispatch goes only by kind. The casts below do not check the target first, so a
        // mismatched pair fails here and not when the runnable is posted.
        when (kind) {
            0 -> {
                // Hands the stored app locales to the locale service.
                val context = target as Context
                // Below API 33 the whole sync is skipped, but e_2.W is still set at the end.
                if (Build.VERSION.SDK_INT >= 33) {
                    val component = ComponentName(context, "androidx.appcompat.app.AppLocalesMetadataHolderService")
                    // On a fresh install the service component reports its default state, so the
                    // sync runs. Once it has been enabled, later runs skip the sync, which makes
                    // the component state a run-once marker.
                    if (context.packageManager.getComponentEnabledSetting(component) != PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
                        // The locale list comes from one of two places. When j0.a_2.a() is true it
                        // is read from a delegate's locale service. Otherwise it is e_2.T. Both
                        // branches fall back to h_2.b.
                        val locales = if (j0.a_2.a()) {
                            // Only the first delegate that has a context is asked for its locale service.
                            val localeService = e_2.X.iterator().let { iterator ->
                                var found = null as Any?
                                while (iterator.hasNext()) {
                                    // A delegate is skipped when get() or f() returns null, so
                                    // entries with no attached context are passed over.
                                    val attachedContext = iterator.next().get()?.f() ?: continue
                                    found = attachedContext.getSystemService(Context.LOCALE_SERVICE)
                                    // The break stops the loop at the first delegate that has a
                                    // context. Later delegates are never asked.
                                    break
                                }
                                found
                            }
                            // If the loop found no context, h_2.b is used in place of a
                            // service-derived list.
                            if (localeService != null) {
                                h_2.h(e_2.b_2.a(localeService))
                            } else {
                                h_2.b
                            }
                        } else {
                            // Otherwise fall back to the requested locales.
                            e_2.T ?: h_2.b
                        }
                        // The resource locales are written to the locale manager only when
                        // locales.e() holds. Otherwise nothing is pushed.
                        if (locales.e()) {
                            val resourceLocales = r_2.b(context)
                            // getSystemService can return null, and in that case the write is
                            // skipped without an error.
                            val localeManager = context.getSystemService(Context.LOCALE_SERVICE)
                            if (localeManager != null) {
                                e_2.b_2.b(localeManager, e_2.a_2.a(resourceLocales))
                            }
                        }
                        // The component is enabled whether or not locales were pushed, so the sync
                        // is tried at most once per install. DONT_KILL_APP keeps the process
                        // running during this change.
                        context.packageManager.setComponentEnabledSetting(
                            component,
                            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                            PackageManager.DONT_KILL_APP
                        )
                    }
                }
                // The flag is set on every path through kind 0, including API levels below 33.
                e_2.W = true
            }
            1 -> {
                (target as Toolbar).p()
            }
            2 -> {
                (target as b1_2).c(false)
            }
            3 -> {
                ActivityCompat.a(target as Activity)
            }
            4 -> {
                // The progress bar is made visible right away, with no delay.
                val bar = target as ContentLoadingProgressBar
                System.currentTimeMillis()
                bar.setVisibility(View.VISIBLE)
            }
            6 -> {
                (target as a6.g_2).t(true)
            }
            7 -> {
                // Mirror the popup state.
                val holder = target as a6.o_2
                // The popup state is read once. v is called before m is overwritten, so while v
                // runs the field still holds the previous value.
                val showing = holder.h.isPopupShowing()
                holder.v(showing)
                holder.m = showing
            }
            8 -> {
                (target as com.google.android.material.timepicker.c_2).s()
            }
            9 -> {
                DrarezaSessionRefreshDialog.invokePermissionError(target as DrarezaSessionRefreshDialog)
            }
            10 -> {
                val fragment = target as BookingDetailsFragment
                ae.i_2.p(fragment).n()
            }
            11 -> {
                val fragment = target as Fragment
                // requireActivity throws IllegalStateException when the fragment is detached, and
                // the activity must be an AppCompatActivity.
                PermissionHelper.openAppSettings(fragment.requireActivity() as AppCompatActivity)
            }
            12 -> {
                val gatt = target as BluetoothGatt
                // The boolean result is ignored. The discovered services come back later through
                // the GATT callback, not from this call.
                gatt.discoverServices()
            }
            13 -> {
                ForgetPasswordFragment.clearSessionAndGoBack(target as ForgetPasswordFragment)
            }
            14 -> {
                val fragment = target as VerifySubUserFragment
                ae.i_2.p(fragment).n()
            }
            15 -> {
                val activity = target as BaseActivity
                // The error text is resolved from the activity's string resources before it is
                // shown.
                val message = activity.getString(AppStrings.error_ble_or_location_turned_off)
                activity.showErrorMessage(message = message)
            }
            16 -> {
                ChangePasswordFragment.handleUpdateClicked(target as ChangePasswordFragment)
            }
            17 -> {
                // Sends the resident account id of the stored session.
                val fragment = target as ProfileFragment
                // With no stored session nothing happens: no progress bar and no request.
                val session = fragment.sessionStore.currentSession()
                if (session != null) {
                    // The progress bar is shown before the request starts, and profileResult is
                    // the result target of that request.
                    fragment.showProgressBar(true)
                    val viewModel = fragment.viewModel
                    // With an id of 42, the body is {"residentAccount":{"id":42}}, and 42 is also
                    // passed on its own as the first argument.
                    val userId = session.residentAccount.id
                    val account = JsonObject()
                    account.addProperty("id", userId)
                    val body = JsonObject()
                    body.add("residentAccount", account)
                    viewModel.request(viewModel.profileResult, viewModel.repository.submitResidentAccount(userId, body))
                }
            }
            18 -> {
                val manager = target as DrarezaDeviceManager
                // Dialogs are dismissed before the association flag is set.
                manager.dismissDialogs()
                manager.isAssociated.k(true)
            }
            19 -> {
                val dialog = target as RoomDeviceDialog
                dialog.dismiss()
            }
            20 -> {
                AirconSetupFragment.onScanTimeout(target as AirconSetupFragment)
            }
            21 -> {
                DeviceNetworkSettingsFragment.invokeRetryConnectionCallback(target as DeviceNetworkSettingsFragment)
            }
            22 -> {
                ManageRoomsFragment.runPostedTask(target as ManageRoomsFragment)
            }
            23 -> {
                ManageScenesFragment.navigateUp(target as ManageScenesFragment)
            }
            24 -> {
                val fragment = target as NewSmartHomeActivationFragment
                ae.i_2.p(fragment).p(IdRes.dest_controls, false)
            }
            25 -> {
                val fragment = target as FrequentVisitorDetailsFragment
                // The visitor is shared before the fragment navigates away, so sharing still runs
                // while the fragment is current.
                fragment.shareVisitor()
                ae.i_2.p(fragment).n()
            }
            26 -> {
                val fragment = target as ManageOneTimeInviteFragment
                ae.i_2.p(fragment).n()
            }
            27 -> {
                val fragment = target as OneTimeInviteDetailsFragment
                ae.i_2.p(fragment).n()
            }
            28 -> {
                BaseSplashScreenActivity.runPostedTask(target as BaseSplashScreenActivity)
            }
            else -> {
                // Every kind not matched above, 5 included, lands here, so such a kind must come
                // with a KeyCollectionDetailsFragment target.
                KeyCollectionDetailsFragment.runPostedTask(target as KeyCollectionDetailsFragment)
            }
        }
    }
}
