/*
 * Shows a bottom sheet with a title, a description, an OK label and an optional amount field, all
 * read from fragment arguments when its view is created. onCreateView builds the binding by hand
 * from required child views, fills in the texts and sends clicks on both buttons to onClick.
 * Tapping OK does not close the sheet; it only calls the listener. getAmount and showError then
 * work on the same binding, so they rely on onCreateView having run first.
 */
package wallet.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.callback.InputCallback
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jalletia.resi_wallet.databinding.DialogPayBillBinding
import mu.KotlinLogging
import com.jalletia.resi_wallet.R

class PayBillDialog : BottomSheetDialogFragment(),
    View.OnClickListener {

    val logger = KotlinLogging.logger { }

    lateinit var binding: DialogPayBillBinding
    /**
     * Set by the caller. When it is null, tapping OK has no effect.
     */
    var listener: InputCallback? = null
    /**
     * Filled from the arguments. A value of 0.0 hides the amount field, and getDouble also returns
     * 0.0 when the key is missing.
     */
    var depositAmount = 0.0
    var title: String = ""
    var desc: String = ""
    var okText: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.MyBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val view = inflater.inflate(R.layout.dialog_pay_bill, container, false)

        // Looks up a required child of the inflated layout, failing with the missing view's resource name
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val btnClose = requireChild<ImageButton>(R.id.btn_close)
        // This view is only checked for presence and is not kept in the binding.
        requireChild<LinearLayout>(R.id.dialog_bg)
        val dialogProgressBar = requireChild<FrameLayout>(R.id.dialog_progress_bar)
        val etPaymentAmount = requireChild<EditText>(R.id.etPaymentAmount)
        val layoutInput = requireChild<LinearLayout>(R.id.layout_input)
        val titleView = requireChild<TextView>(R.id.title)
        val tvAmountError = requireChild<TextView>(R.id.tv_amount_error)
        val tvDesc = requireChild<TextView>(R.id.tv_desc)
        val tvOk = requireChild<TextView>(R.id.tv_ok)

        binding = DialogPayBillBinding(
            view as FrameLayout,
            btnClose,
            dialogProgressBar,
            etPaymentAmount,
            layoutInput,
            titleView,
            tvAmountError,
            tvDesc,
            tvOk
        )

        // Without arguments, the fields keep any values the caller assigned directly. With
        // arguments, a missing string key resets that field to "".
        arguments?.let {

            depositAmount = it.getDouble("BUNDLE_ARGS_WALLET_DIALOG_DEPOSIT")
            it.getDouble("BUNDLE_ARGS_WALLET_DIALOG_PENDING_DEPOSIT")
            okText = it.getString("BUNDLE_ARGS_WALLET_DIALOG_OK") ?: ""
            title = it.getString("BUNDLE_ARGS_WALLET_DIALOG_TITLE") ?: ""
            desc = it.getString("BUNDLE_ARGS_WALLET_DIALOG_DESC") ?: ""
            okText = it.getString("BUNDLE_ARGS_WALLET_DIALOG_OK") ?: ""
        }

        binding.title.text = title
        binding.tvDesc.text = desc
        binding.tvOk.text = okText

        // This is an exact comparison, so any nonzero amount such as 0.01 keeps the input visible.
        if (depositAmount == 0.0) {

            binding.layoutInput.visibility = View.GONE
        }

        binding.tvOk.setOnClickListener(this)
        binding.btnClose.setOnClickListener(this)

        return binding.root
    }

    override fun onClick(v: View) {

        when (v) {

            binding.btnClose -> {

                dismiss()
            }
            // The sheet stays open, and the listener receives an empty string rather than the
            // typed amount.
            binding.tvOk -> {

                listener?.onInput("")

            }
        }
    }

    /**
     * Parses the field text, so "12.5" gives 12.5F. Blank or non-numeric text throws, is logged
     * and yields 0F. Reading binding before onCreateView has set it also ends up in the catch and
     * returns 0F.
     */
    fun getAmount(): Float {

        return try {

            binding.etPaymentAmount.text.toString().toFloat()

        } catch (e: Exception) {

            logger.error("Amount String is not a float", e)
            0F
        }
    }

    /**
     * Makes the error line visible with the given text. Nothing in this class hides it again.
     */
    fun showError(error: String) {

        binding.tvAmountError.let {

            it.visibility = View.VISIBLE
            it.text = error
        }
    }
}
