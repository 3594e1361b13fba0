package app.viewmodel

import androidx.lifecycle.h0_2
import androidx.lifecycle.j0_2

/**
 * Factory that creates view models through the given [ViewModelInitializer] instances.
 */
class InitializerViewModelFactory constructor(
        vararg initializers: ViewModelInitializer<*>
) : j0_2.b_2 {

    private val initializers = initializers

    /**
     * Only the CreationExtras overload can build a model; this one always throws, so callers must
     * pass extras.
     */
    override fun <T : h0_2> create(modelClass: Class<T>): T {
        throw UnsupportedOperationException(
                "Factory.create(String) is unsupported.  This Factory requires " +
                        "`CreationExtras` to be passed into `create` method."
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : h0_2> create(modelClass: Class<T>, extras: CreationExtras): T {
        // Every matching initializer is run; the last one registered for the class wins.
        var viewModel: T? = null
        for (initializer in initializers) {
            // Matches on exact class equality, so an initializer registered for a supertype or
            // subtype is not used.
            if (initializer.viewModelClass == modelClass) {
                // A result that is not a T becomes null here and replaces any earlier match.
                viewModel = initializer.initializer(extras) as? T
            }
        }
        // Null here means no initializer matched or the last match was not a T.
        return viewModel
                ?: throw IllegalArgumentException("No initializer set for given class ${modelClass.name}")
    }
}
