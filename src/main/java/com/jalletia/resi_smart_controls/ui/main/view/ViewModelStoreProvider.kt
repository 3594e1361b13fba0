/*
 * On each call, returns the result of b_2.c applied to ownerLazy and a fixed string.
 */
package com.jalletia.resi_smart_controls.ui.main.view

import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.b_2

class ViewModelStoreProvider(val ownerLazy: Lazy<ViewModelStoreOwner>) : Function0<Any> {

    override operator fun invoke(): Any {
        return b_2.c(ownerLazy, "owner.viewModelStore")
    }
}
