/*
 * Shows a bottom sheet that offers a one-time invite or a frequent visitor, or can be closed.
 * onCreateView inflates the layout, looks up each required child, builds the binding and makes the
 * fragment the click handler for all three buttons. onClick dismisses the sheet and, for the two
 * choice buttons, passes the clicked view to the listener given at construction. onClick reads
 * viewBinding, so it relies on onCreateView having completed first.
 */
package app.visitor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jalletia.parkplace.R
import listener.VisitorTypeListener
import ui.binding.DialogSelectVisitorTypeBinding

class VisitorTypeDialog(val visitorTypeListener: VisitorTypeListener) : BottomSheetDialogFragment(), View.OnClickListener {

    /** The system recreates a shown sheet through this; the listener is gone, so onCreate closes it. */
    constructor() : this(object : VisitorTypeListener {
        override fun onNewOneTimeInvite(view: View) {}
        override fun onNewFrequentVisitor(view: View) {}
    })
    lateinit var viewBinding: DialogSelectVisitorTypeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
        setStyle(STYLE_NORMAL, R.style.MyBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        var view = inflater.inflate(
            R.layout.dialog_select_visitor_type,
            container,
            false
        )
        // Every child view is required; the first missing one is reported by its resource name
        var id = R.id.btn_close
        val btnClose = ViewBindings.findChildViewById(view, id) as ImageButton?
        if (btnClose != null) {
            id = R.id.btn_frequent_visitor
            val btnFrequentVisitor = ViewBindings.findChildViewById(view, id) as Button?
            if (btnFrequentVisitor != null) {
                id = R.id.btn_one_time_invite
                val btnOneTimeInvite = ViewBindings.findChildViewById(view, id) as Button?
                if (btnOneTimeInvite != null) {
                    id = R.id.dialog_bg
                    val dialogBg = ViewBindings.findChildViewById(view, id) as LinearLayout?
                    if (dialogBg != null) {
                        id = R.id.selection_layout
                        val selectionLayout = ViewBindings.findChildViewById(view, id) as LinearLayout?
                        if (selectionLayout != null) {
                            // The inflated root is cast to FrameLayout, so the layout's top-level
                            // element must be a FrameLayout, or a ClassCastException is thrown
                            // here.
                            viewBinding = DialogSelectVisitorTypeBinding(
                                view as FrameLayout,
                                btnClose,
                                btnFrequentVisitor,
                                btnOneTimeInvite,
                                dialogBg,
                                selectionLayout
                            )
                            // btnClose is registered through the local variable and the other two
                            // through the binding, but both refer to the same view objects.
                            btnClose.setOnClickListener(this)
                            viewBinding.btnOneTimeInvite.setOnClickListener(this)
                            viewBinding.btnFrequentVisitor.setOnClickListener(this)
                            return viewBinding.root
                        }
                    }
                }
            }
        }
        // id still holds the last resource that was looked up, which is the first one missing. For
        // example, if btn_close exists but btn_frequent_visitor does not, the message names
        // btn_frequent_visitor.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onClick(v: View) {
        // Each branch compares against one of the three bound views, so a click from any other
        // view falls through and does nothing.
        when (v) {
            viewBinding.btnClose -> {
                dismiss()
            }
            viewBinding.btnOneTimeInvite -> {
                // Dismissal starts before the callback, so the listener runs while the sheet is
                // already closing.
                dismiss()
                visitorTypeListener.onNewOneTimeInvite(v)
            }
            viewBinding.btnFrequentVisitor -> {
                dismiss()
                visitorTypeListener.onNewFrequentVisitor(v)
            }
        }
    }

    companion object
}
