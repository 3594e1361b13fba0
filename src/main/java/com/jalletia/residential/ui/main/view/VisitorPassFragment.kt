/*
 * Shows the current unit's visitor QR pass. Setup first fetches the unit's pass validity settings,
 * and only when that succeeds is the pass itself loaded and drawn as a QR bitmap with its expiry
 * time. The edit button opens a dialog that accepts a duration in minutes within the fetched
 * bounds and posts it; that result's observer reloads the pass after the user confirms an alert.
 * Sharing draws the QR layout into a PNG stored through MediaStore and opens a share chooser. The
 * validityDuration field carries the fetched bounds from the settings observer to the edit dialog.
 */
package com.jalletia.residential.ui.main.view

import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import com.google.gson.JsonObject
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.jalletia.resi_common.utils.Status
import com.jalletia.residential.ui.main.viewmodel.VisitorPassViewModel

import com.jalletia.parkplace.R

import dagger.hilt.android.AndroidEntryPoint

import java.text.SimpleDateFormat
import java.util.Date

import dialog.AlertDialogFactory
import databinding.FragmentVisitorPassBinding
import util.QrCodeEncoder
import model.PassDetails as ValidityDuration
import model.VisitorPass
import app.callback.InputCallback
import app.permissions.DisplayUtils
import app.permissions.PermissionHelper
import app.permissions.PermissionType

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class VisitorPassFragment : Hilt_VisitorPassFragment() {

    lateinit var viewBinding: FragmentVisitorPassBinding
    private val viewModel: VisitorPassViewModel by viewModels()

    /**
     * Set only by the pass details success path. While it is null the edit dialog shows "null"
     * bounds, and both bounds fall back to 0, so only an input of 0 passes the range check.
     */
    var validityDuration: ValidityDuration? = null

    /**
     * Registered in onCreate, before the fragment starts, and launched from onClick on devices
     * below Android 11.
     */
    private lateinit var requestPermissionResult: ActivityResultLauncher<Array<String>>

    override fun viewBindingRoot(parent: ViewGroup?): View {
        viewBinding = FragmentVisitorPassBinding.bind(layoutInflater.inflate(R.layout.fragment_visitor_pass, parent, false))
        return viewBinding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The granted callback runs shareQrCode, so the share is reached both from onClick and
        // from the permission result.
        requestPermissionResult = PermissionHelper.registerPermission(
            this,
            PermissionType.Storage,
            { shareQrCode() },
            "save QR code"
        )
    }

    override fun onResume() {
        super.onResume()
        showBottomNavBar(false)
        setMenuBar()
    }

    override fun initListeners() {
        with(viewBinding) {
            btnShare.setOnClickListener(this@VisitorPassFragment)
            btnGenerate.setOnClickListener(this@VisitorPassFragment)
            btnEditValidity.setOnClickListener(this@VisitorPassFragment)
        }
    }

    override fun initObservers() {
        // The progress bar is hidden for every status, not only on success.
        viewModel.visitorPasses.observe(viewLifecycleOwner) { result ->
            showProgressBar(false)
            when (result.status) {
                Status.SUCCESS -> updateQrCode(result.data?.entity)
                else -> showErrorMessage(result.errorCode, message = result.message!!)
            }
        }

        viewModel.passDetails.observe(viewLifecycleOwner) { result ->
            showProgressBar(false)
            when (result.status) {
                Status.SUCCESS -> {
                    validityDuration = result.data?.entity
                    // The duration gets a leading space, so a duration of 30 is passed as " 30
                    // mins".
                    viewBinding.textViewValidityInfo.text = getString(R.string.qr_pass_is_valid_for, " ${result.data?.entity?.duration} mins")
                    // Chained here so the pass is requested only after the validity settings have
                    // loaded.
                    viewModel.loadVisitorPasses()
                }
                else -> showErrorMessage(result.errorCode, message = result.message!!)
            }
        }

        viewModel.visitorPassList.observe(viewLifecycleOwner) { result ->
            showProgressBar(false)
            when (result.status) {
                Status.SUCCESS -> {
                    // Shown after a duration update succeeds. Pressing OK reloads the pass so the
                    // new expiry time is displayed.
                    AlertDialogFactory.createInputDialog(title = getString(R.string.alert),
                        msgBody = "Successfully updated visitor QR valid time duration.",
                        positiveBtnText = getString(R.string.ok),
                        positiveBtnCallback = {
                            viewModel.loadVisitorPasses()
                        }
                    ).show(requireActivity().supportFragmentManager, "")
                }
                else -> showErrorMessage(result.errorCode, message = result.message!!)
            }
        }
        // Observers are registered above before this request, so its result reaches the
        // passDetails observer. A user without a unit sends unit id 0.
        val user = viewModel.sessionStore.getUser()!!
        viewModel.execute(viewModel.passDetails, viewModel.userApiService.getVisitorPassValidity(viewModel.config.condoId, user.unit?.id ?: 0L))
    }

    private fun showEditTimingDialog() {
        // With a minimum of 15 and a maximum of 120 the body reads "15 - 120 mins".
        var message = "${validityDuration?.minimumDuration} - ${validityDuration?.maximumDuration} mins"
        val dialog = AlertDialogFactory.createInputDialog(title = "Edit Timing", msgBody = message, inputText = validityDuration?.duration.toString(), positiveBtnText = getString(R.string.confirm), negativeBtnText = getString(R.string.cancel))
        dialog.inputCallback = InputCallback { data ->
            val duration = data.toLongOrNull()
            // Bounds are inclusive. With 15 to 120, "15" and "120" are sent, while "121", "abc" or
            // an empty input show the error and leave the dialog open.
            if (duration != null && duration <= (validityDuration?.maximumDuration ?: 0L) && duration >= (validityDuration?.minimumDuration ?: 0L)) {
                val body = JsonObject()
                // Sends a body such as {"duration": 45}.
                body.addProperty("duration", duration)
                val user = viewModel.sessionStore.getUser()!!
                viewModel.execute(viewModel.visitorPassList, viewModel.userApiService.updateVisitorPassValidity(viewModel.config.condoId, user.unit?.id ?: 0L, body))
                dialog.dismiss()
                DisplayUtils.refreshDisplay(requireActivity())
            } else {
                dialog.showError("Please set a duration that that ranges from ${validityDuration?.minimumDuration} - ${validityDuration?.maximumDuration} mins")
            }
        }
        dialog.show(requireActivity().supportFragmentManager, "")
    }

    override fun onClick(v: View?) {
        if (v == viewBinding.btnShare) {
            // On Android 11 and later the share runs directly. Below that, the storage permission
            // is requested first and the callback registered in onCreate runs the share.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                shareQrCode()
            } else {
                PermissionHelper.launchPermissions(requestPermissionResult, PermissionType.Storage)
            }
        } else if (v == viewBinding.btnGenerate) {
            viewModel.loadVisitorPasses()
        } else if (v == viewBinding.btnEditValidity) {
            showEditTimingDialog()
        } else {
            // Clicks on any other view go to the base handler.
            super.onClick(v)
        }
    }

    private fun updateQrCode(visitorPass: VisitorPass?) {
        val encoder = QrCodeEncoder()
        val qrCodeContent = visitorPass?.qrCode
        // The target size is the image view's current width and height. Any exception from
        // encoding yields a null bitmap.
        val qrCode: Bitmap? = try {
            encoder.encode(
                content = qrCodeContent,
                barcodeFormat = BarcodeFormat.QR_CODE,
                desiredWidth = viewBinding.imageViewQrCode.width,
                desiredHeight = viewBinding.imageViewQrCode.height,
                hints = mapOf(
                    EncodeHintType.MARGIN to 0,
                    EncodeHintType.ERROR_CORRECTION to ErrorCorrectionLevel.L
                )
            )
        } catch (e: Exception) {
            logger.error(e) { "updateQrCodeDisplay: Failed to encode QR code." }
            null
        }
        if (qrCode != null) {
            viewBinding.imageViewQrCode.setImageBitmap(qrCode)
            viewBinding.layoutQrCode.visibility = View.VISIBLE
        } else {
            // INVISIBLE keeps the layout's space, so the screen does not shift when encoding
            // fails.
            viewBinding.layoutQrCode.visibility = View.INVISIBLE
        }
        // validTo is read as epoch milliseconds by Date. A missing pass gives 0, which formats as
        // the epoch start in the device time zone.
        val validTo = visitorPass?.validTo ?: 0L
        viewBinding.textViewValidity.text = getString(R.string.qr_pass_validity, try {
            // A 12-hour clock in the default locale, so 14:05 shows as "02:05 PM".
            val dateFormat = SimpleDateFormat("hh:mm a")
            dateFormat.format(Date(validTo))
        } catch (e: Exception) {
            ""
        })
    }

    // Saves the QR code layout as a PNG image in MediaStore and opens a share chooser for it.
    private fun shareQrCode() {
        // Runs in the fragment's lifecycle scope, so the work is cancelled when the fragment is
        // destroyed.
        lifecycleScope.launch {
            try {
                val context = requireContext()

                val contentResolver = context.contentResolver

                // Insert into MediaStore
                val contentValues = ContentValues()
                contentValues.put(MediaStore.MediaColumns.TITLE, getString(R.string.qr_pass_visitor))
                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/png") // image type
                // Creates an empty image row and returns its content uri. A null result reaches
                // the throw in the else branch below.
                val uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)

                if (uri != null) {
                    logger.debug { "Visitor pass: $uri" }
                    // Render the QR code layout into the inserted image
                    val view = viewBinding.layoutQrCode
                    // The bitmap has the laid-out size of layoutQrCode. Drawing stays on the main
                    // thread, where views are drawn, and only the compress step moves to IO.
                    val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(bitmap)
                    view.draw(canvas)
                    withContext(Dispatchers.IO) {
                        // The output stream is opened and written on the IO dispatcher so that
                        // disk work stays off the main thread.
                        val cr = contentResolver.openOutputStream(uri)
                        // Close stream when writing ends
                        cr.use {
                            // PNG is lossless, so the quality value of 100 has no effect. A failed
                            // write reaches the same log and snackbar path as any other failure.
                            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, cr))
                                throw RuntimeException("Unable to write QR code image for sharing.")
                        }
                    }

                    val intent = Intent(Intent.ACTION_SEND)
                    intent.type = "image/png"
                    // The receiving app is handed the MediaStore uri and reads the stored PNG from
                    // it.
                    intent.putExtra(Intent.EXTRA_STREAM, uri)

                    // Show chooser for sharing
                    startActivity(Intent.createChooser(intent, getString(R.string.qr_pass_visitor)))
                } else {
                    throw RuntimeException("Unable to insert QR code image for sharing.")
                }
            } catch (e: Throwable) {
                // Catches every Throwable, including both RuntimeExceptions thrown above. Each is
                // logged and reported to the user through the same snackbar.
                logger.error(e) { "Error extracting QR code image." }
                val message = getString(R.string.error_share_qr_code)
                showSnackBar(message)
            }
        }
    }
}
