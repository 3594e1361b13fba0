/*
 * Hosts one screen fragment in a Robolectric activity with a hand-built Hilt component in place of
 * the app graph. show builds that component first and stores it in the shared companion field, and
 * only then launches the activity, because the activity's component manager hands the screen
 * whatever that field holds. After adding the fragment, show attaches the activity's NavController
 * to the fragment's view and drains the main looper. The overridden BaseActivity hooks record
 * snackbars, error messages, the menu callback, the top-right flag and the gallery callback, so a
 * test can read or call them instead of going through real UI.
 */
package backend

import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.Fragment
import callback.ButtonCallback
import callback.ImageCallback
import androidx.lifecycle.ViewModel
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.test.core.app.ApplicationProvider
import com.jalletia.resi_common.ui.base.BaseActivity
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.android.internal.managers.ActivityComponentManager
import java.lang.reflect.Proxy
import javax.inject.Provider
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Stands in for the app's Hilt component in screen tests: a host activity whose
 * fragment component injects a screen with [inject] and makes its view models with [viewModels].
 * Snackbars and error dialogs are recorded instead of shown.
 */
class TestHost : BaseActivity() {
    /**
     * Each list keeps only the message text of every showSnackBar and showErrorMessage call, in
     * call order; titles, action texts, durations and icons are dropped.
     */
    val snackbars = ArrayList<String>()
    val errors = ArrayList<String>()

    /**
     * The theme is set before super.onCreate, while it can still apply to views inflated later;
     * Material widgets in the screen need a MaterialComponents theme to inflate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        super.onCreate(savedInstanceState)
    }

    /**
     * There is no super call, so nothing is displayed; only msg is kept.
     */
    override fun showSnackBar(title: String, msg: String, actionText: String, duration: Int) {
        snackbars.add(msg)
    }

    override fun showErrorMessage(fragment: Fragment, errorIcon: Int?, alertTitle: String, errorMsg: String) {
        errors.add(errorMsg)
    }

    var menuCallback: ButtonCallback? = null
    var topNavRightEnabled = true

    /**
     * Unlike ScreenHost.HostActivity, this skips super, so no app bar is built; a test runs the
     * screen's top-right action through menuCallback.
     */
    override fun setMenuBar(titleRes: Int, drawableRes: Int, title: String, callback: ButtonCallback?, isCloseIcon: Boolean) {
        menuCallback = callback
    }

    /**
     * Holds the last value the screen passed; it reads true until the screen first calls this.
     */
    override fun enableTopNavRight(visible: Boolean) {
        topNavRightEnabled = visible
    }

    var imageCallback: ImageCallback? = null
    /**
     * Created on first use, which in show comes after the activity is built. No graph is set on it
     * here, and each screen shown in this host shares this one controller.
     */
    val navController by lazy { NavController(this) }

    /**
     * Only stores the callback and starts no picker, so a test completes a pick by calling
     * imageCallback itself.
     */
    override fun launchGallery(imgCallback: ImageCallback, onlyAllowImages: Boolean) {
        imageCallback = imgCallback
    }

    // No app graph here: the activity injects nothing and hands the screens this component.
    override fun inject() {}

    /**
     * Returns whatever show last stored; if the component is asked for before any show has
     * assigned the lateinit field, reading it throws UninitializedPropertyAccessException.
     */
    override fun createComponentManager() = object : ActivityComponentManager(this) {
        override fun generatedComponent(): Any = component
    }

    companion object {
        /**
         * Shared by every TestHost, and each show overwrites it, so only the component of the most
         * recent screen is served.
         */
        lateinit var component: Any

        /** Shows [fragment] in a new host; [inject] sets its @Inject fields. */
        fun <F : Fragment> show(
            fragment: F,
            viewModels: Map<out Class<out ViewModel>, () -> ViewModel>,
            args: Bundle? = null,
            inject: (F) -> Unit
        ): TestHost {
            // This must come before buildActivity, because creating the activity and attaching the
            // fragment can ask the component manager for this value.
            component = components(fragment, viewModels, inject)
            fragment.arguments = args
            val host = Robolectric.buildActivity(TestHost::class.java).setup().get()
            // commitNow attaches the fragment synchronously, so its view exists for requireView on
            // the next line.
            host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
            // This is done once the view exists, so the screen's NavController lookups resolve to
            // host.navController.
            Navigation.setViewNavController(fragment.requireView(), host.navController)
            // Runs the work posted during the fragment's start-up, so the screen has settled
            // before the test reads it.
            shadowOf(Looper.getMainLooper()).idle()
            return host
        }

        /**
         * Needed for the cast of the injected argument to F inside the proxy below.
         */
        @Suppress("UNCHECKED_CAST")
        private fun <F : Fragment> components(
            fragment: F,
            viewModels: Map<out Class<out ViewModel>, () -> ViewModel>,
            inject: (F) -> Unit
        ): Any {
            val loader = TestHost::class.java.classLoader
            // Keys are the classes' binary names. Each provider calls the factory again on every
            // get, so each request gets a new view model.
            val viewModelMap = viewModels.entries.associate { (k, v) -> k.name to Provider<ViewModel> { v() } }
            // This dynamic proxy answers only getHiltViewModelMap; every other method returns
            // null.
            val viewModelComponent = Proxy.newProxyInstance(loader, arrayOf(ViewModelComponent::class.java,
                HiltViewModelFactory.ViewModelFactoriesEntryPoint::class.java, GeneratedComponent::class.java)) { _, m, _ ->
                if (m.name == "getHiltViewModelMap") viewModelMap else null
            }
            // The saved-state handle is ignored, so every view model is built from the same
            // component.
            val viewModelBuilder = object : ViewModelComponentBuilder {
                override fun savedStateHandle(handle: androidx.lifecycle.SavedStateHandle) = this
                override fun build() = viewModelComponent as ViewModelComponent
            }
            // The key set is the set of class names that Hilt's factory treats as its own view
            // models.
            val factories = DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
                ApplicationProvider.getApplicationContext(), viewModelMap.keys, viewModelBuilder)
            // The nearest class of the screen that is an entry point (a plain subclass injects as its base).
            val injector = generateSequence<Class<*>>(fragment.javaClass) { it.superclass }.firstNotNullOf {
                // Walks from the fragment's class up through its superclasses and keeps the first
                // one that has a companion class with the _GeneratedInjector suffix. If no class
                // in the chain has one, firstNotNullOf throws NoSuchElementException.
                runCatching { Class.forName(it.name + "_GeneratedInjector") }.getOrNull()
            }
            // The proxy implements that injector interface, so the Hilt base's cast to it
            // succeeds.
            val fragmentComponent = Proxy.newProxyInstance(loader, arrayOf(FragmentComponent::class.java, injector,
                DefaultViewModelFactories.FragmentEntryPoint::class.java, GeneratedComponent::class.java)) { _, m, a ->
                when {
                    m.name == "getHiltInternalFactoryFactory" -> factories
                    // Any method whose name starts with inject sends its first argument to the
                    // test's inject lambda and then returns null to the caller.
                    m.name.startsWith("inject") -> inject(a[0] as F).let { null }
                    else -> null
                }
            }
            // The builder ignores the fragment it is given and always builds the same proxy, which
            // is tied to the fragment handed to show.
            return object : FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent {
                override fun fragmentComponentBuilder() = object : FragmentComponentBuilder {
                    override fun fragment(fragment: Fragment) = this
                    override fun build() = fragmentComponent as FragmentComponent
                }
            }
        }
    }
}
