/*
 * Runs a camera code scanner and hands the decoded text back to the previous screen. onCreate
 * registers a camera permission request, and initListeners launches it. Only when the permission
 * is granted does the callback build the scanner on the binding's scanner view. Each decode plays
 * a notification sound, stores the text in a view model scoped to the activity, and pops this
 * destination.
 */
package com.jalletia.resi_common.ui.main

import android.media.RingtoneManager
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.budiyev.android.codescanner.CodeScanner
import com.budiyev.android.codescanner.DecodeCallback
import app.permissions.PermissionHelper
import app.permissions.PermissionType
import app.permissions.SessionStore
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentQrScannerBinding
import javax.inject.Inject
import com.jalletia.resi_common.R
import sharedviewmodels.QrScanViewModel

@AndroidEntryPoint
class QrScannerFragment : Hilt_QrScannerFragment() {

    @Inject
    lateinit var sessionStore: SessionStore

    /**
     * This is registered in onCreate because the Activity Result API needs registration before the
     * fragment is started. It is launched later, in initListeners.
     */
    private lateinit var requestPermissionResult: ActivityResultLauncher<Array<String>>

    private lateinit var viewBinding: FragmentQrScannerBinding

    /**
     * Scoped to the activity, so the screen this fragment returns to can read scanResult.
     */
    private val qrViewModel: QrScanViewModel by activityViewModels()

    /**
     * This stays null until the permission callback runs, so onResume and onPause do nothing to
     * the camera before then.
     */
    private var codeScanner: CodeScanner? = null

    override fun viewBindingRoot(group: ViewGroup?): View {
        viewBinding = FragmentQrScannerBinding.inflate(layoutInflater, group, false)
        return viewBinding.root
    }

    override fun initListeners() {

        PermissionHelper.launchPermissions(requestPermissionResult, PermissionType.Camera2)
    }

    override fun initObservers() {
        arguments?.let {
            // If the key is missing or holds null, the label shows an empty string.
            viewBinding.tvQr.text = it.getString("BUNDLE_ARGS_SCAN_QR_TEXT") ?: ""
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The scanner is only created and started once the camera permission is granted
        requestPermissionResult = PermissionHelper.registerPermission(this,
                PermissionType.Camera2,
                {
                    codeScanner = CodeScanner(requireActivity(), viewBinding.scannerView).apply {
                        // The scanner decodes on its own thread: the result is handled on the UI thread.
                        decodeCallback = DecodeCallback { result ->
                            requireActivity().runOnUiThread { processQR(result.text) }
                        }
                    }
                    // The scanner may be built after onResume has already run, so the preview is
                    // started here as well.
                    codeScanner?.startPreview()
                },
                "scan QR codes")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Brings back the bottom bar that onResume hid.
        showBottomNavBar(true)
    }

    override fun onPause() {
        // Frees the camera while paused, and onResume starts the preview again.
        codeScanner?.releaseResources()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        setMenuBar(
            1,
            title = getString(R.string.scan_qr_code),
        )
        showBottomNavBar(false)
        codeScanner?.startPreview()
    }

    fun processQR(it: String) {

        try {
            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION).also {
                RingtoneManager.getRingtone(requireActivity().applicationContext, it)
                    .play()
            }
        } catch (e: Exception) {
            // A sound failure is only logged, and the scan result is still delivered.
            logger.error(e) { "processQR . unable to play sound" }
        }
        // This runs on the UI thread because the decode callback posts it through runOnUiThread,
        // so a plain value assignment works.
        qrViewModel.scanResult.value = (it)
        findNavController().navigateUp()
    }
}
