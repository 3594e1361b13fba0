/*
 * Runnable holding a SmartHomeActivationDetailsFragment and a kind; run passes the fragment to its
 * static posted action for kind 0, otherwise calls n() on the object ae.i_2.p returns for it.
 */
package prirovex;

import com.jalletia.resi_smart_controls.ui.main.view.SmartHomeActivationDetailsFragment;

public final class SmartHomeActivationDetailsRunnable implements Runnable {
    public final int kind;
    public final SmartHomeActivationDetailsFragment fragment;

    public SmartHomeActivationDetailsRunnable(SmartHomeActivationDetailsFragment smartHomeActivationDetailsFragment, int i) {
        this.kind = i;
        this.fragment = smartHomeActivationDetailsFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                SmartHomeActivationDetailsFragment.runPostedAction(this.fragment);
                return;
            // All kinds except 0 end here, so a kind of 5 acts the same as 1.
            default:
                ae.i_2.p(this.fragment).n();
                return;
        }
    }
}
