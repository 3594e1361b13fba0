/*
 * Runnable wrapping a ManageScenesFragment and a kind; run either passes the fragment to its
 * static posted action or, for any other kind, calls n() on ae.i_2.p's result.
 */
package prirovex;

import com.jalletia.resi_smart_controls.ui.main.view.ManageScenesFragment;

public final class ManageScenesRunnable implements Runnable {
    public final int kind;
    public final ManageScenesFragment fragment;

    public ManageScenesRunnable(ManageScenesFragment manageScenesFragment, int i) {
        this.kind = i;
        this.fragment = manageScenesFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ManageScenesFragment.runPostedAction(this.fragment);
                return;
            // Any kind other than 0, not only 1, takes this branch.
            default:
                ae.i_2.p(this.fragment).n();
                return;
        }
    }
}
