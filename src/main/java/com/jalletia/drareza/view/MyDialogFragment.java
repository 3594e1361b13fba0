/*
 * A generic message dialog. Title, message, cancelability and button texts go into the fragment
 * arguments through newInstance, and click listeners are set afterwards through setters.
 * onCreateDialog reads both to build an AlertDialog. A button is added only when its text is
 * non-null.
 */
package com.jalletia.drareza.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

/**
 * A message with up to three buttons (positive, neutral, negative); a button whose text is null is
 * left out, and one without a listener just closes the dialog.
 */
public class MyDialogFragment extends DialogFragment {
    /**
     * Listeners live in fields, not in the arguments, so they must be set before the dialog is
     * created and are lost if the system recreates the fragment. A button whose listener is null
     * then just closes the dialog.
     */
    private DialogInterface.OnClickListener okClickListener;
    private DialogInterface.OnClickListener noClickListener;
    private DialogInterface.OnClickListener cancelClickListener;

    /**
     * Any button text may be null to leave that button out; for example, passing only a positive
     * text gives a one-button dialog.
     */
    public static MyDialogFragment newInstance(String title, String msg, boolean isCancelable,
                                               String positiveButtonText, String neutralButtonText,
                                               String negativeButtonText) {
        MyDialogFragment fragment = new MyDialogFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("msg", msg);
        args.putBoolean("cancelable", isCancelable);
        args.putString("positive", positiveButtonText);
        args.putString("neutral", neutralButtonText);
        args.putString("negative", negativeButtonText);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Pairs with the positive button.
     */
    public void setOkClickListener(DialogInterface.OnClickListener listener) {
        okClickListener = listener;
    }

    /**
     * Pairs with the neutral button, not the negative one.
     */
    public void setNoClickListener(DialogInterface.OnClickListener listener) {
        noClickListener = listener;
    }

    /**
     * Pairs with the negative button.
     */
    public void setCancelClickListener(DialogInterface.OnClickListener listener) {
        cancelClickListener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Throws if the fragment was not made through newInstance, because requireArguments needs
        // a bundle.
        Bundle args = requireArguments();
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext())
                .setTitle(args.getString("title"))
                .setMessage(args.getString("msg"))
                .setCancelable(args.getBoolean("cancelable"));
        // Each button is added only when its text exists; with the texts "OK", null and "Cancel",
        // the dialog shows positive and negative buttons only.
        if (args.getString("positive") != null) builder.setPositiveButton(args.getString("positive"), okClickListener);
        if (args.getString("neutral") != null) builder.setNeutralButton(args.getString("neutral"), noClickListener);
        if (args.getString("negative") != null) builder.setNegativeButton(args.getString("negative"), cancelClickListener);
        return builder.create();
    }
}
