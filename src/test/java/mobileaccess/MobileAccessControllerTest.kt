/*
 * Drives MobileAccessController under Robolectric, with the same wiring MainActivity uses. Each
 * test starts from a wiped key manager and access manager, a stored user and the Twist and Go flag
 * turned on. It then initializes the controller and drains the main looper. Helpers build a host
 * activity to start a scan, record every intent handed to the result launcher, and give the phone
 * a key by setting up the endpoint with an issued invitation and then updating it. The tests check
 * that scanning needs both a key and the Bluetooth permissions, and what a refusing reader leaves
 * in the session store and activation config.
 */
package mobileaccess

import android.Manifest
import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.app.ActivityOptionsCompat
import androidx.test.core.app.ApplicationProvider
import app.config.MobileAccessController
import app.config.ServerConfig
import app.keys.MobileKeysManager
import app.permissions.SessionStore
import com.assaabloy.mobilekeys.api.ble.OpeningStatus
import com.hid.origo.api.OrigoMobileKeysCallback
import com.hid.origo.api.OrigoMobileKeysException
import com.jalletia.resi_common.ui.base.BaseActivity
import mobilekeys.KeyIssuer
import navigation.Navigation
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * A concrete BaseActivity for startScanning to run against; its inject() override does nothing.
 */
class HostActivity : BaseActivity() {
    override fun inject() {}
}

/** The engine as MainActivity starts it: MobileAccessController over MobileAccessManager. */
@RunWith(RobolectricTestRunner::class)
class MobileAccessControllerTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val sessionStore = SessionStore(app)
    private val launches = mutableListOf<Intent>()
    /**
     * The same launcher is passed for all three launcher parameters of startScanning, so every
     * launch from any of them is appended to launches in call order. A null intent fails at
     * input!!, and getContract throws if anything asks for it.
     */
    private val launcher = object : ActivityResultLauncher<Intent>() {
        override fun launch(input: Intent?, options: ActivityOptionsCompat?) { launches.add(input!!) }
        override fun unregister() {}
        override fun getContract(): ActivityResultContract<Intent, *> = throw UnsupportedOperationException()
    }
    private lateinit var controller: MobileAccessController

    @Before
    fun startEngine() {
        // Both singletons are cleared before the controller is built, so keys, endpoint and scan
        // flags from an earlier test can't carry over.
        MobileKeysManager.reset()
        MobileAccessManager.instance = null
        // The user JSON and the Twist and Go flag are stored before initialize() runs.
        sessionStore.putSecureString("SessionStore.USER_DATA", """{"unit":{"id":100},"authentication":{"id":1000}}""")
        sessionStore.putPlainString("SessionStore.USE_TWIST_AND_GO", "true")
        controller = MobileAccessController(OkHttpClient(), ServerConfig(app), sessionStore, Navigation())
        controller.initialize()
        // Answers from the key manager are posted to the main looper, so they only run once it is
        // idled.
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun scanning() = MobileKeysManager.getInstance().readerConnection.isScanning

    private fun startScanning() {
        // A fresh activity, taken through setup(), on every call.
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        controller.startScanning(activity, launcher, launcher, launcher)
    }

    /** Sets the phone up with an issued invitation, which brings the card's key. */
    private fun giveKey() {
        // The failure callback rethrows, so a rejected invitation fails the test. Setup alone
        // clears the key list; the endpoint update after it is what makes loadMobileKeys return
        // the issued key. Each step is followed by idle() so its posted answer runs first.
        val endpoint = MobileAccessManager.getInstance().endpoint
        endpoint.endpointSetup(object : OrigoMobileKeysCallback {
            override fun handleMobileKeysTransactionCompleted() {}
            override fun handleMobileKeysTransactionFailed(exception: OrigoMobileKeysException?) = throw exception!!
        }, KeyIssuer.issueInvitation())
        idle()
        MobileAccessManager.getInstance().updateEndPoint(null)
        idle()
    }

    @Test
    fun withKeysAndBluetoothPermissionScanningStartsAndWithoutKeysItStops() {
        // The scan is turned on directly, so the assertion shows that startScanning stops it when
        // no key is held.
        MobileKeysManager.getInstance().readerConnection.startScanning()
        startScanning()
        assertFalse("no key: scanning stopped", scanning())

        giveKey()
        // Exactly one key after giveKey.
        assertEquals(1, controller.loadMobileKeys().size)
        startScanning()
        // With a key but without the three Bluetooth permissions, the stopped scan stays off.
        assertFalse("no Bluetooth permission: no scan", scanning())

        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_ADVERTISE)
        startScanning()
        // Only with a key and all three permissions granted does the scan run.
        assertTrue(scanning())
        // Bluetooth is off on this phone: the user is asked to turn it on.
        assertEquals(android.bluetooth.BluetoothAdapter.ACTION_REQUEST_ENABLE, launches.last().action)
    }

    @Test
    fun aReaderThatRefusesShowsItsStatusAndTwistAndGoIsOffered() {
        giveKey()
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_ADVERTISE)
        startScanning()

        // presentReader returns true only while scanning with at least one key. A BUSY status
        // makes each listener get onReaderConnectionFailed instead of onReaderConnectionClosed,
        // which is what produces the toast and the stored access record checked below.
        assertTrue(MobileKeysManager.getInstance().readerConnection.presentReader("Lobby", OpeningStatus.BUSY))
        assertEquals("The reader is busy. Please try again. (BUSY)", ShadowToast.getTextOfLatestToast())
        // Only non-empty is checked, because the stored time depends on the clock.
        assertTrue(sessionStore.getPlainString("SessionStore.ACCESS_TIME")!!.isNotEmpty())
        assertEquals("BLE", sessionStore.getPlainString("SessionStore.ACCESS_TYPE"))
        assertTrue(MobileAccessManager.getInstance().activationConfig.forceActivation)
    }
}
