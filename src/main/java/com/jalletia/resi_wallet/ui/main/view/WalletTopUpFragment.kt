/*
 * Shows the ways to top up a wallet, lets the user save the PayNow QR code to the gallery, and
 * uploads a payment screenshot with an amount. On start, initObservers shows the progress bar and
 * calls loadWalletBalance. The wallet result reaches onPaymentMethodsResult, which stores the
 * payment methods in topUpOptionsSource. That source's observer fills the PAY_NOW and
 * TELEGRAPHIC_TRANSFER sections and keeps the decoded QR bitmap that saveQr later writes. The
 * upload button leads to a picked image, then a dialog whose input builds a multipart request. Its
 * result comes back through topUp, and on success the fragment navigates to the submit-payment
 * screen.
 */
package com.jalletia.resi_wallet.ui.main.view

import android.content.ContentResolver
import android.content.ContentValues
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import callback.ImageCallback
import app.callback.InputCallback
import com.jalletia.resi_common.utils.Status
import com.jalletia.resi_wallet.ui.main.viewmodel.WalletTopUpViewModel
import com.jalletia.resi_common.R as CommonR
import dagger.hilt.android.AndroidEntryPoint
import com.jalletia.resi_wallet.databinding.FragmentWalletTopUpBinding
import wallet.dialog.WalletTopUpDialog
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import app.model.DepositSummary
import app.model.DepositTransaction
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import app.permissions.PagedResult
import app.permissions.DateFormatter
import app.permissions.PermissionHelper
import app.permissions.PermissionType
import app.permissions.Resource
import com.jalletia.resi_wallet.R

@AndroidEntryPoint
class WalletTopUpFragment : Hilt_WalletTopUpFragment() {

    /**
     * Created in onCreate and used only on Android versions below R, where saving the QR code
     * first asks for storage permission. saveQr is the action handed over for a granted
     * permission.
     */
    private lateinit var requestPermissionResult: ActivityResultLauncher<Array<String>>
    /**
     * Set by the payment-options observer when a PAY_NOW item carries a QR string. While it is
     * null, saveQr only shows "No QR Code is found".
     */
    private var qrCode: Bitmap? = null
    /**
     * Assigned in viewBindingRoot, so every listener and observer here depends on that method
     * having run first.
     */
    private lateinit var viewBinding: FragmentWalletTopUpBinding

