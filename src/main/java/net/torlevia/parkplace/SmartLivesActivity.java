/*
 * Shows a SmartLivesFragment in the container view, under a row of five tab buttons and a home
 * image. onCreate wires every one of these views to this activity's onClick, which maps each view
 * id to an index from 0 to 5 and hands it to openMenuIndex. Index 3 stays in this activity and
 * puts in a new fragment, while each other index starts MainActivity with that index in the
 * "menuIndex" extra. selectTab keeps one of the five buttons selected, or none for an unknown
 * index. showAlertDialog builds and shows an AlertDialogFragment for callers through the
 * DialogHost interface.
 */
package net.torlevia.parkplace;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jalletia.parkplace.R;

import dialog.AlertDialogFragment;
import util.AppLog;

public class SmartLivesActivity extends AppCompatActivity implements View.OnClickListener, DialogHost {

    /**
     * Tab buttons whose selected state selectTab sets; they are assigned in onCreate, so they are
     * null before it runs.
     */
    TextView notificationButton;
    TextView smartControlsButton;
    TextView myCondoButton;
    TextView smartLifeButton;
    TextView moreButton;
    ImageView homeImage;
    /**
     * Log tag, the fully qualified class name.
     */
    private static final String TAG = SmartLivesActivity.class.getName();

