package listener;

import android.view.View;

/** The invite type picked in the visitor-type bottom sheet. */
public interface VisitorTypeListener {

    void onNewOneTimeInvite(View view);

    void onNewFrequentVisitor(View view);
}
