/*
 * Shows a bottom sheet of string options with an optional title and the previous value
 * preselected; choosing one dismisses the sheet and forwards it through OptionListCallback to the
 * constructor's listener. onCreateView inflates and checks the layout, then reads options, title
 * and old value from the arguments. It derives the selected index from the old value before
 * building the adapter, which takes that index at construction. Without arguments nothing is
 * listed and the close button has no listener.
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
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jalletia.parkplace.R.style as StyleRes
import listener.ItemClickListener
import com.jalletia.parkplace.R.id as IdRes
import com.jalletia.parkplace.R.layout as LayoutIds
import ui.adapter.OptionListAdapter
import ui.binding.CoordinatorBinding

class OptionListDialog(val itemClickListener: ItemClickListener) : BottomSheetDialogFragment(), View.OnClickListener {

    /** The system recreates a shown sheet through this; the listener is gone, so onCreate closes it. */
    constructor() : this(ItemClickListener { _, _, _ -> })

    lateinit var viewBinding: CoordinatorBinding
    var options = arrayListOf<String>()
    lateinit var optionsAdapter: OptionListAdapter
    /**
     * -1 means no option is selected; it stays -1 when arguments are absent or the old value is
     * not among the options.
     */
    var selectedIndex = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
        setStyle(STYLE_NORMAL, StyleRes.MyBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        val view = inflater.inflate(
            LayoutIds.dialog_select_option, container,
            false
        )
        // Each lookup throws with the resource name when the inflated layout lacks the id.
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
        // The cast requires the layout's root to be a CoordinatorLayout.
        viewBinding = CoordinatorBinding(
            view as CoordinatorLayout,
            btnClose, rvList,
            title, 1
        )
        arguments?.let {
            // A missing list keeps the empty default, which makes every old value resolve to -1.
            it.getStringArrayList("BUNDLE_ARGS_OPTION_LIST")?.let {
                options = it
            }

            // When no title is passed, the text from the layout stays.
            it.getString("BUNDLE_ARGS_DIALOG_TITLE")?.let {
                viewBinding.statusText.text = it
            }

            val oldValue = it.getString("BUNDLE_ARGS_DIALOG_OLD_VALUE")
            // indexOf returns the first match, so with options [A, B, A] and old value A the index
            // is 0; a missing or null old value gives -1.
            selectedIndex = options.indexOf(oldValue)

            // The index is computed before this line because the adapter receives it at
            // construction.
            optionsAdapter = OptionListAdapter(requireContext(), selectedIndex, OptionListCallback(this))

            optionsAdapter.setItems(options)
            // RecyclerView needs a layout manager to show items; this one lists them vertically.
            viewBinding.recyclerView.layoutManager = LinearLayoutManager(context)
            viewBinding.recyclerView.adapter = optionsAdapter
            optionsAdapter.notifyDataSetChanged()

            viewBinding.button.setOnClickListener(this)
        }
        return viewBinding.layout
    }

    override fun onClick(view: View) {
        // Only clicks from the binding's button dismiss this sheet.
        if (view == viewBinding.button) {
            dismiss()
        }
    }
}
