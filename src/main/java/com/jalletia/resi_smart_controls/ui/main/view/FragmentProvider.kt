/*
 * Returns the wrapped fragment on each call, typed as Any.
 */
package com.jalletia.resi_smart_controls.ui.main.view

import androidx.fragment.app.Fragment

class FragmentProvider(val fragment: Fragment) : Function0<Any> {

    override operator fun invoke(): Any = fragment
}
