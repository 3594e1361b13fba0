/*
 * Button callback that opens the new one-time invite screen from OneTimeInviteDetailsFragment.
 */
package com.jalletia.resi_visitor.ui.main.view

import androidx.navigation.fragment.findNavController
import androidx.core.os.bundleOf
import com.jalletia.resi_visitor.R
import callback.ButtonCallback

class NewInviteClickListener(val fragment: OneTimeInviteDetailsFragment) : ButtonCallback {
    override fun onButtonClick() {
        // visitorId is read at click time, so a value set on the fragment after this listener was
        // built is still sent.
        val bundle = bundleOf(
            "BUNDLE_ARGS_VISITOR_ID" to fragment.visitorId
        )
        fragment.findNavController().navigate(
            R.id.nav_new_one_time_invite,
            bundle
        );
    }
}
