/*
 * Shows a bottom sheet with a title, a description, an image loaded from a URI and an amount
 * field, all taken from fragment arguments when the view is created. onCreateView builds the
 * binding by hand from required children, fills in the views and sends clicks on OK and close to
 * onClick. Tapping OK only calls the listener and leaves the sheet open. getAmount reads the typed
 * amount from the same binding afterwards.
 */
package wallet.dialog

import android.net.Uri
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
import com.jalletia.sphlib.view.CustomAspectImageView
import com.jalletia.resi_wallet.databinding.DialogWalletTopUpBinding
import mu.KotlinLogging
import com.jalletia.resi_wallet.R

class WalletTopUpDialog : BottomSheetDialogFragment(),
    View.OnClickListener {

    val logger = KotlinLogging.logger { }

    lateinit var binding: DialogWalletTopUpBinding
    /**
     * Set by the caller. When it is null, tapping OK has no effect.
     */
    var listener: InputCallback? = null
    var title: String = ""
    var desc: String = ""
    var okText: String = ""
    /**
     * Stays null when the URI key is absent, and in that case null is passed to the image view.
     */
    var imageUri: Uri? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.MyBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val view = inflater.inflate(R.layout.dialog_wallet_top_up, container, false)

        // Looks up a required child of the inflated layout, failing with the missing view's resource name
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val btnClose = requireChild<ImageButton>(R.id.btn_close)
        // These three views are only checked for presence and are not kept in the binding.
        requireChild<LinearLayout>(R.id.dialog_bg)
        requireChild<FrameLayout>(R.id.dialog_progress_bar)
        val etPaymentAmount = requireChild<EditText>(R.id.etPaymentAmount)
        val imgSs = requireChild<CustomAspectImageView>(R.id.img_ss)
        val titleView = requireChild<TextView>(R.id.title)
        val tvAmountError = requireChild<TextView>(R.id.tv_amount_error)
        val tvDesc = requireChild<TextView>(R.id.tv_desc)
        requireChild<TextView>(R.id.tv_et_title)
        val tvOk = requireChild<TextView>(R.id.tv_ok)

        binding = DialogWalletTopUpBinding(
            view as FrameLayout,
            btnClose,
            etPaymentAmount,
            imgSs,
            titleView,
            tvAmountError,
            tvDesc,
            tvOk
        )

        // Without arguments, the fields keep any values the caller assigned directly. With
        // arguments, a missing string key resets title, desc or okText to "".
        arguments?.let {

            title = it.getString("BUNDLE_ARGS_WALLET_DIALOG_TITLE") ?: ""
            desc = it.getString("BUNDLE_ARGS_WALLET_DIALOG_DESC") ?: ""
            imageUri = it.getString("BUNDLE_ARGS_WALLET_DIALOG_IMG_URI")?.let { uri -> Uri.parse(uri) }
            okText = it.getString("BUNDLE_ARGS_WALLET_DIALOG_OK") ?: ""
        }

        binding.title.text = title
        binding.tvDesc.text = desc
        binding.imgSs.setImageURI(imageUri)
        binding.tvOk.text = okText

        binding.tvOk.setOnClickListener(this)
        binding.btnClose.setOnClickListener(this)

        return binding.root
    }

    override fun onClick(v: View) {

        when (v) {

            binding.btnClose -> {

                dismiss()
            }
            // The listener receives an empty string rather than the amount, and the sheet does not
            // dismiss itself here.
            binding.tvOk -> {

                listener?.onInput("")

            }
        }
    }

    /**
     * Parses the amount text, so "40" gives 40F. Blank or non-numeric text throws, is logged and
     * yields 0F. A read before onCreateView has set binding is caught the same way.
     */
    fun getAmount(): Float {

        return try {

            binding.etPaymentAmount.text.toString().toFloat()

        } catch (e: Exception) {

            logger.error("Amount String is not a float", e)
            0F
        }
    }
}
