/*
 * LiveData Observer shared by fragments in the smart-controls, visitor, wallet and residential
 * modules for their event streams. Each instance keeps a Kotlin callback and a kind number set in
 * the constructor; onChanged switches on the kind to pick one fragment's static
 * onEventObserved-style handler and passes it the callback and the changed value. Unlike the
 * action observer, no kind invokes the callback directly; every kind goes through a fragment
 * handler. Callers must pass the kind matching their own fragment, since a wrong number sends the
 * value to another screen's handler.
 */
package prirovex;

import androidx.lifecycle.Observer;

import com.jalletia.resi_smart_controls.ui.main.view.NewSmartHomeActivationBookingFragment;
import com.jalletia.resi_smart_controls.ui.main.view.RoutineDetailsFragment;
import com.jalletia.resi_smart_controls.ui.main.view.RoutineDeviceFragment;
import com.jalletia.resi_smart_controls.ui.main.view.SmartHomeActivationDetailsFragment;
import com.jalletia.resi_visitor.ui.main.view.FrequentVisitorDetailsFragment;
import com.jalletia.resi_visitor.ui.main.view.ManageOneTimeInviteFragment;
import com.jalletia.resi_visitor.ui.main.view.OneTimeInviteDetailsFragment;
import com.jalletia.resi_visitor.ui.main.view.VisitorListFragment;
import com.jalletia.resi_wallet.ui.main.view.InvoiceDetailsFragment;
import com.jalletia.resi_wallet.ui.main.view.WalletTopUpFragment;
import com.jalletia.residential.ui.base.BaseDashboardFragment;
import com.jalletia.residential.ui.main.view.FeedbackDetailsFragment;
import com.jalletia.residential.ui.main.view.HandbookDocumentsFragment;
import com.jalletia.residential.ui.main.view.KeyCollectionDetailsFragment;
import com.jalletia.residential.ui.main.view.KeyCollectionFragment;
import com.jalletia.residential.ui.main.view.ManageSeasonParkingFragment;
import com.jalletia.residential.ui.main.view.NewKeyCollectionDetailsFragment;
import com.jalletia.residential.ui.main.view.VisitorPassFragment;

import kotlin.jvm.functions.Function1;

public final class FragmentEventObserver implements Observer {
    /**
     * Chooses the handler in onChanged; values 0 to 20 have their own case and everything else
     * uses the default.
     */
    public final int kind;
    /**
     * Never called here directly; it is only forwarded to the selected fragment handler along with
     * the value.
     */
    public final Function1 callback;

    /**
     * Stores both arguments in final fields, so the routing cannot change after the observer is
     * registered.
     */
    public FragmentEventObserver(Function1 function1, int i) {
        this.kind = i;
        this.callback = function1;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                NewSmartHomeActivationBookingFragment.onEventObserved(this.callback, obj);
                return;
            case 1:
                RoutineDetailsFragment.onEventObserved(this.callback, obj);
                return;
            case 2:
                RoutineDeviceFragment.onEventObserved(this.callback, obj);
                return;
            case 3:
                SmartHomeActivationDetailsFragment.onEventObserved(this.callback, obj);
                return;
            // FrequentVisitorDetailsFragment owns three kinds, 4 to 6, each mapped to a separate
            // event handler.
            case 4:
                FrequentVisitorDetailsFragment.onEventObserved(this.callback, obj);
                return;
            case 5:
                FrequentVisitorDetailsFragment.onSecondEventObserved(this.callback, obj);
                return;
            case 6:
                FrequentVisitorDetailsFragment.onThirdEventObserved(this.callback, obj);
                return;
            // ManageOneTimeInviteFragment uses kinds 7 and 8 for its two event handlers.
            case 7:
                ManageOneTimeInviteFragment.onEventObserved(this.callback, obj);
                return;
            case 8:
                ManageOneTimeInviteFragment.onSecondEventObserved(this.callback, obj);
                return;
            case 9:
                OneTimeInviteDetailsFragment.onEventObserved(this.callback, obj);
                return;
            case 10:
                VisitorListFragment.onEventObserved(this.callback, obj);
                return;
            case 11:
                InvoiceDetailsFragment.onEventObserved(this.callback, obj);
                return;
            case 12:
                WalletTopUpFragment.onEventObserved(this.callback, obj);
                return;
            case 13:
                BaseDashboardFragment.onEventObserved(this.callback, obj);
                return;
            case 14:
                FeedbackDetailsFragment.onEventObserved(this.callback, obj);
                return;
            case 15:
                HandbookDocumentsFragment.onEventObserved(this.callback, obj);
                return;
            case 16:
                KeyCollectionDetailsFragment.onEventObserved(this.callback, obj);
                return;
            case 17:
                KeyCollectionFragment.onEventObserved(this.callback, obj);
                return;
            // ManageSeasonParkingFragment uses kinds 18 and 19, one for each of its event
            // handlers.
            case 18:
                ManageSeasonParkingFragment.onEventObserved(this.callback, obj);
                return;
            case 19:
                ManageSeasonParkingFragment.onSecondEventObserved(this.callback, obj);
                return;
            case 20:
                NewKeyCollectionDetailsFragment.onEventObserved(this.callback, obj);
                return;
            // Kind 21 and any number outside 0 to 20, for example -1 or 40, go to
            // VisitorPassFragment.
            default:
                VisitorPassFragment.onEventObserved(this.callback, obj);
                return;
        }
    }
}
