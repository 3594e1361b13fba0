/*
 * Shows a bottom sheet listing logo names from the arguments with the current one marked; choosing
 * one dismisses the sheet and forwards the choice to the constructor's listener through
 * LogoListCallback. onCreateView inflates the layout, requires four views and builds a
 * ToolbarBinding from them. When arguments exist it reads the selected logo and list, fills the
 * adapter and wires the close button; without them the sheet shows an empty list and the button
 * does nothing.
 */
package ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jalletia.parkplace.R.style as StyleRes
import listener.ItemClickListener
import com.jalletia.parkplace.R.id as IdRes
import com.jalletia.parkplace.R.layout as LayoutIds
import ui.adapter.LogoListAdapter
import ui.binding.ToolbarBinding

class LogoListDialog(val itemClickListener: ItemClickListener) : BottomSheetDialogFragment(), View.OnClickListener {

    /** The system recreates a shown sheet through this; the listener is gone, so onCreate closes it. */
    constructor() : this(ItemClickListener { _, _, _ -> })

    /**
     * Passed to LogoListAdapter so it can mark the current logo.
     */
    var selectedLogo = ""
    var logoList = arrayListOf<String>()
    lateinit var logoListAdapter: LogoListAdapter
    lateinit var viewBinding: ToolbarBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
        setStyle(STYLE_NORMAL, StyleRes.MyBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val view = inflater.inflate(
            LayoutIds.dialog_logo_list, container,
            false
        )
        val btnClose: ImageButton = view.findViewById(IdRes.btn_close) ?: run {
            val missingId = view.resources.getResourceName(IdRes.btn_close)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        val dialogBg: LinearLayout = view.findViewById(IdRes.dialog_bg) ?: run {
            val missingId = view.resources.getResourceName(IdRes.dialog_bg)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        val rvList: RecyclerView = view.findViewById(IdRes.rv_list) ?: run {
            val missingId = view.resources.getResourceName(IdRes.rv_list)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        val title: TextView = view.findViewById(IdRes.title) ?: run {
            val missingId = view.resources.getResourceName(IdRes.title)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        // The root is cast to CoordinatorLayout here, and LogoListCallback later casts
        // viewBinding.content back to it, so both casts rely on the layout's root type.
        viewBinding = ToolbarBinding(
            view as CoordinatorLayout,
            btnClose, dialogBg, rvList,
            title
        )
        arguments?.let {
            // Both casts throw if their key is absent, so callers that pass arguments must include
            // the selected logo and the logo list; a null from getString fails the cast to String.
            selectedLogo = it.getString("BUNDLE_ARGS_SELECTED_LOGO") as String
            logoList = it.getStringArrayList("BUNDLE_ARGS_LOGO_LIST") as ArrayList<String>

            // Each click goes through LogoListCallback, which dismisses first and then notifies
            // itemClickListener.
            logoListAdapter = LogoListAdapter(requireContext(), LogoListCallback(this), selectedLogo)
            logoListAdapter.setItems(logoList)
            (viewBinding.footer as RecyclerView).adapter = logoListAdapter

            viewBinding.button.setOnClickListener(this)
        }
        return viewBinding.content
    }

    override fun onClick(view: View) {
        // Only clicks from the binding's button dismiss this sheet.
        if (view == viewBinding.button) {
            dismiss()
        }
    }
}
