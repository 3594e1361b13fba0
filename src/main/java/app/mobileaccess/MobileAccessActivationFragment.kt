/*
 * Runs mobile key activation in a full-screen dialog. It reads the invitation code, activation
 * type, card version and acknowledge flag from the fragment arguments. It then makes sure the
 * shared MobileAccessManager exists with the current config, and starts endpoint setup with this
 * fragment as the SDK progress callback. transactionState separates the first setup
 * (STATE_DEFAULT) from a later endpoint update (STATE_PENDING), so the completion and failure
 * callbacks react differently in each phase. After setup completes, updateMobileAccessActivation
 * either posts the invitation code and seos id to the backend and observes the result, or branches
 * by activation type. Every screen update is posted through ThreadPool's main thread executor.
 */
package app.mobileaccess

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import app.activation.ActivationApi
import app.activation.ActivationApiClient
import app.activation.ActivationCallback
import app.activation.ActivationViewModel
import app.permissions.Resource
import app.threading2.ThreadPool
import com.google.gson.JsonObject
import com.hid.origo.api.OrigoMobileKey
import com.hid.origo.api.OrigoMobileKeysApiErrorCode
import com.hid.origo.api.OrigoMobileKeysException
import com.hid.origo.api.OrigoMobileKeysProgressCallback
import com.hid.origo.api.OrigoMobileKeysProgressEvent
import com.jalletia.parkplace.R
import mobileaccess.MobileAccessLogHolder.logger
import mobileaccess.MobileAccessLogHolder.logger as mobileAccessManagerLogger
import mobileaccess.MobileAccessManager
import mobileaccess.MobileAccessManager.Companion.LogRefreshConfig
import mobileaccess.MobileAccessManager.Companion.LogSetConfig

class MobileAccessActivationFragment : DialogFragment(), OrigoMobileKeysProgressCallback {
    /**
     * Host that receives the final result; onAttach sets it, and no other code in this class
     * assigns it.
     */
    var callback: MobileAccessActivationCallback? = null

    interface MobileAccessActivationCallback {
        fun onMobileAccessActionResult(success: Boolean, message: String)
    }

    var progressBar: ProgressBar? = null
    var okButton: TextView? = null
    var messageView: TextView? = null
    /**
     * Filled from the arguments in onViewCreated, which throws if the value is empty, so later
     * methods can read it without a check.
     */
    lateinit var invitationCode: String
    @JvmField
    var activationType = 0
    /**
     * Read with getBoolean, so a missing key yields false, which skips the backend request in
     * updateMobileAccessActivation.
     */
    var acknowledgeBackend = true
    var cardVersion: Int = 2
    @JvmField
    var attemptNo: Int = 0

    lateinit var mobileAccessViewModel: ActivationViewModel

    /**
     * Set to STATE_DEFAULT before endpoint setup and to STATE_PENDING before an endpoint update;
     * the SDK callbacks use it to tell which transaction finished.
     */
    var transactionState = STATE_DEFAULT
    val STATE_PENDING = 1

    companion object {
        const val STATE_DEFAULT = 0
    }

    // Log texts of the activation steps (MobileAccessObserver, MobileAccessStepTask, MobileAccessWaitTask, ActivationCompletionRunnable)
    object TenantUpdatedLog : () -> Any? { override fun invoke(): Any? = ">>>>HID backend updated for TYPE_TENANT. Key should be ready" }
    object VisitorUpdatedNoWaitLog : () -> Any? { override fun invoke(): Any? = ">>>>HID backend updated for TYPE_VISITOR. Updating endpoint without waiting" }
    object WalkInUpdatedLog : () -> Any? { override fun invoke(): Any? = ">>>>HID backend updated for TYPE_WALK_IN. Waiting for the key" }
    object ServerUpdateRetryLog : () -> Any? { override fun invoke(): Any? = ">>>>HID backend update failed. Retrying" }
    object SleepInterruptedLog : () -> Any? { override fun invoke(): Any? = ">>>>HID sleep interrupted while waiting for the key" }
    object SleepInterruptedWaitLog : () -> Any? { override fun invoke(): Any? = ">>>>HID sleep interrupted while waiting for the visitor key" }
    object SleepInterruptedKeysLog : () -> Any? { override fun invoke(): Any? = ">>>>HID sleep interrupted while waiting for keys" }
    object FragmentGoneResultLog : () -> Any? { override fun invoke(): Any? = ">>>>HID fragment gone before showing the success" }
    object FragmentGoneResultWaitLog : () -> Any? { override fun invoke(): Any? = ">>>>HID fragment gone before showing the error" }
    object LogDismissFailed : () -> Any? { override fun invoke(): Any? = ">>>>HID activation dialog could not be dismissed" }

