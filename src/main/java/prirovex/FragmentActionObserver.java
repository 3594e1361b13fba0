/*
 * A single LiveData Observer type shared by many fragments across the smart-controls, visitor,
 * wallet and residential screens. Each instance pairs a Kotlin callback with a kind number fixed
 * at construction. When the observed value changes, onChanged uses the kind to choose a static
 * handler on the owning fragment class and passes it the callback and the new value; that handler
 * decides how the value reaches the callback. The kind numbers callers pass and the cases below
 * must stay in step, because renumbering a case silently routes values to another fragment's
 * handler.
 */
package prirovex;

import androidx.lifecycle.Observer;

import com.jalletia.resi_smart_controls.ui.main.view.NewSmartHomeActivationFragment;
import com.jalletia.resi_smart_controls.ui.main.view.RoutineDetailsFragment;
import com.jalletia.resi_smart_controls.ui.main.view.RoutineDeviceFragment;
import com.jalletia.resi_smart_controls.ui.main.view.SmartHomeActivationDetailsFragment;
import com.jalletia.resi_visitor.ui.main.view.FrequentVisitorDetailsFragment;
import com.jalletia.resi_visitor.ui.main.view.ManageOneTimeInviteFragment;
import com.jalletia.resi_visitor.ui.main.view.OneTimeInviteDetailsFragment;
import com.jalletia.resi_wallet.ui.main.view.InvoiceDetailsFragment;
import com.jalletia.resi_wallet.ui.main.view.TransactionDetailsFragment;
import com.jalletia.residential.ui.base.BaseDashboardFragment;
import com.jalletia.residential.ui.main.dialog.NotificationDialogFragment;
import com.jalletia.residential.ui.main.view.KeyCollectionDetailsFragment;
import com.jalletia.residential.ui.main.view.KeyCollectionFragment;
import com.jalletia.residential.ui.main.view.ManageSeasonParkingFragment;
import com.jalletia.residential.ui.main.view.NewFeedbackFragment;
import com.jalletia.residential.ui.main.view.NewKeyCollectionDetailsFragment;
import com.jalletia.residential.ui.main.view.NotificationDetailsFragment;
import com.jalletia.residential.ui.main.view.VisitorPassFragment;

import kotlin.jvm.functions.Function1;

public final class FragmentActionObserver implements Observer {
    /**
     * Selects the handler in onChanged: 0 to 20 map to named cases and any other value falls to
     * the default.
     */
    public final int kind;
    /**
     * Passed unchanged to the chosen handler, or invoked directly for kind 4.
     */
    public final Function1 callback;

    /**
     * Both fields are final, so an observer keeps its kind and callback for its whole life; a
     * different route needs a new instance.
     */
    public FragmentActionObserver(Function1 function1, int i) {
        this.kind = i;
        this.callback = function1;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                NewSmartHomeActivationFragment.onActionObserved(this.callback, obj);
                return;
            case 1:
                RoutineDetailsFragment.onActionObserved(this.callback, obj);
                return;
            case 2:
                RoutineDeviceFragment.onActionObserved(this.callback, obj);
                return;
            case 3:
                SmartHomeActivationDetailsFragment.onActionObserved(this.callback, obj);
                return;
            // Kind 4 has no fragment handler: the changed value goes straight to the callback with
            // no conversion.
            case 4:
                this.callback.invoke(obj);
                return;
            // FrequentVisitorDetailsFragment owns two kinds, 5 and 6, each routed to a different
            // static handler on that class.
            case 5:
                FrequentVisitorDetailsFragment.onActionObserved(this.callback, obj);
                return;
            case 6:
                FrequentVisitorDetailsFragment.onSecondActionObserved(this.callback, obj);
                return;
            case 7:
                ManageOneTimeInviteFragment.onActionObserved(this.callback, obj);
                return;
            case 8:
                OneTimeInviteDetailsFragment.onActionObserved(this.callback, obj);
                return;
            case 9:
                InvoiceDetailsFragment.onActionObserved(this.callback, obj);
                return;
            case 10:
                TransactionDetailsFragment.onActionObserved(this.callback, obj);
                return;
            case 11:
                BaseDashboardFragment.onActionObserved(this.callback, obj);
                return;
            case 12:
                NotificationDialogFragment.onActionObserved(this.callback, obj);
                return;
            case 13:
                KeyCollectionDetailsFragment.onActionObserved(this.callback, obj);
                return;
            case 14:
                KeyCollectionFragment.onActionObserved(this.callback, obj);
                return;
            // ManageSeasonParkingFragment uses three consecutive kinds, 15 to 17, one per handler
            // it exposes.
            case 15:
                ManageSeasonParkingFragment.onActionObserved(this.callback, obj);
                return;
            case 16:
                ManageSeasonParkingFragment.onSecondActionObserved(this.callback, obj);
                return;
            case 17:
                ManageSeasonParkingFragment.onThirdActionObserved(this.callback, obj);
                return;
            case 18:
                NewFeedbackFragment.onActionObserved(this.callback, obj);
                return;
            case 19:
                NewKeyCollectionDetailsFragment.onActionObserved(this.callback, obj);
                return;
            case 20:
                NotificationDetailsFragment.onActionObserved(this.callback, obj);
                return;
            // Kind 21 and any unlisted value, including negatives or numbers above 21, reach
            // VisitorPassFragment's handler.
            default:
                VisitorPassFragment.onActionObserved(this.callback, obj);
                return;
        }
    }
}