    /**
     * Builds the dialog from the given texts, passing null in the fourth text slot, and attaches a
     * listener only for each action that is non-null. Each listener dismisses the dialog before it
     * runs its action. The dialog is shown under its class-name tag and also returned, so the
     * caller can keep it or dismiss it.
     */
    @Override
    public AlertDialogFragment showAlertDialog(final String title, String message, final boolean allowNegativeButton,
                                               final String positiveText, final String negativeText,
                                               final Runnable positiveAction, Runnable negativeAction) {
        AlertDialogFragment dialog = AlertDialogFragment.newInstance(title, message, allowNegativeButton, positiveText, null, negativeText);
        // With a null positive action no listener is set here, leaving that button to
        // AlertDialogFragment's own handling.
        if (positiveAction != null) {
            dialog.setPositiveListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    positiveAction.run();
                }
            });
        }
        if (negativeAction != null) {
            dialog.setNegativeListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    negativeAction.run();
                }
            });
        }
        dialog.show(getSupportFragmentManager(), AlertDialogFragment.class.getName());
        return dialog;
    }

    /**
     * Uses the same index order as onClick and openMenuIndex: 0 notification, 1 smart controls, 2
     * my condo, 3 smart life, 4 more. Any other value, such as 5 from the home image, clears all
     * five buttons.
     */
    @Override
    public void selectTab(int selected) {
        // Each case writes all five buttons, so a tab selected earlier is always cleared; e.g.
        // selectTab(2) leaves only myCondoButton selected.
        switch (selected) {
            case 0:
                notificationButton.setSelected(true);
                myCondoButton.setSelected(false);
                smartLifeButton.setSelected(false);
                moreButton.setSelected(false);
                smartControlsButton.setSelected(false);
                break;
            case 1:
                notificationButton.setSelected(false);
                myCondoButton.setSelected(false);
                smartLifeButton.setSelected(false);
                moreButton.setSelected(false);
                smartControlsButton.setSelected(true);
                break;
            case 2:
                notificationButton.setSelected(false);
                myCondoButton.setSelected(true);
                smartLifeButton.setSelected(false);
                moreButton.setSelected(false);
                smartControlsButton.setSelected(false);
                break;
            case 3:
                notificationButton.setSelected(false);
                myCondoButton.setSelected(false);
                smartLifeButton.setSelected(true);
                moreButton.setSelected(false);
                smartControlsButton.setSelected(false);
                break;
            case 4:
                notificationButton.setSelected(false);
                myCondoButton.setSelected(false);
                smartLifeButton.setSelected(false);
                moreButton.setSelected(true);
                smartControlsButton.setSelected(false);
                break;
            // Reached for negative or out-of-range indices, leaving no tab highlighted.
            default:
                notificationButton.setSelected(false);
                myCondoButton.setSelected(false);
                smartLifeButton.setSelected(false);
                moreButton.setSelected(false);
                smartControlsButton.setSelected(false);

        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Turns the clicked view's id into a menu index; the order 0 to 5 here must stay in step with
     * openMenuIndex and selectTab. Clicks from any other id are ignored.
     */
    @Override
    public void onClick(View view) {
        AppLog.i(TAG, "onclick");
        switch (view.getId()) {
            case R.id.btnNotification:
                openMenuIndex(0);
                break;
            case R.id.btnSmartControls:
               openMenuIndex(1);
                break;
            case R.id.btnMyCondo:
                openMenuIndex(2);
                break;
            case R.id.btnSmartLife:
                openMenuIndex(3);
                break;
            case R.id.btnMore:
                openMenuIndex(4);
                break;
            case R.id.ivHome:
                openMenuIndex(5);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before the findViewById calls below, which would otherwise find
        // no views.
        setContentView(R.layout.activity_smart_lives);
        notificationButton = findViewById(R.id.btnNotification);
        notificationButton.setOnClickListener(this);

        smartControlsButton = findViewById(R.id.btnSmartControls);
        smartControlsButton.setOnClickListener(this);

        myCondoButton = findViewById(R.id.btnMyCondo);
        myCondoButton.setOnClickListener(this);

        smartLifeButton = findViewById(R.id.btnSmartLife);
        smartLifeButton.setOnClickListener(this);

        moreButton = findViewById(R.id.btnMore);
        moreButton.setOnClickListener(this);

        homeImage = findViewById(R.id.ivHome);
        homeImage.setOnClickListener(this);

        // The first page's URL comes from the launching intent; if the extra is missing, null is
        // passed on to SmartLivesFragment.newInstance.
        final String url = getIntent().getStringExtra("net.torlevia.parkplace.SmartLivesActivity.ARG_URL");
        // Marks index 3, the smart life tab, as selected to match the fragment created below.
        selectTab(3);
        // Creates a SmartLivesFragment for the intent URL, keyed to the container view and tagged
        // with its class name.
        getSupportFragmentManager().m()
                .p(R.id.container, SmartLivesFragment.newInstance(url),
                        SmartLivesFragment.class.getName()
                )
                .h();

        // Resolves the theme's actionBarSize attribute to a resource id and then to a pixel size,
        // and gives the custom action_bar layout that height. E.g. a 56dp value on a screen with
        // density 3 gives 168 pixels.
        TypedValue typedValue = new TypedValue();
        getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true);
        final int actionBarHeight = getResources().getDimensionPixelSize(typedValue.resourceId);
        LinearLayout actionBar = findViewById(R.id.action_bar);

        ViewGroup.LayoutParams params = actionBar.getLayoutParams();
        // Changes the height to the specified *pixels*
        params.height = actionBarHeight;
        // Setting the params back requests a new layout, so the new height is applied.
        actionBar.setLayoutParams(params);
    }

    /**
     * Indices 0, 1, 2, 4 and 5 each start MainActivity with the index in the "menuIndex" extra and
     * a fade transition. Only index 3 is handled here: it reselects the tab and creates a new
     * SmartLivesFragment for the smart_lives_main_url string resource, not for the intent URL. Any
     * other index does nothing.
     */
    public void openMenuIndex(int index){
        switch (index) {
            case 0:
                Intent intent = new Intent(SmartLivesActivity.this, MainActivity.class);
                intent.putExtra("menuIndex", 0);
                startActivity(intent);
                // Replaces the default activity animation with a fade; it has to follow
                // startActivity to apply to that start.
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            case 1:
                Intent smart = new Intent(SmartLivesActivity.this, MainActivity.class);
                smart.putExtra("menuIndex", 1);
                startActivity(smart);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            case 2:
                Intent myCondo = new Intent(SmartLivesActivity.this, MainActivity.class);
                myCondo.putExtra("menuIndex", 2);
                startActivity(myCondo);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            case 3:
                selectTab(3);
                getSupportFragmentManager().m()
                        .p(R.id.container, SmartLivesFragment.newInstance(getString(R.string.smart_lives_main_url)),
                                SmartLivesFragment.class.getName()
                        )
                        .h();
                break;
            case 4:
                Intent more = new Intent(SmartLivesActivity.this, MainActivity.class);
                more.putExtra("menuIndex", 4);
                startActivity(more);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            // Index 5 comes from the home image; selectTab is not called, so the tab state is left
            // as it was.
            case 5:
                Intent home = new Intent(SmartLivesActivity.this, MainActivity.class);
                home.putExtra("menuIndex", 5);
                startActivity(home);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }
}
