/*
 * Shows a title, a message, an optional text field and optional OK/Cancel buttons, all configured
 * from the arguments bundle under the companion keys. onCreateView builds the binding by hand and
 * applies the bundle, so the input callback must be set before the view is created, because it
 * decides whether the text field appears. onClick hides the keyboard, then sends OK to the input
 * callback, else okListener, else dismiss, and sends Cancel to cancelListener or dismiss.
 * showError works only after onCreateView has assigned the binding.
 */
package app.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.cardview.widget.CardView
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBindings
import app.callback.InputCallback
import app.databinding.DialogMessageBinding
import com.jalletia.parkplace.R

class InputDialogFragment : DialogFragment(), View.OnClickListener {
    /**
     * Assigned in onCreateView; onClick and showError throw UninitializedPropertyAccessException
     * if they run before it.
     */
    private lateinit var viewBinding: DialogMessageBinding
    /**
     * Takes precedence over okListener and gets the typed text on OK; the dialog is not dismissed
     * then, so the callback must dismiss it or call showError.
     */
    var listener: InputCallback? = null
    /** The name some screens use for listener. */
    var inputCallback: InputCallback?
        get() = listener
        set(value) { listener = value }
    /**
     * Consulted only when listener is null.
     */
    var okListener: View.OnClickListener? = null
    var cancelListener: View.OnClickListener? = null
    /**
     * Overwritten from the bundle in onCreateView, and set to null there if the key is absent, so
     * values assigned beforehand do not survive.
     */
    var hint: String? = null
    var oldValue: String? = null

