/*
 * Declares a single callback through which a caller hands a Fragment to its implementer.
 */
package app.fragments

import androidx.fragment.app.Fragment

interface FragmentCallback {
    fun bindFragment(fragment: Fragment)
}
