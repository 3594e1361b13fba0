package backend

import android.app.Activity
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import app.permissions.SessionStore
import com.jalletia.parkplace.R
import com.jalletia.residential.App
import com.jalletia.residential.ui.main.view.MainActivity
import com.jalletia.residential.ui.main.view.SplashScreenActivity
import java.io.File
import org.junit.Rule
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.config.ConfigurationRegistry
import org.robolectric.Shadows.shadowOf

/**
 * Tests through the running program extend this: App as the application with its DI graph and
 * the backend stand-in. Retrofit is instrumented so that these tests get a sandbox of their own,
 * where AppStart makes its calls answer on the main thread as on Android.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class, instrumentedPackages = ["retrofit2"])
abstract class AppTest {
    @get:Rule
    val backend = BackendRule()
}

/**
 * The program's start as the host runs it: the launcher activity, then the activity it starts, up
 * to the first screen.
 */
object AppStart {
    init {
        // Retrofit answers on the main thread on Android only (it asks the VM's name once); the
        // host is a plain JVM, so the name is Android's while Retrofit looks.
        val vm = System.getProperty("java.vm.name")
        System.setProperty("java.vm.name", "Dalvik")
        try {
            Class.forName("retrofit2.Platform", true, AppStart::class.java.classLoader)
        } finally {
            System.setProperty("java.vm.name", vm)
        }
    }

    val app: App get() = ApplicationProvider.getApplicationContext()

    /** The program's own SessionStore (the singleton component's). */
    val sessionStore: SessionStore get() = app.accessManager.sessionStore

    /** Signs the seeded resident in on the backend stand-in, as [role] ("primary" as seeded, or "tenant"). */
    fun signIn(backend: BackendRule, role: String = "primary") {
        synchronized(backend.backend) { backend.backend.accounts[CondoBackend.SEED_ACCOUNT_ID]!!.role = role }
        backend.signedIn(app, sessionStore)
    }

    /**
     * Points the program at the backend stand-in, launches the manifest's launcher activity and
     * follows it to the main activity, whose first screen is shown once the main looper is idle.
     */
    fun launch(backend: BackendRule): MainActivity {
        System.setProperty("condo.baseUrl", backend.backend.baseUrl())
        // The host's part as the process starts: the manifest's androidx.startup provider is made
        // (Robolectric makes a provider only when it is first asked for; FileProvider keeps its
        // first roots for the class loader's life, so it stays so); it starts ProcessLifecycleOwner.
        for (provider in app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty())
            if (provider.name == InitializationProvider::class.java.name) app.contentResolver.acquireContentProviderClient(provider.authority)?.close()
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup()
        val next = checkNotNull(shadowOf(splash.get()).nextStartedActivity) { "the launcher started nothing" }
        check(splash.get().isFinishing)
        mainController = Robolectric.buildActivity(MainActivity::class.java, next).setup().visible()
        // The finished launcher ends, as on a device (the process counts its started activities).
        splash.pause().stop().destroy()
        idle()
        return mainController.get()
    }

    /** The main activity's controller from the last [launch] (sends it to the background and back). */
    lateinit var mainController: ActivityController<MainActivity>

    fun navController(main: MainActivity): NavController =
        (main.supportFragmentManager.findFragmentById(R.id.main_container) as NavHostFragment).navController

    /** Runs the main looper until the backend's answers have come (each on a Retrofit thread). */
    fun idle(millis: Long = 500) {
        val until = System.currentTimeMillis() + millis
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        } while (System.currentTimeMillis() < until)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Runs the program (by [step]) until [done] holds; past [seconds] fails, naming [what] and the
     * texts shown.
     */
    fun until(what: String = "", seconds: Int = 10, step: () -> Unit = { idle(20) }, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + seconds * 1000L
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out: $what; shown: ${windows().reversed().flatMap { visibleTexts(it) }}" }
            step()
        }
    }

    /** The main activity's shown windows, top first: its screens' dialogs, newest first, then its own. */
    fun windows(): List<View> {
        val dialogs = ArrayList<View>()
        fun collect(fm: FragmentManager) {
            for (f in fm.fragments) {
                if (f is DialogFragment && f.dialog?.isShowing == true) dialogs.add(f.dialog!!.window!!.decorView)
                if (f.isAdded) collect(f.childFragmentManager)
            }
        }
        collect(mainController.get().supportFragmentManager)
        return dialogs.reversed() + mainController.get().window.decorView
    }

    /** The first shown view in [root] (itself first) that matches. */
    fun find(root: View, match: (View) -> Boolean): View? {
        if (!root.isShown) return null
        if (match(root)) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), match)?.let { return it }
        return null
    }

    /**
     * Taps the shown text [text] once it shows with a size on the screen, as a finger needs (its
     * width above 0, at least a line of it high; the
     * nearest view that takes the tap, in the top window that shows it), then lets the program [settle].
     */
    fun tap(text: String, settle: () -> Unit = { idle(300) }) {
        fun shows(w: View) = find(w) { it is TextView && it.text.toString() == text && it.width > 0 && it.height >= it.lineHeight }
        until("\"$text\" shown with a size") { windows().any { shows(it) != null } }
        var v = windows().firstNotNullOf { shows(it) }
        while (!v.isClickable && !v.hasOnClickListeners()) v = v.parent as View
        check(v.width > 0 && v.height > 0) { "\"$text\" taps a view of no size" }
        press(v)
        settle()
    }

    /** Clicks [view] pressed, as a finger does (some screens act only on a pressed button). */
    fun press(view: View) {
        view.isPressed = true
        view.performClick()
        view.isPressed = false
    }

    /** The texts the activity shows, top to bottom. */
    fun visibleTexts(activity: Activity): List<String> = visibleTexts(activity.window.decorView)

    /** The texts that [root] shows, top to bottom. */
    fun visibleTexts(root: View): List<String> {
        val texts = ArrayList<String>()
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is TextView && v.text.isNotBlank()) texts.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return texts
    }

    /**
     * Draws the activity's window into [file] (PNG) where native graphics run
     * (-Drobolectric.graphicsMode=NATIVE; its runtime has no Linux Arm build); gives null elsewhere.
     */
    fun screenshot(activity: Activity, file: File): File? {
        if (ConfigurationRegistry.get(GraphicsMode.Mode::class.java) != GraphicsMode.Mode.NATIVE) return null
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
