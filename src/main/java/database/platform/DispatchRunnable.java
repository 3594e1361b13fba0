/*
 * Bundles an integer kind with two untyped operands and, when run, casts the operands to the types
 * that kind expects and performs one action. The actions are relaying a pending value to a
 * completion source, resetting a messaging identity, sending a resident update, navigating after a
 * Bluetooth connection, pushing a device update, filling a password field, or packaging a barcode
 * scan into a result intent. Operands are fixed at construction, so each kind must be paired with
 * operands of the matching types or run() fails with ClassCastException. Any kind outside 0 to 6
 * takes the barcode branch.
 */
package database.platform;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.JsonObject;
import com.google.zxing.ResultMetadataType;
import com.jalletia.resi_profile.ui.main.view.ManageAccountFragment;
import com.jalletia.resi_profile.ui.main.viewmodel.ManageAccountViewModel;
import com.jalletia.resi_smart_controls.ui.main.view.AirconSetupFragment;
import com.jalletia.resi_smart_controls.ui.main.view.ControlDetailsFragment;
import com.jalletia.resi_smart_controls.ui.main.view.DeviceNetworkSettingsFragment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.Objects;

import api.ApiService;
import app.model.resident.ResidentLink;
import appinfo.AppMetadata;
import bundles.BundleBuilder;
import identity.IdentityProvider;
import res.IdRes;
import results.PendingValue;
import scanner.PreviewFrame;
import scanner.ScanResult;
import scanner.SystemConfigEntry;
import app.model.SessionProfile;
import app.model.UnitInfo;
import tasks.CompletionSource;
import ui.binding.DeviceNetworkBinding;
import util.Pair;
import util.ViewBindings;

