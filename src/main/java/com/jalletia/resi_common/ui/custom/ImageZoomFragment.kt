/*
 * Shows the image whose URL is given in the fragment arguments, loaded with Glide into a single
 * ImageView. Touches on the image go to a ZoomTouchListener. The view is bound by hand in
 * viewBindingRoot, which must run before initObservers reads viewBinding.
 */
package com.jalletia.resi_common.ui.custom

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

import app.ui.base.BaseFragment

import com.bumptech.glide.Glide

import com.jalletia.resi_common.R.id as IdRes
import com.jalletia.resi_common.R.layout as LayoutRes

import com.jalletia.resi_common.databinding.FragmentImageZoomBinding

class ImageZoomFragment : BaseFragment() {

    lateinit var viewBinding: FragmentImageZoomBinding

    override fun initListeners() { }

    override fun initObservers() {
        arguments?.also {
            // With no arguments or no image key, nothing is loaded and no touch listener is
            // attached.
            it.getString("BUNDLE_ARGS_IMAGE_URL")?.let { imageUrl ->
                Glide.with(requireContext())
                    .load(imageUrl)
                    .into(viewBinding.expandedImage)

                // to enable image zooming
                viewBinding.expandedImage.setOnTouchListener(
                    ZoomTouchListener(viewBinding.expandedImage.context)
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Called on each resume, so the menu bar is set again whenever the screen comes back.
        setMenuBar()
    }

    override fun viewBindingRoot(container: ViewGroup?): View {
        val view = layoutInflater.inflate(LayoutRes.fragment_image_zoom, container, false)
        val id = IdRes.expanded_image
        val expandedImage = ViewBindings.findChildViewById<ImageView>(view, id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        viewBinding = FragmentImageZoomBinding(view as ConstraintLayout, expandedImage)
        return view
    }

}   // ImageZoomFragment
