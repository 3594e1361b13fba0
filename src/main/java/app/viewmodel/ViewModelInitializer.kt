package app.viewmodel

import androidx.lifecycle.h0_2

/**
 * Pairing of a view model class to the [initializer] used to create it.
 *
 * @param viewModelClass the class to initialize
 * @param initializer [CreationExtras] based initializer function for [T].
 */
class ViewModelInitializer<T : h0_2>(
        val viewModelClass: Class<T>,
        val initializer: (CreationExtras) -> T
)
