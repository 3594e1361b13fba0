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
        lateinit var component: Any

        fun use(app: Application, injector: Class<*>, inject: (Fragment) -> Unit,
                viewModels: Map<Class<out ViewModel>, () -> ViewModel>) {
            lateinit var self: Any
            self = Proxy.newProxyInstance(
                HiltTestActivity::class.java.classLoader,
                arrayOf(GeneratedComponent::class.java, FragmentComponentManager.FragmentComponentBuilderEntryPoint::class.java,
                    FragmentComponentBuilder::class.java, FragmentComponent::class.java,
                    DefaultViewModelFactories.FragmentEntryPoint::class.java, ViewModelComponentBuilder::class.java,
                    ViewModelComponent::class.java, HiltViewModelFactory.ViewModelFactoriesEntryPoint::class.java, injector)
            ) { _, method, args ->
                when (method.name) {
                    "fragmentComponentBuilder", "fragment", "savedStateHandle", "build" -> self
                    "getHiltInternalFactoryFactory" -> DefaultViewModelFactories.InternalFactoryFactory(
                        app, viewModels.keys.map { it.name }.toSet(), self as ViewModelComponentBuilder)
                    "getHiltViewModelMap" -> viewModels.entries.associate { (type, make) -> type.name to Provider { make() } }
                    "hashCode" -> System.identityHashCode(self)
                    "equals" -> self === args[0]
                    "toString" -> "test component"
                    else -> if (method.name.startsWith("inject")) inject(args[0] as Fragment) else null
                }
            }
            component = self
        }
    }
}
