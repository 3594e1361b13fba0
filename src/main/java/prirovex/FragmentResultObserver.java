/*
 * LiveData Observer shared by fragments across the smart-controls, visitor, wallet and residential
 * modules for result values. Each instance holds a Kotlin callback and a kind fixed at
 * construction; onChanged switches on the kind and hands the callback and changed value to a
 * static onResultObserved-style handler of the matching fragment. Every kind goes through a
 * fragment handler, and the kind a caller passes must match its own fragment or the value lands in
 * another screen's handler.
 */
package prirovex;

import androidx.lifecycle.Observer;

import com.jalletia.resi_smart_controls.ui.main.view.NewSmartHomeActivationFragment;
import com.jalletia.resi_smart_controls.ui.main.view.RoutineDetailsFragment;
import com.jalletia.resi_smart_controls.ui.main.view.RoutineDeviceFragment;
import com.jalletia.resi_visitor.ui.main.view.FrequentVisitorDetailsFragment;
import com.jalletia.resi_visitor.ui.main.view.ManageOneTimeInviteFragment;
import com.jalletia.resi_visitor.ui.main.view.OneTimeInviteDetailsFragment;
import com.jalletia.resi_visitor.ui.main.view.OneTimeInviteGuestDetailsFragment;
import com.jalletia.resi_wallet.ui.main.view.InvoiceDetailsFragment;
import com.jalletia.residential.ui.main.dialog.NotificationDialogFragment;
import com.jalletia.residential.ui.main.view.KeyCollectionDetailsFragment;
import com.jalletia.residential.ui.main.view.KeyCollectionFragment;
import com.jalletia.residential.ui.main.view.ManageSeasonParkingFragment;
import com.jalletia.residential.ui.main.view.NewKeyCollectionDetailsFragment;
import com.jalletia.residential.ui.main.view.NotificationDetailsFragment;
import com.jalletia.residential.ui.main.view.VisitorPassFragment;

import kotlin.jvm.functions.Function1;

public final class FragmentResultObserver implements Observer {
    /**
     * Routes onChanged: kinds 0 to 15 have named cases and any other value goes to the default.
     */
    public final int kind;
    /**
     * Forwarded unchanged to the chosen handler together with the observed value.
     */
    public final Function1 callback;

    public FragmentResultObserver(Function1 function1, int i) {
        this.kind = i;
        this.callback = function1;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                NewSmartHomeActivationFragment.onResultObserved(this.callback, obj);
                return;
            case 1:
                RoutineDetailsFragment.onResultObserved(this.callback, obj);
                return;
            case 2:
                RoutineDeviceFragment.onResultObserved(this.callback, obj);
                return;
            // FrequentVisitorDetailsFragment takes kinds 3 and 4, one for each of its result
            // handlers.
            case 3:
                FrequentVisitorDetailsFragment.onResultObserved(this.callback, obj);
                return;
            case 4:
                FrequentVisitorDetailsFragment.onSecondResultObserved(this.callback, obj);
                return;
            case 5:
                ManageOneTimeInviteFragment.onResultObserved(this.callback, obj);
                return;
            case 6:
                OneTimeInviteDetailsFragment.onResultObserved(this.callback, obj);
                return;
            case 7:
                OneTimeInviteGuestDetailsFragment.onResultObserved(this.callback, obj);
                return;
            case 8:
                InvoiceDetailsFragment.onResultObserved(this.callback, obj);
                return;
            case 9:
                NotificationDialogFragment.onResultObserved(this.callback, obj);
                return;
            case 10:
                KeyCollectionDetailsFragment.onResultObserved(this.callback, obj);
                return;
            case 11:
                KeyCollectionFragment.onResultObserved(this.callback, obj);
                return;
            // ManageSeasonParkingFragment takes kinds 12 and 13 for its two result handlers.
            case 12:
                ManageSeasonParkingFragment.onResultObserved(this.callback, obj);
                return;
            case 13:
                ManageSeasonParkingFragment.onSecondResultObserved(this.callback, obj);
                return;
            case 14:
                NewKeyCollectionDetailsFragment.onResultObserved(this.callback, obj);
                return;
            case 15:
                NotificationDetailsFragment.onResultObserved(this.callback, obj);
                return;
            // Kind 16 and any number outside 0 to 15 reach VisitorPassFragment's handler.
            default:
                VisitorPassFragment.onResultObserved(this.callback, obj);
                return;
        }
    }
}