// Runs one of several small deferred actions, selected by kind.
public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run(): 0 to 6 pick a specific action and any other value runs the
     * barcode branch.
     */
    public final int kind;
    /**
     * Secondary operand whose type depends on kind; for kind 3 it holds the fragment, while first
     * holds the Bluetooth connection.
     */
    public final Object second;
    /**
     * Primary operand, cast per kind to a completion source, fragment, Bluetooth connection or
     * scan callback.
     */
    public final Object first;

    @Override
    public final void run() {
        int k = this.kind;
        // Only the barcode branch uses these: string becomes the saved image path and stays null
        // if no image was written, and n numbers the byte-segment extras.
        String string = null;
        int n = 0;
        switch (k) {
            case 0: {
                TaskRelay.Forwarder.forward((CompletionSource) this.first, (PendingValue) this.second);
                return;
            }
            case 1: {
                CompletionSource completionSource = (CompletionSource) this.first;
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.second;
                com.google.firebase.messaging.a_2 sharedState = FirebaseMessaging.o;
                Objects.requireNonNull(firebaseMessaging);
                // Exceptions from resolving app metadata or resetting the identity provider go to
                // the completion source instead of escaping run(), so the waiting task completes
                // either way, with null on success.
                try {
                    IdentityProvider identityProvider = firebaseMessaging.b;
                    AppMetadata.resolve(firebaseMessaging.a);
                    identityProvider.reset();
                    completionSource.setResult(null);
                    return;
                }
                catch (Exception exception) {
                    completionSource.setException(exception);
                    return;
                }
            }
            case 2: {
                ManageAccountFragment manageAccountFragment = (ManageAccountFragment) this.first;
                Object object = this.second;
                manageAccountFragment.showProgressBar(true);
                final ManageAccountViewModel viewModel = manageAccountFragment.getViewModel();
                final ResidentLink residentLink = (ResidentLink) object;
                Objects.requireNonNull(viewModel);
                final SessionProfile profile = viewModel.sessionStore.currentProfile();
                // The request body carries only the resident link id, which is also passed as a
                // path argument.
                final JsonObject body = new JsonObject();
                body.addProperty("id", Long.valueOf(residentLink.getId()));
                final androidx.lifecycle.t_2 updateResult = viewModel.mutableUpdateResult;
                final ApiService apiService = viewModel.apiService;
                final long userId = viewModel.profileConfig.userId;
                Long unitId = null;
                if (profile != null) {
                    final UnitInfo unitInfo = profile.getUnit();
                    if (unitInfo != null) {
                        unitId = unitInfo.getId();
                    }
                }
                // Without a current profile or its unit, requireNonNull throws
                // NullPointerException here and no update call is made.
                Objects.requireNonNull(unitId);
                viewModel.handleCall(updateResult, apiService.updateResident(userId, unitId, residentLink.getId(), body));
                return;
            }
            case 3: {
                final BluetoothGatt gatt = (BluetoothGatt) this.first;
                final AirconSetupFragment airconSetupFragment = (AirconSetupFragment) this.second;
                // The navigation arguments are the device itself and its reported name, which may
                // be null if the device reports none.
                final Pair[] array = new Pair[2];
                final BluetoothDevice device = gatt.getDevice();
                array[0] = new Pair("BUNDLE_ARGS_BLUETOOTH_DEVICE", (Object)device);
                array[1] = new Pair("BUNDLE_ARGS_BLUETOOTH_DEVICE_NAME", (Object)gatt.getDevice().getName());
                final Bundle bundle = BundleBuilder.build(array);
                ViewBindings.navController(airconSetupFragment).navigate(IdRes.dest_device_network_settings, bundle, null);
                return;
            }
            case 4: {
                final ControlDetailsFragment controlDetailsFragment = (ControlDetailsFragment) this.first;
                final Pair pair = (Pair) this.second;
                // Unlike kind 5, the update payload arrives as the first element of a Pair; the
                // Pair's second element is not read.
                controlDetailsFragment.getViewModel().updateDevice(controlDetailsFragment.bookingId, controlDetailsFragment.smartDeviceId, (JsonObject)pair.first);
                return;
            }
            case 5: {
                final ControlDetailsFragment controlDetailsFragment2 = (ControlDetailsFragment) this.first;
                final JsonObject jsonObject = (JsonObject) this.second;
                // Same update as kind 4, with the JSON payload passed directly.
                controlDetailsFragment2.getViewModel().updateDevice(controlDetailsFragment2.bookingId, controlDetailsFragment2.smartDeviceId, jsonObject);
                return;
            }
            case 6: {
                final DeviceNetworkSettingsFragment deviceNetworkSettingsFragment = (DeviceNetworkSettingsFragment) this.first;
                final String string2 = (String) this.second;
                final DeviceNetworkBinding binding = deviceNetworkSettingsFragment.viewBinding;
                binding.passwordField.setText(string2);
                return;
            }
            default: {
                final com.journeyapps.barcodescanner.b_2.a callback = (com.journeyapps.barcodescanner.b_2.a) this.first;
                final ScanResult scanResult = (ScanResult) this.second;
                final com.journeyapps.barcodescanner.b_2 manager = callback.this$0;
                // A preview image is saved only when this flag on the manager is set; otherwise
                // string stays null and no image path extra is added.
                if (manager.d) {
                    final PreviewFrame frame = scanResult.frame;
                    Objects.requireNonNull(frame);
                    final SystemConfigEntry image = frame.image;
                    // The clip rectangle spans the whole frame, so the full image is compressed to
                    // JPEG at quality 90 before being decoded back to a bitmap.
                    final Rect clipRect = new Rect(0, 0, image.width, image.height);
                    final SystemConfigEntry image2 = frame.image;
                    final YuvImage yuvImage = new YuvImage(image2.data, frame.format, image2.width, image2.height, (int[])null);
                    final ByteArrayOutputStream out = new ByteArrayOutputStream();
                    yuvImage.compressToJpeg(clipRect, 90, out);
                    final byte[] byteArray = out.toByteArray();
                    final BitmapFactory.Options opts = new BitmapFactory.Options();
                    // A sample size of 2 decodes at half width and half height, e.g. a 1280x720
                    // frame becomes 640x360, a quarter of the pixels.
                    opts.inSampleSize = 2;
                    Bitmap rawBitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length, opts);
                    // Frames with nonzero rotation are redrawn rotated by that many degrees; e.g.
                    // 90 turns a 640x360 bitmap into 360x640.
                    if (frame.rotation != 0) {
                        final Matrix m = new Matrix();
                        m.postRotate((float)frame.rotation);
                        rawBitmap = Bitmap.createBitmap(rawBitmap, 0, 0, rawBitmap.getWidth(), rawBitmap.getHeight(), m, false);
                    }
                    try {
                        // The bitmap is written at quality 100 to a uniquely named temp file in
                        // the cache directory of manager.a; on IOException only a warning is
                        // logged, the path stays null and the result is still delivered.
                        final File tempFile = File.createTempFile("barcodeimage", ".jpg", manager.a.getCacheDir());
                        final FileOutputStream out2 = new FileOutputStream(tempFile);
                        rawBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out2);
                        out2.close();
                        string = tempFile.getAbsolutePath();
                    }
                    catch (IOException ex) {
                        Log.w("b", "Unable to create temporary file and store bitmap! " + ex);
                    }
                }
                final Intent intent = new Intent("com.google.zxing.client.android.SCAN");
                intent.addFlags(524288);
                // Text and barcode format are always included; raw bytes only when present and
                // non-empty.
                intent.putExtra("SCAN_RESULT", scanResult.toString());
                intent.putExtra("SCAN_RESULT_FORMAT", scanResult.result.getBarcodeFormat().toString());
                final byte[] rawBytes = scanResult.result.getRawBytes();
                if (rawBytes != null && rawBytes.length > 0) {
                    intent.putExtra("SCAN_RESULT_BYTES", rawBytes);
                }
                // Each metadata extra is added only when its value is present; the UPC/EAN
                // extension is sent as a string and the orientation as an int.
                final Map<ResultMetadataType, Object> resultMetadata = scanResult.result.getResultMetadata();
                if (resultMetadata != null) {
                    if (resultMetadata.containsKey(ResultMetadataType.UPC_EAN_EXTENSION)) {
                        intent.putExtra("SCAN_RESULT_UPC_EAN_EXTENSION", resultMetadata.get(ResultMetadataType.UPC_EAN_EXTENSION).toString());
                    }
                    final Number number = (Number)resultMetadata.get(ResultMetadataType.ORIENTATION);
                    if (number != null) {
                        intent.putExtra("SCAN_RESULT_ORIENTATION", number.intValue());
                    }
                    final String s = (String)resultMetadata.get(ResultMetadataType.ERROR_CORRECTION_LEVEL);
                    if (s != null) {
                        intent.putExtra("SCAN_RESULT_ERROR_CORRECTION_LEVEL", s);
                    }
                    final Iterable iterable = (Iterable)resultMetadata.get(ResultMetadataType.BYTE_SEGMENTS);
                    if (iterable != null) {
                        // Byte segments become numbered extras from 0, e.g. two segments produce
                        // SCAN_RESULT_BYTE_SEGMENTS_0 and SCAN_RESULT_BYTE_SEGMENTS_1.
                        for (final byte[] byteArrayExtra : (Iterable<byte[]>) iterable) {
                            intent.putExtra("SCAN_RESULT_BYTE_SEGMENTS_" + n, byteArrayExtra);
                            ++n;
                        }
                    }
                }
                if (string != null) {
                    intent.putExtra("SCAN_RESULT_IMAGE_PATH", string);
                }
                // The intent is set as the result on manager.a and manager.a() is then called,
                // whether or not an image was saved.
                manager.a.setResult(-1, intent);
                manager.a();
            }
        }
    }
    
    /**
     * General constructor; the caller picks kind and must supply operands whose types match that
     * kind's casts in run().
     */
    public DispatchRunnable(final Object first, final Object second, final int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Shortcut for kind 1 with the order reversed relative to the fields: the messaging instance
     * goes to second and the completion source to first, matching the casts in run().
     */
    public DispatchRunnable(final FirebaseMessaging messaging, final CompletionSource completionSource) {
        this.kind = 1;
        this.second = messaging;
        this.first = completionSource;
    }
}
