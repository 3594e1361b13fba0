/*
 * Wraps one of three actions on a SignUpDetailsFragment in a Runnable, so it can be handed to
 * anything that runs one. action picks which action happens when run is called.
 */
package ui.signup.wiring;

import com.jalletia.resi_login.ui.main.view.SignUpDetailsFragment;

import loginres.NavIds;

public final class SignUpDetailsNavTask implements Runnable {
    /** Selects which fragment action run() performs. */
    public final int action;
    public final SignUpDetailsFragment fragment;

    /**
     * kind 0 calls startCountdown and kind 1 calls dismissDialogs. Any other value takes the
     * default branch in run.
     */
    public SignUpDetailsNavTask(SignUpDetailsFragment fragment, int kind) {
        this.action = kind;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                SignUpDetailsFragment.startCountdown(this.fragment);
                return;
            case 1:
                SignUpDetailsFragment.dismissDialogs(this.fragment);
                return;
            default:
                SignUpDetailsFragment target = this.fragment;
                // Any action other than 0 or 1 ends here, passing NavIds.action_account_created
                // and two nulls through ae.i_2.
                ae.i_2.p(target).l(NavIds.action_account_created, null, null);
                return;
        }
    }
}
