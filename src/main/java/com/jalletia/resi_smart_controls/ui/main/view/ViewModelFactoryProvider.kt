/*
 * Supplies the factory used to build a view model, choosing between two default factories by the
 * owner's type each time it is invoked.
 */
package com.jalletia.resi_smart_controls.ui.main.view

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentViewModelLazyKt
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactoryProvider(
    val fragment: Fragment,
    val ownerLazy: Lazy<ViewModelStoreOwner>
) : Function0<Any> {

    override operator fun invoke(): Any {
        val owner = FragmentViewModelLazyKt.a(ownerLazy)
        // An owner that is only a ViewModelStoreOwner gives null here, so the fragment's factory
        // is used instead; the fragment is consulted in no other case.
        val hasDefaultFactory = owner as? HasDefaultViewModelProviderFactory
        // Prefer the owner's factory, otherwise use the fragment's own
        val defaultViewModelProviderFactory: ViewModelProvider.Factory =
            hasDefaultFactory?.defaultViewModelProviderFactory
                ?: fragment.defaultViewModelProviderFactory
        return defaultViewModelProviderFactory
    }
}