    /**
     * Resolution order matters: targetFragment is checked after parentFragment, so a target that
     * doesn't implement the interface resets callback to null even when the parent did. The
     * activity is then tried as a fallback. A RuntimeException is thrown if nothing implements it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (parentFragment != null) {
            logger.warn { "Showing inside fragment" }
            callback = parentFragment as? MobileAccessActivationCallback
        }
        if (targetFragment != null) {
            logger.warn { "Showing from targetFragment" }
            callback = targetFragment as? MobileAccessActivationCallback
        }
        if (callback == null && activity != null) {
            logger.warn { "Not showing inside fragment or not able to cast parent as MobileAccessActivationCallback" }
            logger.warn { "Attempting to cast activity" }
            callback = activity as? MobileAccessActivationCallback
        }
        if (callback == null) {
            throw RuntimeException("$context must implement MobileAccessActivationCallback")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            DialogFragment.STYLE_NO_FRAME,
            R.style.AppTheme_Dialog_NoTitle
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = layoutInflater.inflate(
            R.layout.fragment_mobile_access_activation,
            container,
            false
        )

        view.findViewById<View>(R.id.title_bar_btn_back).visibility =
            View.INVISIBLE
        val tvTitle = view.findViewById<TextView>(R.id.title_bar_text)
        tvTitle.text = getString(R.string.mobile_access)

        return view
    }

    /**
     * Forces the dialog window to fill the screen and sets its background colour; context!! throws
     * if the fragment is detached when this runs.
     */
    override fun onStart() {
        super.onStart()
        // safety check
        val dialog = dialog
        dialog?.also {
            dialog.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            val window = dialog.window
            window?.also {
                val color = ContextCompat.getColor(context!!, R.color.color_mobile_access_activation_bg)
                window.setBackgroundDrawable(ColorDrawable(color))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        messageView = view.findViewById<TextView>(R.id.tvMessage)
        okButton = view.findViewById<TextView>(R.id.btnOk)
        progressBar = view.findViewById<ProgressBar>(R.id.progress)

        // The OK button only closes the dialog; it sends no result through callback.
        okButton?.setOnClickListener { dismiss() }

        invitationCode = arguments?.getString("MobileAccessActivationFragment.INVITATION_CODE").orEmpty()
        if (invitationCode.isEmpty()) {
            throw RuntimeException("$invitationCode is null.")
        }
        activationType = arguments?.getInt("MobileAccessActivationFragment.ACTIVATION_TYPE") ?: 0
        cardVersion = arguments?.getInt("MobileAccessActivationFragment.CARD_VERSION") ?: 2
        // The !! throws when the fragment has no arguments at all, but a missing key in existing
        // arguments still gives false.
        acknowledgeBackend = arguments?.getBoolean("MobileAccessActivationFragment.ACKNOWLEDGE_BACKEND_AFTER_ACTIVATED")!!

        // The view model is scoped to the activity, so setup cannot go on without one; the views
        // and argument fields are already set before this early return.
        if (activity == null) {
            logger.debug { "Activity is not active anymore. just returning" }
            return
        }
        mobileAccessViewModel = ViewModelProvider(activity!!).get(ActivationViewModel::class.java)
        logger.debug { ">>>>HID onViewCreated() invitationCode=$invitationCode, activationType=$activationType, cardVersion=$cardVersion, acknowledgeBackend=$acknowledgeBackend" }
        // This block recurs in every method that uses the manager: a missing config throws, a
        // missing instance is created, and an existing instance gets its activationConfig replaced
        // so it always uses the latest MobileAccessManager.config.
        val config = MobileAccessManager.config
            ?: throw IllegalArgumentException("Mobile Access Manager requires configuration")
        if (MobileAccessManager.instance == null) {
            MobileAccessManager.instance = MobileAccessManager(config)
            mobileAccessManagerLogger.debug(LogSetConfig)
        } else {
            mobileAccessManagerLogger.debug(LogRefreshConfig)
            MobileAccessManager.instance!!.activationConfig = MobileAccessManager.config!!
        }
        val manager = MobileAccessManager.instance!!
        // Both branches show the same progress text, reset transactionState to STATE_DEFAULT and
        // call endpointSetup; the else branch only adds a log of the activation type. The SDK
        // answers through the handleMobileKeysTransaction callbacks below.
        try {
            if (!manager.endpoint.isEndpointSetupComplete) {
                logger.debug { ">>>>HID isEndpointSetupComplete = false. Starting endpoint setup" }
                showProgress(getString(R.string.registering_device))
                transactionState = STATE_DEFAULT
                manager.endpoint.endpointSetup(
                    this,
                    invitationCode
                )
            } else {
                when (activationType) {
                    0 -> logger.debug { ">>>>HID TYPE_TENANT" }
                    1 -> logger.debug { ">>>>HID TYPE_VISITOR" }
                    2 -> logger.debug { ">>>>HID TYPE_WALK_IN" }
                }

                showProgress(getString(R.string.registering_device))
                transactionState = STATE_DEFAULT
                manager.endpoint.endpointSetup(
                    this,
                    invitationCode
                )
            }
        } catch (e: OrigoMobileKeysException) {
            logger.error(e) { ">>>>HID Mobile key exception when calling endpointSetup()" }
            showError(e.causeMessage)
        }
    }

    /**
     * During initial setup the failure is shown to the user, with a dedicated message for an
     * invalid invitation code and the SDK cause message otherwise (null when the exception is
     * null). During an update it is only logged and the dialog is left as it is.
     */
    override fun handleMobileKeysTransactionFailed(exception: OrigoMobileKeysException?) {
        if (transactionState == STATE_DEFAULT) {
            logger.error(exception) { ">>>>HID .handleMobileKeysTransactionFailed(). Mobile key exception while SEOS_ACTIVATING" }
            logger.debug { ">>>>HID errorCode=${exception?.errorCode} causeMessage=${exception?.causeMessage}" }
            when (exception?.errorCode) {
                OrigoMobileKeysApiErrorCode.INVALID_INVITATION_CODE -> {
                    logger.debug { ">>>>HID Invalid Invitation Code" }
                    showError(getString(R.string.mobile_access_activation_code_invalid))
                }
                else -> showError(exception?.causeMessage)
            }
        } else {
            logger.error(exception) { ">>>>HID .handleMobileKeysTransactionFailed(). Mobile key exception while SEOS_UPDATING" }
        }
    }

    override fun handleMobileKeysTransactionProgress(progress: OrigoMobileKeysProgressEvent?) {
        logger.debug { ">>>>HID .handleMobileKeysTransactionProgress() $progress" }
    }

    /**
     * Only the initial setup moves the flow on: it shows the registered seos id, then posts
     * MobileAccessStepTask with step 0 on the main thread. A completed update is only logged.
     */
    override fun handleMobileKeysTransactionCompleted() {
        if (transactionState == STATE_DEFAULT) {
            logger.debug { ">>>>HID .handleMobileKeysTransactionCompleted() SEOS_ACTIVATING" }
            val seosId = getSeosIdIgnoringException()
            showProgress(getString(R.string.device_registered, seosId))

            ThreadPool.getInstance().mainThread.execute(MobileAccessStepTask(this, 0))

        } else {
            logger.debug { ">>>>HID .handleMobileKeysTransactionCompleted() SEOS_UPDATING" }
        }
    }

    /**
     * Switches transactionState to STATE_PENDING before calling updateEndPoint, so the SDK
     * callbacks for that transaction take their logging-only branches. Any exception, including a
     * missing config, is caught and only logged, so callers get no failure signal except the error
     * shown when setup is incomplete.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    fun updateEndPointSeos() {
        logger.debug { ">>>>HID .updateEndPointSeos()" }
        try {
            val config = MobileAccessManager.config
                ?: throw IllegalArgumentException("Mobile Access Manager requires configuration")
            if (MobileAccessManager.instance == null) {
                MobileAccessManager.instance = MobileAccessManager(config)
                mobileAccessManagerLogger.debug(LogSetConfig)
            } else {
                mobileAccessManagerLogger.debug(LogRefreshConfig)
                MobileAccessManager.instance!!.activationConfig = MobileAccessManager.config!!
            }
            val manager = MobileAccessManager.instance!!
            if (manager.endpoint.isEndpointSetupComplete) {
                logger.debug { ">>>>HID isEndpointSetupComplete = true. Starting update endpoint" }
                transactionState = STATE_PENDING
                manager.updateEndPoint(this)
            } else {
                logger.debug { ">>>>HID Seos end point setup don't complete. showing error " + getString(R.string.mobile_endpoint_not_setup) }
                showError(getString(R.string.mobile_endpoint_not_setup))
            }
        } catch (e: Exception) {
            logger.error(e) { ">>>>HID Mobile key exception when calling updateEndPointSeos()" }
        }
    }

    /**
     * Falls back to "0" when the SDK throws OrigoMobileKeysException. The IllegalArgumentException
     * for a missing config is not caught here and reaches the caller.
     */
    fun getSeosIdIgnoringException(): String {
        logger.debug { ">>>>HID .getSeosIdIgnoringException()" }
        var seosId = "0"
        try {
            val config = MobileAccessManager.config
                ?: throw IllegalArgumentException("Mobile Access Manager requires configuration")
            if (MobileAccessManager.instance == null) {
                MobileAccessManager.instance = MobileAccessManager(config)
                mobileAccessManagerLogger.debug(LogSetConfig)
            } else {
                mobileAccessManagerLogger.debug(LogRefreshConfig)
                MobileAccessManager.instance!!.activationConfig = MobileAccessManager.config!!
            }
            // Direct return inside try; the later return only runs after the catch.
            seosId = MobileAccessManager.instance!!.endpoint.endpointInfo.seosId
            return seosId
        } catch (ex: OrigoMobileKeysException) {
            logger.error(ex) { ">>>>HID Mobile key exception when attempting to get seosId" }
        }
        return seosId
    }

    /**
     * Always returns a new list: empty when the SDK returns null or no keys, or when any exception
     * is thrown, including a missing config. So callers can poll it without handling errors.
     */
    fun loadMobileKeysIgnoringException(): List<OrigoMobileKey> {
        logger.debug { ">>>>HID .loadMobileKeysIgnoringException()" }
        val keyList = ArrayList<OrigoMobileKey>()
        try {
            val config = MobileAccessManager.config
                ?: throw IllegalArgumentException("Mobile Access Manager requires configuration")
            if (MobileAccessManager.instance == null) {
                MobileAccessManager.instance = MobileAccessManager(config)
                mobileAccessManagerLogger.debug(LogSetConfig)
            } else {
                mobileAccessManagerLogger.debug(LogRefreshConfig)
                MobileAccessManager.instance!!.activationConfig = MobileAccessManager.config!!
            }
            val keys = MobileAccessManager.instance!!.endpoint.listMobileKeys()
            if (!keys.isNullOrEmpty()) {
                logger.debug { ">>>>HID Keys are in SDK now" }
                keyList.addAll(keys)
            } else {
                logger.debug { ">>>>HID Keys are not in SDK yet" }
            }
        } catch (e: Exception) {
            logger.error(e) { ">>>>HID Mobile key exception when calling get mobile keys" }
        }
        return keyList
    }

    /**
     * showError and showProgress post the same runnable type and differ only in the last argument,
     * 0 for error and 1 for progress; posting to the main thread lets them be called from SDK or
     * network threads.
     */
    fun showError(errorMessage: String?) {
        ThreadPool.getInstance().mainThread.execute(ActivationStatusRunnable(this, errorMessage, 0))
    }

    fun showSuccess(errorMessage: String?) {
        // A null message becomes an empty string before it is posted.
        ThreadPool.getInstance().mainThread.execute(ActivationCompletionRunnable(this, errorMessage.orEmpty(), 0))
    }

    fun showProgress(progressMessage: String?) {
        ThreadPool.getInstance().mainThread.execute(ActivationStatusRunnable(this, progressMessage, 1))
    }

    /**
     * With acknowledgeBackend true, this sends the code and seos id to the backend; otherwise it
     * finishes or hands off by activation type. A missing config throws here uncaught in the
     * acknowledge branch.
     */
    fun updateMobileAccessActivation(invitationCode: String, seosId: String) {
        if (acknowledgeBackend) {
            // Incremented on every call, so the first request shows plain text and, for example,
            // the third shows " (3)" appended to the activating message.
            attemptNo++
            if (attemptNo > 1) {
                showProgress(getString(R.string.activating_card, " ($attemptNo)"))
            } else {
                showProgress(getString(R.string.activating_card, ""))
            }
            val config = MobileAccessManager.config
                ?: throw IllegalArgumentException("Mobile Access Manager requires configuration")
            if (MobileAccessManager.instance == null) {
                MobileAccessManager.instance = MobileAccessManager(config)
                mobileAccessManagerLogger.debug(LogSetConfig)
            } else {
                mobileAccessManagerLogger.debug(LogRefreshConfig)
                MobileAccessManager.instance!!.activationConfig = MobileAccessManager.config!!
            }
            // The request target comes from activationConfig.code and throws if that is null.
            val url = MobileAccessManager.instance!!.activationConfig.code!!
            logger.debug { ">>>>HID .updateMobileAccessActivation() - invitationCode =  $invitationCode, seosId=$seosId, attemptNo=$attemptNo" }
            val viewModel = mobileAccessViewModel
            // A fresh LiveData per attempt, so an observer added for an earlier attempt does not
            // see this attempt's result.
            val activationResult = MutableLiveData<Resource<JsonObject>>()
            val body = JsonObject()
            body.addProperty("invitationCode", invitationCode)
            body.addProperty("seosId", seosId)
            // The API client is created lazily under ActivationApiClient.lock, so concurrent
            // callers share one instance.
            val api: ActivationApi = synchronized(ActivationApiClient.lock) {
                if (ActivationApiClient.instance == null) {
                    ActivationApiClient.instance = ActivationApiClient()
                }
                ActivationApiClient.instance!!.apiService
            }
            // The request runs asynchronously; ActivationCallback receives the result LiveData and
            // the view model.
            api.requestActivation(url, body).enqueue(ActivationCallback(activationResult, viewModel))
            // Observed with this fragment as lifecycle owner, so delivery stops once the fragment
            // is destroyed; MobileAccessObserver gets the LiveData, the fragment and the code to
            // handle the response.
            activationResult.observe(this, MobileAccessObserver(activationResult, this, invitationCode))
        } else {
            when (activationType) {
                0 -> {
                    logger.debug { ">>>>HID .updateMobileAccessActivation() done for TYPE_TENANT. Key should be ready" }
                    // Tenants need no further wait, so success is shown at once.
                    showSuccess(getString(R.string.activation_success))
                }
                1 -> {
                    logger.debug { ">>>>HID TYPE_VISITOR without acknowledging to Backend  calling update endpoint and waiting on network thread. Until key is received. Wait for maximum 5 minutes" }
                    // Visitors run MobileAccessStepTask with step 2 on the network executor, off
                    // the main thread.
                    ThreadPool.getInstance().networkIO.execute(MobileAccessStepTask(this, 2))
                }
                2 -> {
                    logger.debug { ">>>>HID TYPE_VISITOR without acknowledging to Backend  calling update endpoint and waiting on network thread. Until key is received. Wait for maximum 5 minutes" }
                    // Walk-in runs MobileAccessWaitTask on the network executor, so blocking waits
                    // there do not freeze the UI.
                    ThreadPool.getInstance().networkIO.execute(MobileAccessWaitTask(this, 0))
                }
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
    }

}
