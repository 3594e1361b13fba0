/*
 * Runs the wrapped producer and casts its result to ViewModelStoreOwner, which throws otherwise.
 */
package com.jalletia.resi_smart_controls.ui.main.view

import androidx.lifecycle.ViewModelStoreOwner

class OwnerViewModelStoreProvider(val ownerProducer: Function0<Any>) :
    Function0<Any> {

    override operator fun invoke(): Any {
        return ownerProducer() as ViewModelStoreOwner
    }
}