    private val viewModel: WalletTopUpViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration happens in onCreate, so the launcher already exists before any save-QR
        // click can reach launchPermissions.
        requestPermissionResult =
            PermissionHelper.registerPermission(
                this,
                PermissionType.Storage,
                { saveQr() },
                "save QR code"
            )
    }

    override fun onResume() {
        super.onResume()
        showBottomNavBar(false)
        setMenuBar()
    }

    override fun viewBindingRoot(parent: ViewGroup?): View {
        viewBinding = FragmentWalletTopUpBinding.inflate(layoutInflater, parent, false)
        return viewBinding.root
    }

    override fun initListeners() {
        // The root is a refresh layout: a pull reloads the wallet data. Both result handlers clear
        // the refreshing indicator whatever the outcome.
        viewBinding.root.setOnRefreshListener { refreshData() }
        // The fragment itself is the click listener for every clickable view here, and onClick
        // tells them apart by identity.
        viewBinding.btnUpload.setOnClickListener(this)
        viewBinding.btnSaveQr.setOnClickListener(this)
    }

    override fun initObservers() {
        // A null list changes nothing. Items whose type is neither PAY_NOW nor
        // TELEGRAPHIC_TRANSFER are skipped. If two items share a type, the later item's values
        // overwrite the earlier item's text.
        viewModel.topUpOptionsSource.observe(viewLifecycleOwner) {
            if (it != null) {
                for (item in it) {
                    if (item.type == "PAY_NOW") {
                        viewBinding.tvMethodPaynow.text = item.name

                        // A missing or empty QR string hides the QR block but leaves the qrCode
                        // field as it was.
                        if (item.qrCode.isNullOrEmpty()) {
                            viewBinding.layoutQrCode.visibility = View.GONE
                        } else {
                            // The decoded bitmap is kept in the field as well as shown, because
                            // saveQr writes that same bitmap.
                            qrCode = DateFormatter.stringToBitmap(item.qrCode)
                            viewBinding.imgQrCode.setImageBitmap(qrCode)
                        }

                        // Each detail row goes through setViewData, so a method without an account
                        // number simply loses that row.
                        setViewData(
                            viewBinding.tvAccountNo,
                            viewBinding.layoutAccountNo,
                            item.accountNo
                        )

                        viewBinding.layoutPaynow.visibility = View.VISIBLE
                    } else if (item.type == "TELEGRAPHIC_TRANSFER") {
                        viewBinding.tvMethodBankTransfer.text = item.name

                        setViewData(
                            viewBinding.tvPayee,
                            viewBinding.layoutPayee,
                            item.bankPayee
                        )

                        setViewData(
                            viewBinding.tvBankName,
                            viewBinding.layoutBankName,
                            item.bankName
                        )

                        setViewData(
                            viewBinding.tvAccountType,
                            viewBinding.layoutAccountType,
                            item.accountType
                        )

                        setViewData(
                            viewBinding.tvBankAccountNo,
                            viewBinding.layoutBankAccountNo,
                            item.accountNo
                        )

                        setViewData(
                            viewBinding.tvSwiftCode,
                            viewBinding.layoutSwiftCode,
                            item.bankSwiftCode
                        )

                        setViewData(
                            viewBinding.tvBankCode,
                            viewBinding.layoutBankCode,
                            item.bankCode
                        )

                        setViewData(
                            viewBinding.tvBankBranchCode,
                            viewBinding.layoutBankBranchCode,
                            item.bankBranchCode
                        )

                        viewBinding.layoutBankTransfer.visibility = View.VISIBLE
                    }
                }

                // The count is of items, not of distinct types. For example, [PAY_NOW,
                // TELEGRAPHIC_TRANSFER] gives 2, so both headers become tappable toggles marked
                // with a down chevron. A list holding only PAY_NOW takes the else branch instead.
                if (it.size > 1) {
                    viewBinding.tvMethodPaynow.setOnClickListener(this)
                    viewBinding.tvMethodBankTransfer.setOnClickListener(this)
                    viewBinding.tvMethodPaynow.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        CommonR.drawable.system_chevron_down_22x22_4x,
                        0
                    )
                    viewBinding.tvMethodBankTransfer.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        CommonR.drawable.system_chevron_down_22x22_4x,
                        0
                    )
                } else {
                    // With one method, or none, both bodies are shown open, the chevrons are
                    // removed, and the headers get no click listener here, so nothing can be
                    // collapsed.
                    viewBinding.layoutMethodPaynow.visibility = View.VISIBLE
                    viewBinding.layoutMethodBankTransfer.visibility = View.VISIBLE
                    viewBinding.tvMethodPaynow.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    viewBinding.tvMethodBankTransfer.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        0,
                        0
                    )
                }
            }
        }

        // Each wallet emission, from the first load or a pull-to-refresh, is parsed for payment
        // methods.
        viewModel.wallet.observe(viewLifecycleOwner) {
            onPaymentMethodsResult(it)
        }

        // Emits after a screenshot submission started from the top-up dialog.
        viewModel.topUp.observe(viewLifecycleOwner) {
            onSubmitPaymentResult(it)
        }

        // The cheque section is only ever made visible here. Without the flag it keeps the
        // visibility it has in the layout.
        if (viewModel.config.chequeEnabled) {
            viewBinding.layoutCheque.visibility = View.VISIBLE
        }

        // onPaymentMethodsResult hides this progress bar again once the load answers.
        showProgressBar(true)
        viewModel.loadWalletBalance()
    }

    override fun onClick(view: View?) {
        if (view === viewBinding.tvMethodPaynow) {
            // A tap flips the body's visibility, and the chevron follows it: down when closed, up
            // when open.
            if (viewBinding.layoutMethodPaynow.visibility == View.VISIBLE) {
                viewBinding.layoutMethodPaynow.visibility = View.GONE
                viewBinding.tvMethodPaynow.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    CommonR.drawable.system_chevron_down_22x22_4x,
                    0
                )
            } else {
                viewBinding.layoutMethodPaynow.visibility = View.VISIBLE
                viewBinding.tvMethodPaynow.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    CommonR.drawable.system_chevron_up_22x22_4x,
                    0
                )
            }
        } else if (view === viewBinding.tvMethodBankTransfer) {
            if (viewBinding.layoutMethodBankTransfer.visibility == View.VISIBLE) {
                viewBinding.layoutMethodBankTransfer.visibility = View.GONE
                viewBinding.tvMethodBankTransfer.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    CommonR.drawable.system_chevron_down_22x22_4x,
                    0
                )
            } else {
                viewBinding.layoutMethodBankTransfer.visibility = View.VISIBLE
                viewBinding.tvMethodBankTransfer.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    CommonR.drawable.system_chevron_up_22x22_4x,
                    0
                )
            }
        } else if (view === viewBinding.btnUpload) {
            // The picked image goes straight into the top-up dialog, which sends it on.
            launchGallery(object : ImageCallback {
                override fun onImageReady(imgFile: File, imgUri: Uri) {
                    showTopUp(imgFile, imgUri)
                }
            }, false)
        } else if (view === viewBinding.btnSaveQr) {
            // From Android 11 (R) on, the save runs without a permission request. Below that, the
            // storage permission is asked for first, and saveQr runs once it is granted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                saveQr()
            } else {
                PermissionHelper.launchPermissions(requestPermissionResult, PermissionType.Storage)
            }
        }
    }

    /**
     * Hides the row when the value is null or empty, and otherwise sets the text. It never makes a
     * row visible again, so a row hidden by an earlier empty value stays hidden after a later
     * non-empty one.
     */
    private fun setViewData(
        txvData: TextView,
        layoutValue: LinearLayout,
        value: String?
    ) {
        if (value.isNullOrEmpty()) {
            layoutValue.visibility = View.GONE
        } else {
            txvData.text = value
        }
    }

    private fun refreshData() {
        viewModel.loadWalletBalance()
    }

    /**
     * Clears both loading indicators before looking at the status, so they stop on failure too. On
     * success, data must be a PagedResult whose entity is a DepositSummary. Writing its
     * paymentMethods into topUpOptionsSource fires the observer that builds the sections. On any
     * other status the code and message go to showErrorMessage, and the message must be non-null.
     */
    private fun onPaymentMethodsResult(result: Resource<*>) {
        showProgressBar(false)
        viewBinding.root.isRefreshing = false
        when (result.status) {
            Status.SUCCESS -> {
                val res = result.data!! as PagedResult<*>
                val data = (res.entity as DepositSummary)
                viewModel.topUpOptionsSource.value = data.paymentMethods
            }
            else -> showErrorMessage(result.code, message = result.message!!)
        }
    }

    /**
     * On success the entity must be a DepositTransaction. Its id is passed under
     * BUNDLE_ARGS_TRANSACTION_ID to the submit-payment destination.
     */
    private fun onSubmitPaymentResult(result: Resource<*>) {
        showProgressBar(false)
        viewBinding.root.isRefreshing = false
        when (result.status) {
            Status.SUCCESS -> {
                val res = result.data!! as PagedResult<*>
                val data = (res.entity as DepositTransaction)

                val args = bundleOf("BUNDLE_ARGS_TRANSACTION_ID" to data.id)

                findNavController().navigate(R.id.action_submit_payment, args)
            }
            else -> showErrorMessage(result.code, message = result.message!!)
        }
    }

    /**
     * Writes qrCode as a JPEG at quality 100 into the shared Pictures folder and reports the
     * outcome in a snackbar. Before that, the PayNow observer must have decoded a bitmap.
     */
    fun saveQr() {
        var fos: OutputStream? = null

        qrCode?.apply {
            val resolver: ContentResolver? = requireContext().contentResolver
            // The file is named after the config name. For example, a name of Home gives
            // "Home-qr-code.jpg".
            val filename = "${viewModel.config.name}-qr-code${".jpg"}"
            // From Android 10 (Q) on, the image is inserted through MediaStore with a relative
            // Pictures path. If insert returns null, fos stays null and the failure message is
            // shown.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                resolver?.also { ctR ->
                    val contentValues = ContentValues().apply {
                        put(MediaStore.MediaColumns.DISPLAY_NAME, filename)
                        put(MediaStore.MediaColumns.MIME_TYPE, "image/jpg")
                        put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                    }
                    val imageUri: Uri? =
                        ctR.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                    fos = imageUri?.let { ctR.openOutputStream(it) }
                }
            } else {
                // Below Q the file is written directly into the public Pictures directory. If the
                // stream cannot be opened, fos becomes null and the failure message is shown.
                val imageDir =
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                val image = File(imageDir, filename)
                fos = try {
                    FileOutputStream(image)
                } catch (err: Exception) {
                    null
                }
            }

            // use closes the stream either way. The save counts as done when compress reports
            // success. A null fos leaves isSaved null, which shows the failure message.
            val isSaved = fos?.use {
                try {
                    compress(Bitmap.CompressFormat.JPEG, 100, it)
                } catch (err: Exception) {
                    false
                }
            }

            // isSaved is a nullable Boolean, so only an explicit true counts as success.
            if (isSaved == true) {
                showSnackBar("QR Code saved to Gallery")
            } else {
                showSnackBar("QR Code failed to save")
            }
        } ?: showSnackBar("No QR Code is found")
    }

    /**
     * Opens WalletTopUpDialog with a title, description, the picked image's URI and an OK label.
     * It attaches a listener that checks the amount and then submits the screenshot.
     */
    fun showTopUp(imgFile: File, imgUri: Uri) {
        WalletTopUpDialog().apply {
            arguments = bundleOf(
                "BUNDLE_ARGS_WALLET_DIALOG_TITLE" to this@WalletTopUpFragment.getString(R.string.wallet_submit_payment),
                "BUNDLE_ARGS_WALLET_DIALOG_DESC" to this@WalletTopUpFragment.getString(R.string.wallet_screenshot),
                "BUNDLE_ARGS_WALLET_DIALOG_IMG_URI" to imgUri.toString(),
                "BUNDLE_ARGS_WALLET_DIALOG_OK" to this@WalletTopUpFragment.getString(R.string.wallet_submit_btn)
            )

            listener = object : InputCallback {
                override fun onInput(text: String) {
                    // An amount of exactly 0 shows the amount error and returns without
                    // dismissing, so the user can correct it in the same dialog.
                    if (this@apply.getAmount() == 0f) {
                        this@apply.binding.tvAmountError.visibility = View.VISIBLE
                        this@apply.binding.tvAmountError.text =
                            this@apply.getString(R.string.transaction_amount_error)
                    } else {
                        this@WalletTopUpFragment.showProgressBar(true)
                        // The type comes from the name of the file sent (the host's copy, named
                        // by the picked image's type): a gallery's address has no extension.
                        val type = DateFormatter.getMimeType(Uri.fromFile(imgFile))
                        val imgType = type!!.toMediaType()
                        val reqFile = imgFile.asRequestBody(imgType)

                        // Builds a form with three parts: the amount as Float text (25.5f becomes
                        // "25.5"), the fixed payment type PAY_NOW, and the image under
                        // uploadfiles.
                        val imgPart = MultipartBody.Builder().run {
                            setType(MultipartBody.FORM)
                            addFormDataPart("transactionAmount", getAmount().toString())
                            addFormDataPart("paymentType", "PAY_NOW")
                            addFormDataPart("uploadfiles", imgFile.name, reqFile)
                            build()
                        }

                        // The call goes through the view model's handleCall into topUp, so its
                        // answer arrives in onSubmitPaymentResult, which navigates on success.
                        this@WalletTopUpFragment.viewModel.run {
                            // Without a session nothing is sent. The dialog is still dismissed,
                            // and the progress bar shown above is hidden again.
                            sessionStore.getSession()?.also { session ->
                                handleCall(
                                    topUp,
                                    apiService.searchDepositTransactions(
                                        config.condoId,
                                        session.unit?.id!!,
                                        session.authentication.id,
                                        imgPart
                                    )
                                )
                            } ?: this@WalletTopUpFragment.showProgressBar(false)
                        }
                        // Dismissal follows any non-zero amount, whether or not a session was
                        // found.
                        dismiss()
                    }

                }
            }
            // Shown on the activity's fragment manager with an empty tag.
            show(this@WalletTopUpFragment.requireActivity().supportFragmentManager, "")
        }
    }
}
