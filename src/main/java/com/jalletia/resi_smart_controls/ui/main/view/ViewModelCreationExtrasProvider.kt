/*
 * Supplies CreationExtras for building a view model, taken from the owner's defaults when it
 * implements HasDefaultViewModelProviderFactory.
 */
package com.jalletia.resi_smart_controls.ui.main.view

import androidx.fragment.app.FragmentViewModelLazyKt
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelCreationExtrasProvider(val ownerLazy: Lazy<ViewModelStoreOwner>) : Function0<Any> {

    override operator fun invoke(): Any {
        val owner = FragmentViewModelLazyKt.a(ownerLazy)
        // A plain ViewModelStoreOwner makes this null, which carries through to the Empty fallback
        // below.
        val hasDefaultFactory = owner as? HasDefaultViewModelProviderFactory
        val extras = hasDefaultFactory?.defaultViewModelCreationExtras
        // Falls back to empty extras when the owner provides none
        return extras ?: CreationExtras.Empty
    }
}
