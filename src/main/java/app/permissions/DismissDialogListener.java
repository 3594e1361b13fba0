/*
 * Click handler that closes the given input dialog and then runs a follow-up action; both are
 * supplied at construction and never change.
 */
package app.permissions;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import kotlin.jvm.internal.Intrinsics;
import app.ui.InputDialogFragment;

public final class DismissDialogListener implements View.OnClickListener {
    public final InputDialogFragment dialog;
    public final Runnable onDismiss;

    public DismissDialogListener(InputDialogFragment inputDialogFragment, Runnable runnable) {
        this.dialog = inputDialogFragment;
        this.onDismiss = runnable;
    }

    @Override
    public final void onClick(View view) {
        DialogFragment dialogFragment = this.dialog;
        Runnable runnable = this.onDismiss;
        Intrinsics.checkNotNullParameter(dialogFragment, "$dialog");
        // The dialog is dismissed before onDismiss runs, so the action always executes after the
        // close request.
        dialogFragment.dismiss();
        runnable.run();
    }
}
