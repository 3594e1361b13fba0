/*
 * Configures the Drareza SDK from the stored user session and shows its association and
 * session-refresh dialogs, publishing results through SingleLiveEvent flags that observers watch.
 * Both dialog paths call configureDrareza first, so DrarezaManager is initialized with current
 * session data. refreshSession assigns the lateinit context that showAssociateDialog and
 * dismissDialogs read, so context must be set before those two run. isRefreshing is both published
 * state and the guard against overlapping refreshes.
 */
package drareza.device

import okhttp3.OkHttpClient
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import app.permissions.SessionStore
import app.permissions.SingleLiveEvent
import com.jalletia.drareza.manager.DrarezaConfiguration
import com.jalletia.drareza.manager.DrarezaManager
import com.jalletia.drareza.utils.Util
import com.jalletia.drareza.view.DrarezaAssociateDeviceDialog
import com.jalletia.drareza.view.DrarezaSessionRefreshDialog
import android.view.inputmethod.InputMethodManager
import com.jalletia.drareza.DrarezaAutoAssociateDevice
import com.jalletia.drareza.DrarezaAutoAssociateEvent

internal class DrarezaDeviceManager(
    private val okHttpClient: OkHttpClient,
    private val config: DrarezaConfig,
    val sessionStore: SessionStore,
) {
    /**
     * Built once with this manager and passed to each association dialog that showAssociateDialog
     * creates.
     */
    private val associateListener = AssociateListener(this)
    private val refreshListener = RefreshListener(this)
    /**
     * Assigned by refreshSession only after its early exits; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: AppCompatActivity

    var isReady = SingleLiveEvent<Boolean>()
    var isAssociated = SingleLiveEvent<Boolean>()
    var isAuthenticated = SingleLiveEvent<Boolean>()
    /**
     * A value other than true lets refreshSession start a refresh, while true sends the next call
     * down the parallel branch.
     */
    var isRefreshing = SingleLiveEvent<Boolean>()
    var refreshFlag = SingleLiveEvent<Boolean>()
    var refreshParallel = SingleLiveEvent<Boolean>()

    private var associateDialog: DrarezaAssociateDeviceDialog? = null
    private var refreshDialog: DrarezaSessionRefreshDialog? = null

    // The automatic association's outcome (ControlsFragment hands it to DrarezaAutoAssociateDevice).
    val sessionListener = DrarezaAutoAssociateDevice.DrarezaAutoAssociateDeviceCallback { event, _ ->
        if (event == DrarezaAutoAssociateEvent.SUCCESS) {
            isAssociated.postValue(true)
        } else {
            // Any event other than SUCCESS marks the session unauthenticated and raises
            // refreshFlag.
            isAuthenticated.postValue(false)
            refreshFlag.postValue(true)
        }
    }

    fun configureDrareza() {
        val session = sessionStore.userData
        val unit = session?.unit
        // Both the user data and its unit must exist; otherwise the call returns without touching
        // DrarezaManager.
        if (session != null && unit != null) {
            DrarezaLog.logger.debug { "Drareza >>> initializing configuration" }
            val drarezaManager = DrarezaManager.getInstance()
            val configuration =
                DrarezaConfiguration.Builder().setApiUrl(config.baseUrl + config.path + "api")
                    .setCondoID(config.condoId)
                    .setUnitID(unit.id)
                    .setAuthenticationID(session.authentication.id)
                    .setOkHttpClient(okHttpClient)
                    .setType(Util.DRAREZA_TYPE.CONDO_WITH_ID.name)
            // Installation ID and device name are set only when a non-empty ID is stored; the name
            // prefers the profile's first name over the account user name.
            if (sessionStore.getSecureString("SessionStore.INSTALLATION_ID") != "") {
                DrarezaLog.logger.debug { "Drareza >>> Has Installation ID" }
                configuration.setInstallationId(sessionStore.getSecureString("SessionStore.INSTALLATION_ID"))
                    .setDeviceName(
                        sessionStore.userProfile?.personDetails?.firstName
                            ?: session.residentAccount.userName
                    )
            }
            DrarezaLog.logger.debug { "Drareza >>> Initialize with config" }
            drarezaManager.init(configuration.build())
        }
    }

    fun dismissDialogs() {
        associateDialog?.dismiss()
        refreshDialog?.dismiss()
        // Hides the soft keyboard only when some view holds focus, because its window token is
        // needed.
        context.currentFocus?.let { view ->
            val imm = ContextCompat.getSystemService(context, InputMethodManager::class.java)!!
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    fun refreshSession(activity: AppCompatActivity) {
        // With no unit, the call clears isRefreshing and returns before context is assigned.
        if (sessionStore.userData?.unit == null) {
            DrarezaLog.logger.debug { "Drareza >>> No Unit" }
            isRefreshing.value = false
            return
        }
        // Units with auth method NONE need no refresh, so both refresh flags are cleared.
        if (sessionStore.userData?.unit?.authMethod == "NONE") {
            DrarezaLog.logger.debug { "Drareza >>> Not Required" }
            isRefreshing.value = false
            refreshParallel.value = false
            return
        }
        this.context = activity

        // Null counts as not refreshing. Example: the first call sees null, sets true and shows
        // the dialog; a second call while true sets isRefreshing and isAuthenticated to false and
        // shows nothing.
        if (isRefreshing.value != true) {
            DrarezaLog.logger.debug { "Drareza >>> do refresh" }
            isRefreshing.value = true
            configureDrareza()
            refreshDialog = DrarezaSessionRefreshDialog.newInstance(refreshListener)
            DrarezaLog.logger.debug { "Drareza >>> Show Drareza refresh dialog" }
            refreshDialog?.show(
                activity.supportFragmentManager,
                DrarezaSessionRefreshDialog::class.java.canonicalName
            )
        } else {
            DrarezaLog.logger.debug { "Refresh Drareza Session Parallel Call" }
            isRefreshing.value = false
            isAuthenticated.value = false
        }
    }

    fun showAssociateDialog() {
        configureDrareza()
        associateDialog = DrarezaAssociateDeviceDialog.newInstance(associateListener)
        // Below RESUMED, the dialog is created and kept in associateDialog but not shown.
        if (context.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            associateDialog?.show(
                context.supportFragmentManager,
                DrarezaAssociateDeviceDialog::class.java.canonicalName
            )
        }
    }
}
