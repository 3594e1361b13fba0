package app.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import mu.KLogger
import mu.KotlinLogging
import com.jalletia.resi_common.ui.base.BaseActivity
import com.google.firebase.analytics.FirebaseAnalytics
import com.jalletia.parkplace.R
import callback.ButtonCallback
import callback.FileCallback
import callback.ImageCallback

/**
 * Abstract base Fragment class, derive all app fragments from this class.
 */
abstract class BaseFragment : Fragment(), View.OnClickListener {

    /**
     * The lambda in init below belongs to BaseFragment, so every subclass logs under the
     * BaseFragment name.
     */
    val logger: KLogger

    init {
        val func: () -> Unit = {}
        // Logger name is the enclosing class name, without the lambda suffix
        var name = func.javaClass.name
        if (name.contains("Kt$")) {
            name = name.substringBefore("Kt$", name)
        } else if (name.contains("$")) {
            name = name.substringBefore("$", name)
        }
        logger = KotlinLogging.logger(name)
    }

    /**
     * The logger for subclasses that ask for it by getter.
     */
    @JvmName("loggerOfScreen")
    fun getLogger(): KLogger = logger

    abstract fun initListeners()
    abstract fun initObservers()

    /**
     * Logs the screen view to analytics, then shows the AppBar and hides the Progress Bar.
     */
    override fun onResume() {
        super.onResume()
        // Each entry is "<fragment simple class name>,<screen class>"
        val screenClasses = LinkedHashMap<String, String>()
        // The map is rebuilt on every resume. A later entry with the same fragment name overwrites
        // an earlier one.
        val stringArray = resources.getStringArray(R.array.array_list_analytics)
        for (item in stringArray) {
            val parts = item.split(',')
            // An entry with no comma throws IndexOutOfBoundsException, which the try below does
            // not catch. Any text after a second comma is dropped.
            screenClasses[parts[0]] = parts[1]
        }
        // Only IllegalStateException is caught and logged. The screen view is then skipped, but
        // the app bar and progress bar are still updated.
        try {
            val simpleName = javaClass.simpleName
            val screenClass = screenClasses[javaClass.simpleName]
            val analytics = FirebaseAnalytics.getInstance(requireContext())
            // Fragments missing from the array, or mapped to an empty class, log no screen_view
            // event.
            if (screenClass != null && screenClass != "") {
                val params = Bundle()
                params.putString("screen_name", simpleName)
                params.putString("screen_class", screenClass)
                analytics.logEvent("screen_view", params)
            }
        } catch (e: IllegalStateException) {
            logger.debug { "FirebaseApp is not initialized" }
        }
        // These run on every resume, so a subclass that wants the app bar hidden or the progress
        // bar shown must set that after super.onResume().
        showAppBar(true)
        showProgressBar(false)
    }

