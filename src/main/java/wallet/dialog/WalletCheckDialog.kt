/*
 * Shows a bottom sheet for a wallet step with a close button, an OK button and an optional
 * check-availability action, and reports the user's choice to a WalletCheckListener held by the
 * constructor. Factory.newInstance packs the texts and the flag into fragment arguments.
 * onCreateView reads them back, builds the binding by hand and sends clicks on all three buttons
 * to onClick. The arguments survive recreation but the listener does not, so onCreate closes any
 * restored instance. OK and check-availability each dismiss the sheet and then call the matching
 * listener method.
 */
package wallet.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.viewbinding.ViewBindings
import com.jalletia.resi_booking.databinding.DialogWalletCheckBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import listener.WalletCheckListener
import com.jalletia.resi_wallet.R

/**
 * The listener lives only in this object, so it is lost whenever the framework rebuilds the
 * fragment.
 */
class WalletCheckDialog(val listener: WalletCheckListener) : BottomSheetDialogFragment(), View.OnClickListener {

    /** The system recreates a shown sheet through this; the listener is gone, so onCreate closes it. */
    constructor() : this(object : WalletCheckListener {
        override fun onOk() {}
        override fun onCheckAvailability() {}
    })

    lateinit var binding: DialogWalletCheckBinding

    var title: String = ""
    var desc: String = ""
    var okText: String = ""
    var showCheckAvailability: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A non-null state means the framework rebuilt this sheet through the no-argument
        // constructor, for example after a configuration change. setStyle still runs afterwards on
        // both paths.
        if (savedInstanceState != null) dismiss()
        setStyle(STYLE_NORMAL, R.style.MyBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val view = inflater.inflate(R.layout.dialog_wallet_check, container, false)

        // Looks up a required child of the inflated layout, failing with the missing view's resource name
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val btnClose = requireChild<ImageButton>(R.id.btn_close)
        val dialogBg = requireChild<LinearLayout>(R.id.dialog_bg)
        val titleView = requireChild<TextView>(R.id.title)
        val tvCheckAvailability = requireChild<TextView>(R.id.tv_check_availability)
        val tvDesc = requireChild<TextView>(R.id.tv_desc)
        val tvOk = requireChild<TextView>(R.id.tv_ok)

        binding = DialogWalletCheckBinding(
            view as FrameLayout,
            btnClose,
            dialogBg,
            titleView,
            tvCheckAvailability,
            tvDesc,
            tvOk
        )

        // These keys must match the ones Factory.newInstance writes. getBoolean returns false for
        // a missing key, so the check-availability button stays hidden unless the flag was set to
        // true.
        arguments?.let {

            title = it.getString("BUNDLE_ARGS_WALLET_DIALOG_TITLE") ?: ""
            desc = it.getString("BUNDLE_ARGS_WALLET_DIALOG_DESC") ?: ""
            okText = it.getString("BUNDLE_ARGS_WALLET_DIALOG_OK") ?: ""
            showCheckAvailability = it.getBoolean("BUNDLE_ARGS_WALLET_DIALOG_SHOW_CHECK_AVAILABILITY_BTN")
        }

        if (showCheckAvailability) {

            binding.tvCheckAvailability.visibility = View.VISIBLE

        } else {

            binding.tvCheckAvailability.visibility = View.GONE
        }

        binding.title.text = title
        binding.tvDesc.text = desc
        binding.tvOk.text = okText

        binding.btnClose.setOnClickListener(this)
        binding.tvOk.setOnClickListener(this)
        binding.tvCheckAvailability.setOnClickListener(this)

        return binding.root
    }

    override fun onClick(v: View) {

        when (v) {

            binding.btnClose -> {

                dismiss()
            }

            // dismiss is called first, so the sheet is already closing when onOk runs.
            binding.tvOk -> {

                dismiss()
                listener.onOk()
            }

            // This branch is reachable only while the button is visible, which means only when
            // showCheckAvailability was true.
            binding.tvCheckAvailability -> {

                dismiss()
                listener.onCheckAvailability()
            }
        }
    }


    companion object Factory {
        /**
         * Builds the dialog with its listener and stores the texts and the flag as arguments,
         * which onCreateView reads back under the same keys. okDesc becomes the label of the OK
         * button. Only the arguments are restored if the fragment is recreated.
         */
        fun newInstance(
            title: String,
            desc: String,
            okDesc: String,
            listener: WalletCheckListener,
            showCheckAvailabilityBtn: Boolean
        ): WalletCheckDialog {
            val dialog = WalletCheckDialog(listener)
            dialog.arguments = bundleOf(
                "BUNDLE_ARGS_WALLET_DIALOG_TITLE" to title,
                "BUNDLE_ARGS_WALLET_DIALOG_DESC" to desc,
                "BUNDLE_ARGS_WALLET_DIALOG_OK" to okDesc,
                "BUNDLE_ARGS_WALLET_DIALOG_SHOW_CHECK_AVAILABILITY_BTN" to showCheckAvailabilityBtn
            )
            return dialog
        }
    }
}
