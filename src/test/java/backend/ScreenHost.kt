package backend

import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import callback.ButtonCallback
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import androidx.navigation.Navigator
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
 * Stands in for the app's Hilt graph while it is not in the build: the host activity hands the
 * screens' Hilt bases a fragment component that injects through [inject] and makes the view models
 * of [viewModels], and each screen gets a NavController whose graph holds [destinations] (an action
 * id counts as its target), so a test reads where the screen went.
 */
class ScreenHost(
    private val injectors: List<Class<*>>,
    private val inject: (Fragment) -> Unit,
    private val viewModels: Map<Class<out ViewModel>, () -> ViewModel>,
    private val destinations: List<Int>
) : FragmentComponentManager.FragmentComponentBuilderEntryPoint, DefaultViewModelFactories.ActivityEntryPoint, GeneratedComponent {

    class HostActivity : BaseActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(FrameLayout(this).apply { id = android.R.id.custom })
        }

        // No app graph here: the activity injects nothing and hands the screens this component.
        override fun inject() {}

        override fun createComponentManager() = object : ActivityComponentManager(this) {
            override fun generatedComponent(): Any = current!!
        }

        /** The screen's top-right action, as the app bar would run it. */
        var menuCallback: ButtonCallback? = null

        override fun setMenuBar(titleRes: Int, drawableRes: Int, title: String, callback: ButtonCallback?, isCloseIcon: Boolean) {
            super.setMenuBar(titleRes, drawableRes, title, callback, isCloseIcon)
            menuCallback = callback
        }
    }

    @Navigator.Name("screen")
    class RecordingNavigator : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(this)
        override fun navigate(destination: NavDestination, args: Bundle?, navOptions: NavOptions?, extras: Extras?) = destination
        override fun popBackStack() = true
    }

    lateinit var activity: HostActivity
    val navControllers = mutableMapOf<Fragment, NavController>()

    fun start(): ScreenHost {
        current = this
        activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        return this
    }

    /** Shows the screen (over the one shown with [over]); its NavController starts at a start destination (id 1). */
    fun <F : Fragment> show(fragment: F, args: Bundle? = null, over: Boolean = false): F {
        fragment.arguments = args
        fragment.viewLifecycleOwnerLiveData.observeForever { owner ->
            if (owner != null) Navigation.setViewNavController(fragment.requireView(), navController(fragment))
        }
        val transaction = activity.supportFragmentManager.beginTransaction()
        if (over) transaction.add(android.R.id.custom, fragment) else transaction.replace(android.R.id.custom, fragment)
        transaction.commitNow()
        idle()
        return fragment
    }

    /** Where the screen went last (null: nowhere yet) and with which arguments. */
    fun wentTo(fragment: Fragment): Int? = navControllers[fragment]!!.currentDestination!!.id.takeIf { it != 1 }
    fun argsOf(fragment: Fragment): Bundle? = navControllers[fragment]!!.currentBackStackEntry!!.arguments

    private fun navController(fragment: Fragment) = navControllers.getOrPut(fragment) {
        NavController(activity).apply {
            navigatorProvider.addNavigator(RecordingNavigator())
            val screen = navigatorProvider.getNavigator(RecordingNavigator::class.java)
            val graph = navigatorProvider.getNavigator(NavGraphNavigator::class.java).createDestination()
            (listOf(1) + destinations).forEach { id -> graph.addDestination(screen.createDestination().also { it.id = id }) }
            graph.id = 2
            graph.startDestination = 1
            setGraph(graph)
        }
    }

    override fun fragmentComponentBuilder(): FragmentComponentBuilder = object : FragmentComponentBuilder {
        lateinit var fragment: Fragment
        override fun fragment(fragment: Fragment) = apply { this.fragment = fragment }
        override fun build(): FragmentComponent = Proxy.newProxyInstance(
            javaClass.classLoader, (listOf(FragmentComponent::class.java, GeneratedComponent::class.java, DefaultViewModelFactories.FragmentEntryPoint::class.java) + injectors).toTypedArray()
        ) { _, method, args ->
            // injectXxx(fragment) of every screen's entry point goes to inject
            if (method.name == "getHiltInternalFactoryFactory") factoryFactory() else inject(args!![0] as Fragment)
        } as FragmentComponent
    }

    override fun getHiltInternalFactoryFactory() = factoryFactory()

    private fun factoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
            activity.application as Application, viewModels.keys.map { it.name }.toSet(), object : ViewModelComponentBuilder {
                override fun savedStateHandle(handle: SavedStateHandle) = this
                override fun build(): ViewModelComponent = VmComponent()
            })

    inner class VmComponent : ViewModelComponent, GeneratedComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {
        override fun getHiltViewModelMap(): Map<String, Provider<ViewModel>> =
            viewModels.entries.associate { (type, make) -> type.name to Provider { make() } }
    }

    companion object {
        var current: ScreenHost? = null

        fun idle() = shadowOf(Looper.getMainLooper()).idle()

        /** Runs the main looper until [done] holds ([seconds] at most). */
        fun waitUntil(seconds: Int = 10, done: () -> Boolean) {
            val deadline = System.currentTimeMillis() + seconds * 1000L
            while (!done()) {
                check(System.currentTimeMillis() < deadline) { "timed out" }
                idle()
                Thread.sleep(5)
            }
        }
    }
}
