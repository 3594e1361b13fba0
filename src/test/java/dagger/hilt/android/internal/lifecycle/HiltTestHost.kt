/*
 * Builds java.lang.reflect.Proxy objects that answer what Hilt's generated fragment and view-model
 * code asks its component for, and installs one as HiltTestActivity's generated component. use
 * must run before a Hilt fragment attaches, because component is a lateinit read by
 * generatedComponent. Builder methods on each proxy return the proxy itself, so a chain of builder
 * calls ends on the same object. Other methods are answered by name, with null for any the proxy
 * does not handle.
 */
package dagger.hilt.android.internal.lifecycle

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import java.lang.reflect.Proxy
import javax.inject.Provider

/**
 * Hosts a screen's Hilt base in a test while the app's component is not built: the activity hands
 * out a component that injects the screen with [inject] (the test's stand-in of the members
 * injector) and makes the screen's view models with [viewModels].
 */
class HiltTestActivity : AppCompatActivity(), GeneratedComponentManager<Any> {
    override fun generatedComponent(): Any = component

    companion object {
        /**
         * Every activity instance shares this value; each use call replaces it.
         */
        lateinit var component: Any

        fun use(app: Application, injector: Class<*>, inject: (Fragment) -> Unit,
                viewModels: Map<Class<out ViewModel>, () -> ViewModel>) {
            // lateinit lets the answer lambda return the proxy it is building.
            lateinit var models: Any
            // getHiltViewModelMap maps each offered class name to a Provider that calls the test's
            // factory, so each get makes a new view model.
            models = proxy(ViewModelComponentBuilder::class.java, ViewModelComponent::class.java,
                HiltViewModelFactory.ViewModelFactoriesEntryPoint::class.java) { name, _ ->
                when (name) {
                    "savedStateHandle", "build" -> models
                    "getHiltViewModelMap" -> viewModels.entries.associate { (type, make) -> type.name to Provider { make() } }
                    else -> null
                }
            }
            lateinit var screens: Any
            screens = proxy(FragmentComponentManager.FragmentComponentBuilderEntryPoint::class.java,
                FragmentComponentBuilder::class.java, FragmentComponent::class.java,
                DefaultViewModelFactories.FragmentEntryPoint::class.java, injector) { name, args ->
                when {
                    name == "fragmentComponentBuilder" || name == "fragment" || name == "build" -> screens
                    // Hilt's factory is told which view-model class names exist and builds them
                    // through the models proxy.
                    name == "getHiltInternalFactoryFactory" -> DefaultViewModelFactories.InternalFactoryFactory(
                        app, viewModels.keys.map { it.name }.toSet(), models as ViewModelComponentBuilder)
                    // Any inject method hands its first argument, the fragment, to the test's
                    // inject.
                    name.startsWith("inject") -> inject(args[0] as Fragment)
                    else -> null
                }
            }
            component = screens
        }

        private fun proxy(vararg types: Class<*>, answer: (String, Array<Any?>) -> Any?): Any {
            lateinit var self: Any
            // Object methods are answered by identity so the proxy works as a map key; args is
            // null for methods with no arguments.
            self = Proxy.newProxyInstance(HiltTestActivity::class.java.classLoader,
                arrayOf(GeneratedComponent::class.java, *types)) { _, method, args ->
                when (method.name) {
                    "hashCode" -> System.identityHashCode(self)
                    "equals" -> self === args[0]
                    "toString" -> "test component"
                    else -> answer(method.name, args ?: arrayOf())
                }
            }
            return self
        }
    }
}
