/*
 * A dialog where the resident types an association code. The code is handed to
 * DrarezaAutoAssociateDevice, and its SUCCESS or FAILED result is passed on to the caller's
 * callback. The Cancel button reports CANCELLED with no device.
 */
package com.jalletia.drareza.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.jalletia.drareza.DrarezaAssociateEvent;
import com.jalletia.drareza.DrarezaAutoAssociateDevice;
import com.jalletia.drareza.DrarezaAutoAssociateEvent;
import com.jalletia.drareza.R;
import com.jalletia.drareza.model.TrustedDevice;

/**
 * Manual association, for a device with no installation id to request a code for: the resident
 * types the association code the management gave them, and the device is associated with it as
 * DrarezaAutoAssociateDevice does with a requested code. Reports SUCCESS, FAILED or CANCELLED.
 */
public class DrarezaAssociateDeviceDialog extends DialogFragment {

    /**
     * Receives a single event per button press; trustedDevice is whatever the association reports,
     * and it is null on cancel.
     */
    public interface DrarezaAssociateDeviceCallback {
        void onDrarezaAssociateDeviceEvt(DrarezaAssociateEvent event, TrustedDevice trustedDevice);
    }

    /**
     * Kept only in this field, not in the arguments, so a dialog the system recreates has no
     * callback, and the null checks make its buttons report nothing.
     */
    private DrarezaAssociateDeviceCallback callback;

    public static DrarezaAssociateDeviceDialog newInstance(DrarezaAssociateDeviceCallback callback) {
        DrarezaAssociateDeviceDialog dialog = new DrarezaAssociateDeviceDialog();
        dialog.callback = callback;
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The code field is built in code rather than inflated; its text is trimmed before use, so
        // "  AB12 " is sent as "AB12".
        EditText code = new EditText(requireContext());
        code.setHint(R.string.associate_code_hint);
        // Back presses and taps outside the dialog cannot dismiss it, so only the two buttons
        // close it, and each of them reports an outcome.
        setCancelable(false);
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.associate_title)
                .setMessage(R.string.associate_desc)
                .setView(code)
                .setPositiveButton(R.string.associate_btn, (d, w) ->
                        new DrarezaAutoAssociateDevice((AppCompatActivity) requireActivity(), (event, device) -> {
                            // Maps the auto-association result: SUCCESS stays SUCCESS and any
                            // other event becomes FAILED; the device is passed through unchanged.
                            if (callback != null)
                                callback.onDrarezaAssociateDeviceEvt(event == DrarezaAutoAssociateEvent.SUCCESS
                                        ? DrarezaAssociateEvent.SUCCESS : DrarezaAssociateEvent.FAILED, device);
                        })
                                .associate(code.getText().toString().trim()))
                .setNegativeButton(R.string.associate_cancel, (d, w) -> {
                    // Cancel gives no device, since nothing was associated.
                    if (callback != null)
                        callback.onDrarezaAssociateDeviceEvt(DrarezaAssociateEvent.CANCELLED, null);
                })
                .create();
    }
}