    override fun onPause() {
        super.onPause()
        // Re-enabled on every pause, so a disabled top nav right button never outlasts this
        // fragment's resumed state.
        enableTopNavRight(true)
        removeObservers()
    }
    /**
     * This is a no-op by default. Observers are added only in onViewCreated, so any removed here
     * are not added back on a later resume unless the view is recreated.
     */
    open fun removeObservers() {

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflation is left to viewBindingRoot, which gets only the container.
        return viewBindingRoot(container = container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logger.debug { "onViewCreated is called: ${javaClass.simpleName}" }

        // Both run after the view exists, so observers and listeners can use views made by
        // viewBindingRoot.
        initObservers()
        initListeners()

    }

    override fun onClick(v: View?) {
        // Optional Override
    }

    /**
     * Allow child classes to perform a custom go back action or to prevent going back
     * to the previous fragment.
     *
     * By default, all BackPress should work and go to the Previous Fragment on the BackStack,
     * normal BackPress action can be explicitly allowed by calling super.goBack() at the end of overriding function
     */
    open fun goBack(): Boolean {

        return true
    }
    /**
     * Inflates the Fragment View Binder and returns the root view of the layout.
     */
    abstract fun viewBindingRoot(container: ViewGroup?): View

    /**
     * Expose showExtraIcon() method that child classes can call which
     * can be used to change visibility of menuBarExtraIcon
     */
    fun showExtraIcon(
        extraIconRes: Int,
        btnCallback: ButtonCallback,
        extraIconTitleRes: Int = 0
    ) {
        // Does nothing when the host is not a BaseActivity, including when the fragment is
        // detached and activity is null.
        if (activity is BaseActivity) {
            (activity as BaseActivity).showExtraIcon(
                extraIconRes = extraIconRes,
                btnCallback = btnCallback,
                extraIconTitleRes = extraIconTitleRes
            )
        }
    }

    /**
     * Expose setMenuBar() method that child classes can call which
     * can be used to change visibility of MenuBar Icon or title
     */
    fun setMenuBar(titleRes: Int = 1, drawableRes: Int = 0,
                   title: String = "",
                   callback: ButtonCallback? = null, isCloseIcon: Boolean = false) {

        if (activity is BaseActivity) {
            (activity as BaseActivity).setMenuBar(
                titleRes,
                drawableRes,
                title,
                callback,
                isCloseIcon
            )
        }

    }

    /**
     * Expose hideExtraIcon method that child classes can call which
     * can be used to change visibility of menuBarExtraIcon
     */
    fun hideExtraIcon() {
        if (activity is BaseActivity) {
            (activity as BaseActivity).hideExtraIcon()
        }
    }

    /**
     * Expose AppBar method that child classes can call which
     * can be used to change visibility of AppBar
     */
    fun showAppBar(flag: Boolean) {
        // A null or other host goes to else and is only logged, never thrown.
        when (activity is BaseActivity) {
            true -> {
                (activity as BaseActivity).showAppBar(visible = flag)
            }
            else ->
                logger.info("Missing showAppBar()")
        }
    }

    /**
     * Expose BottomNavBar method that child classes can call which
     * can be used to change visibility of BottomNavBar
     */
    fun showBottomNavBar(flag: Boolean) {
        when (activity is BaseActivity) {
            true -> {
                (activity as BaseActivity).showBottomNavBar(visible = flag)
            }
            else ->
                logger.info("Missing showBottomNavBar()")
        }

    }

    /**
     * Expose Progress Bar method that child classes can call which
     * can be used to change visibility to show/hide loading spinner
     */
    fun showProgressBar(flag: Boolean) {
        when (activity is BaseActivity) {
            true -> {
                (activity as BaseActivity).showProgressBar(visible = flag)
            }
            else ->
                logger.info("Missing showProgressBar()")
        }
    }

    /**
     * Expose Error Message method that child classes can call that is
     * implemented within the BaseActivity
     */
    fun showErrorMessage(
        code: Int? = 0,
        title: String = getString(R.string.alert),
        message: String
    ) {
        // When no title is passed, the default calls getString before this check. On a detached
        // fragment that throws IllegalStateException instead of logging.
        when (activity is BaseActivity) {
            true -> {
                (activity as BaseActivity).showErrorMessage(
                    fragment = this@BaseFragment,
                    errorIcon = code,
                    alertTitle = title, errorMsg = message
                )
            }
            else ->
                logger.info("Missing showErrorMessage()")
        }
    }

    /**
     * Expose the method for child classes to call to show the Snackbar
     */
    fun showSnackBar(
        message: String,
        title: String = "",
        actionString: String = "",
        duration: Int = 0
    ) {
        when (activity is BaseActivity) {
            true -> {
                (activity as BaseActivity)
                    .showSnackBar(
                        title = title,
                        msg = message,
                        actionText = actionString,
                        duration = duration
                    )
            }
            else ->
                logger.info("Missing showSnackBar()")
        }
    }

    /**
     * Expose the method for launching the camera
     */
    fun launchCamera(imgCallback: ImageCallback) {
        when (activity is BaseActivity) {
            true -> {
                (activity as BaseActivity).launchCamera(imgCallback = imgCallback)
            }
            else -> {
                logger.info("Missing launchCamera()")
            }
        }
    }

    /**
     * Expose the method for Image Gallery set up
     */
    fun launchGallery(
        imgCallback: ImageCallback,
        onlyAllowImages: Boolean = true
    ) {
        when (activity is BaseActivity) {
            true -> {
                (activity as BaseActivity).launchGallery(
                    imgCallback = imgCallback,
                    onlyAllowImages = onlyAllowImages
                )
            }
            else -> {
                logger.info("Missing launchGallery()")
            }
        }
    }

    /**
     * Expose the method for File Picker set up
     */
    fun launchFilePicker(
        fileCallback: FileCallback
    ) {
        when (activity is BaseActivity) {
            true -> {
                (activity as BaseActivity).launchFilePicker(
                    fileCallback = fileCallback
                )
            }
            else -> {
                logger.info("Missing launchFilePicker()")
            }
        }
    }

    /**
     * Allow for the Top Nav right button to be enabled or disabled
     */
    fun enableTopNavRight(flag: Boolean){
        // Unlike the other helpers, a host that is not a BaseActivity is ignored without a log
        // entry.
        when(activity is BaseActivity) {
            true -> {
                (activity as BaseActivity).enableTopNavRight(visible = flag)
            }
            else -> {

            }
        }
    }
}