    override fun onClick(v: View) {
        // "input_method" is the input method service name; the keyboard is hidden before any
        // listener runs or the dialog is dismissed.
        val imm: InputMethodManager =
            requireActivity().getSystemService("input_method") as InputMethodManager
        imm.hideSoftInputFromWindow(viewBinding.etInputText.rootView.windowToken, 0)
        when (v) {
            viewBinding.tvOK -> {
                if (listener != null) {
                    listener?.onInput(viewBinding.etInputText.text.toString())
                } else if (okListener != null) {
                    okListener?.onClick(v)
                } else {
                    dismiss()
                }
            }

            viewBinding.tvCancel -> {
                if (cancelListener != null) cancelListener?.onClick(v)
                else dismiss()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Not attached to the container; the root must be a FrameLayout for the cast below.
        val view: View = inflater.inflate(R.layout.dialog_message, container, false)
        // Looks up a child of the inflated layout, failing on the first one that is missing.
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        // Checked for presence only and not kept in the binding; any missing child throws here.
        requireChild<CardView>(R.id.btnCardView)
        val viewBinding = DialogMessageBinding(
            view as FrameLayout,
            requireChild<AppCompatEditText>(R.id.et_input_text),
            requireChild<TextView>(R.id.tvCancel),
            requireChild<TextView>(R.id.tvMessage),
            requireChild<TextView>(R.id.tvOK),
            requireChild<TextView>(R.id.tvTitle),
            requireChild<View>(R.id.viewDeli)
        )
        this.viewBinding = viewBinding

        // Without arguments nothing is configured and the views keep their layout defaults.
        val bundle = arguments
        if (bundle != null) {
            val dialogTitle: String? = bundle.getString(BUNDLE_ARGS_DIALOG_TITLE)
            val errorMessage: String? = bundle.getString(BUNDLE_ARGS_DIALOG_ERROR_MSG)
            val isHtml: Boolean = bundle.getBoolean(BUNDLE_ARGS_DIALOG_IS_HTML_MESSAGE)
            hint = bundle.getString(BUNDLE_ARGS_DIALOG_HINT)
            oldValue = bundle.getString(BUNDLE_ARGS_DIALOG_OLD_VALUE)
            val ok: String? = bundle.getString(BUNDLE_ARGS_DIALOG_OK)
            val cancel: String? = bundle.getString(BUNDLE_ARGS_DIALOG_CANCEL)
            viewBinding.tvTitle.text = dialogTitle
            // Only this exact title restricts the field to digits.
            if (dialogTitle == "Edit Timing") {
                viewBinding.etInputText.inputType = InputType.TYPE_CLASS_NUMBER
            }
            // Defaults to false when the key is missing, and also governs outside taps below.
            this.isCancelable = bundle.getBoolean(BUNDLE_ARGS_DIALOG_CANCELABLE)
            if (isHtml) {
                // The message key is required; a missing value throws NullPointerException here
                // and on the plain-text path.
                val str = errorMessage!!.toString()
                viewBinding.tvMessage.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                    Html.fromHtml(str, Html.FROM_HTML_MODE_LEGACY) else
                    @Suppress("DEPRECATION")
                    Html.fromHtml(str)
            } else {
                viewBinding.tvMessage.text = errorMessage!!
            }
            // When the OK text is empty, the OK button stays visible here but is hidden again by
            // the OK-text check below, which runs later and wins.
            if (listener != null) {
                Logs.logger.debug("OK Click")
                viewBinding.etInputText.visibility = View.VISIBLE
                if (!hint.isNullOrEmpty()) {
                    viewBinding.etInputText.hint = hint
                }
                if (!oldValue.isNullOrEmpty()) {
                    viewBinding.etInputText.setText(oldValue)
                }
                viewBinding.tvOK.setOnClickListener(this)
                viewBinding.tvOK.visibility = View.VISIBLE
                viewBinding.tvOK.text = ok
            } else {
                viewBinding.etInputText.visibility = View.GONE
            }
            if (!ok.isNullOrEmpty()) {
                Logs.logger.debug("Set", "OK Click")
                viewBinding.tvOK.setOnClickListener(this)
                viewBinding.tvOK.visibility = View.VISIBLE
                viewBinding.tvOK.text = ok
            } else {
                Logs.logger.debug("Set", "No ok")
                viewBinding.tvOK.visibility = View.GONE
                // The divider is hidden whenever either button is missing.
                viewBinding.viewDeli.visibility = View.GONE
            }
            if (!cancel.isNullOrEmpty()) {
                Logs.logger.debug("Set", "Cancel Click")
                viewBinding.tvCancel.setOnClickListener(this)
                viewBinding.tvCancel.visibility = View.VISIBLE
                viewBinding.tvCancel.text = cancel
            } else {
                Logs.logger.debug("Set", "NO Cancel")
                viewBinding.viewDeli.visibility = View.GONE
                viewBinding.tvCancel.visibility = View.GONE
            }
        }
        // Requires the fragment to be shown as a dialog, since dialog is null otherwise.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog!!.setCanceledOnTouchOutside(isCancelable)
        return viewBinding.root
    }

    /**
     * Meant to be called from the input callback to keep the dialog open with an error on the
     * field.
     */
    fun showError(msg: String) {
        viewBinding.etInputText.error = msg
    }

    /**
     * Callers put the dialog's settings into its arguments under these keys before showing it.
     */
    companion object {
        const val BUNDLE_ARGS_DIALOG_TITLE = "BUNDLE_ARGS_DIALOG_TITLE"
        const val BUNDLE_ARGS_DIALOG_ERROR_MSG = "BUNDLE_ARGS_DIALOG_ERROR_MSG"
        const val BUNDLE_ARGS_DIALOG_OK = "BUNDLE_ARGS_DIALOG_OK"
        const val BUNDLE_ARGS_DIALOG_CANCEL = "BUNDLE_ARGS_DIALOG_CANCEL"
        const val BUNDLE_ARGS_DIALOG_HINT = "BUNDLE_ARGS_DIALOG_HINT"
        const val BUNDLE_ARGS_DIALOG_CANCELABLE = "BUNDLE_ARGS_DIALOG_CANCELABLE"
        const val BUNDLE_ARGS_DIALOG_IS_HTML_MESSAGE = "BUNDLE_ARGS_DIALOG_IS_HTML_MESSAGE"
        const val BUNDLE_ARGS_DIALOG_OLD_VALUE = "BUNDLE_ARGS_DIALOG_OLD_VALUE"
    }
}
