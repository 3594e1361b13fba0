/*
 * Shows a bottom sheet with two choices, set up for either scenes or routines depending on a
 * boolean argument, and forwards the chosen one to the SelectTypeListener given at construction.
 * onCreateView inflates the layout, checks that every required child view exists, wraps them in a
 * CardBinding, and sets the icons and title for the current type. onClick dismisses the sheet and,
 * for the two choice views, then calls the listener with the clicked view.
 */
package ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jalletia.resi_smart_controls.R
import ui.binding.CardBinding
import listener.SelectTypeListener

class SelectTypeDialogFragment(private val listener: SelectTypeListener) : BottomSheetDialogFragment(), View.OnClickListener {

    /** The system recreates a shown sheet through this; the listener is gone, so onCreate closes it. */
    constructor() : this(object : SelectTypeListener {
        override fun openManageScenes(view: View) {}
        override fun openNavigation(view: View) {}
    })

    companion object {
        const val BUNDLE_ARGS_ROUTINE = "BUNDLE_ARGS_ROUTINE"
    }

    /**
     * This is lateinit and is assigned only once onCreateView has found every child view, so
     * reading it any earlier throws.
     */
    lateinit var viewBinding: CardBinding

    // A caller asks for the routine sheet with BUNDLE_ARGS_ROUTINE set to true in the arguments.
    private val type get() = if (arguments?.getBoolean(BUNDLE_ARGS_ROUTINE) == true) BUNDLE_ARGS_ROUTINE else "SCENE"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // savedInstanceState is non-null only when the fragment is being recreated, so a first
        // show is never dismissed here.
        if (savedInstanceState != null) dismiss()
        // setStyle is called in onCreate, before the dialog is built, so the bottom sheet theme
        // takes effect.
        setStyle(STYLE_NORMAL, R.style.MyBottomSheetDialogTheme)
    }


    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        val view: View = inflater.inflate(R.layout.dialog_select_type, container, false)

        // Every child view is required; the id of the first missing one is reported
        var id = R.id.btn_add_ons
        val btnAddOns = ViewBindings.findChildViewById<Button>(view, id)
        if (btnAddOns != null) {
            id = R.id.btn_basic
            val btnBasic = ViewBindings.findChildViewById<Button>(view, id)
            if (btnBasic != null) {
                id = R.id.btn_close
                val btnClose = ViewBindings.findChildViewById<ImageButton>(view, id)
                if (btnClose != null) {
                    id = R.id.dialog_bg
                    val dialogBg = ViewBindings.findChildViewById<LinearLayout>(view, id)
                    if (dialogBg != null) {
                        id = R.id.select_title
                        val selectTitle = ViewBindings.findChildViewById<TextView>(view, id)
                        if (selectTitle != null) {
                            id = R.id.selection_layout
                            val selectionLayout = ViewBindings.findChildViewById<LinearLayout>(view, id)
                            if (selectionLayout != null) {
                                // The root is cast to FrameLayout, so the layout's root element
                                // must be one. The six children are passed in the order
                                // CardBinding's constructor takes them.
                                viewBinding = CardBinding(view as FrameLayout, btnAddOns, btnBasic, btnClose, dialogBg, selectTitle, selectionLayout)
                                // btnClose, badge and value are the three views that route taps to
                                // onClick.
                                btnClose.setOnClickListener(this)
                                viewBinding.badge.setOnClickListener(this)
                                viewBinding.value.setOnClickListener(this)

                                // The scene icons and title are the defaults; the routine branch
                                // below replaces all three.
                                var icon = ContextCompat.getDrawable(requireContext(), R.drawable.scenes_4x)
                                var icon2 = ContextCompat.getDrawable(requireContext(), R.drawable.add_scenes_4x)
                                var label = getString(R.string.scene_select_title)

                                if (type == BUNDLE_ARGS_ROUTINE) {
                                    icon = ContextCompat.getDrawable(requireContext(), R.drawable.routines_4x)
                                    icon2 = ContextCompat.getDrawable(requireContext(), R.drawable.add_routines_4x)
                                    label = getString(R.string.routine_select_title)
                                }

                                (viewBinding.badge as Button).setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null)
                                // Both icons go in the top slot, which places each one above its
                                // button's text.
                                viewBinding.value.setCompoundDrawablesWithIntrinsicBounds(null, icon2, null, null)
                                viewBinding.label.text = label

                                return view
                            }
                        }
                    }
                }
            }
        }
        // id still holds the last lookup tried, which is the first one that failed. For example,
        // if btn_basic is missing, the message names btn_basic.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Views are matched by identity, and dismiss runs before any listener call. A view that
     * matches none of the three is ignored.
     */
    override fun onClick(v: View) {
        if (v === viewBinding.indicator) {
            dismiss()
        } else if (v === viewBinding.badge) {
            dismiss()
            listener.openManageScenes(v)
        } else if (v === viewBinding.value) {
            dismiss()
            listener.openNavigation(v)
        }
    }
}
