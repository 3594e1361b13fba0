/*
 * Runnable that calls one SignUpDetailsFragment method when run. Action 0 calls resetFields, and
 * any other value calls showBiometricDialog on the fragment.
 */
package ui.signup.wiring;

import com.jalletia.resi_login.ui.main.view.SignUpDetailsFragment;

public final class SignUpDetailsTask implements Runnable {
    /** Selects which fragment action run() performs. */
    public final int action;
    public final SignUpDetailsFragment fragment;

    /**
     * state is stored unchecked as action, so negative or large values also reach the default
     * branch.
     */
    public SignUpDetailsTask(SignUpDetailsFragment fragment, int state) {
        this.action = state;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                SignUpDetailsFragment.resetFields(this.fragment);
                return;
            default:
                SignUpDetailsFragment target = this.fragment;
                target.showBiometricDialog();
                return;
        }
    }
}
