/*
 * Routes a dialog button click to one of three handlers chosen by the index given at construction,
 * casting the stored target to the type that handler expects.
 */
package com.jalletia.drareza;

import android.content.DialogInterface;

import com.jalletia.resi_visitor.ui.main.view.ManageOneTimeInviteFragment;
import com.journeyapps.barcodescanner.b_2;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int index;
    public final Object target;

    public DialogClickListener(Object obj, int i) {
        this.index = i;
        this.target = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.index) {
            case 0:
                DrarezaAutoAssociateDevice.dismissAndRun((Runnable)this.target, dialogInterface, i);
                return;
            case 1:
                ManageOneTimeInviteFragment.onImagePickerChoice((ManageOneTimeInviteFragment)this.target, dialogInterface, i);
                return;
            // Any index other than 0 or 1 lands here, so the target must then be a b_2 or the cast
            // throws.
            default:
                b_2 scanner = (b_2)this.target;
                int ignored = b_2.o;
                scanner.c();
                return;
        }
    }
}
