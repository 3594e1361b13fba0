/*
 * Shows mobile access details and a Twist and Go setting. onCreate fills in the SEOS ID, the first
 * mobile key's card number and the app installation date, hiding a row whose value is missing,
 * then sets the checkbox from AppPreferences. The advance-settings button swaps the info panel for
 * the settings panel, and each checkbox click saves the new state back to AppPreferences.
 */
package net.torlevia.parkplace;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jalletia.mobileaccess.MobileAccessManager;
import com.jalletia.parkplace.R;
import com.hid.origo.api.OrigoMobileKey;
import com.hid.origo.api.OrigoMobileKeysException;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import util.AppPreferences;

public class MobileAcessInfoActivity extends AppCompatActivity {
    private static final Logger logger = LoggerFactory.getLogger(MobileAcessInfoActivity.class);

    /**
     * Returns an empty list both when endpoint setup is incomplete and when listing throws, so
     * callers only need an isEmpty check.
     */
    private List<OrigoMobileKey> getMobileKeys() {
        try {
            MobileAccessManager hqhEndpoint = MobileAccessManager.Companion.getInstance();
            if(hqhEndpoint.getOrigoMobileKeys().isEndpointSetupComplete()) {
                return hqhEndpoint.getOrigoMobileKeys().listMobileKeys();
            }
        } catch (OrigoMobileKeysException e) {
            logger.error("Listing keys", e);
        }

        return new ArrayList<>();
    }

    private void showSettingsView() {
        // Both panels live in one layout; GONE removes the info panel from layout while settings
        // is shown.
        findViewById(R.id.settingView).setVisibility(View.VISIBLE);
        findViewById(R.id.infoView).setVisibility(View.GONE);
    }

    private void saveTwistAndGo() {
        // Reads the checkbox after the click has toggled it, so the saved value is the new state.
        boolean checked = ((CheckBox)findViewById(R.id.cbTwistAndGo)).isChecked();
        AppPreferences.setTwistAndGo(checked);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_pass_info);

        findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        findViewById(R.id.btnClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        findViewById(R.id.btn_advance_settings).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openSettings(MobileAcessInfoActivity.this);
            }
        });

        // Wired to clicks rather than checked changes, so the setChecked from preferences at the
        // end of onCreate does not trigger a save.
        findViewById(R.id.cbTwistAndGo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTwistAndGoClicked(MobileAcessInfoActivity.this);
            }
        });

        TextView tvSeosId = findViewById(R.id.tvSeosID);
        TextView tvCardNumber = findViewById(R.id.tvCardNumber);
        TextView tvAppInstallationDate = findViewById(R.id.tvAppInstallationDate);
        TextView tvOrigoVersion = findViewById(R.id.tvOrigoVersion);

        MobileAccessManager.Companion hqhEndpoint = MobileAccessManager.Companion;

        // A SEOS ID of "0" counts as not set
        if(hqhEndpoint.getInstance().getSeosId() != null && !hqhEndpoint.getInstance().getSeosId().equals("0")) {
            tvSeosId.setText(String.format(getString(R.string.seosid_), hqhEndpoint.getInstance().getSeosId()));
            tvSeosId.setVisibility(View.VISIBLE);
        } else {
            tvSeosId.setVisibility(View.GONE);
        }

        // Get the phone Cards
        List<OrigoMobileKey> keys = getMobileKeys();
        // Hidden when no keys come back, which also covers incomplete setup or a listing error.
        if(keys.isEmpty()) {
            tvCardNumber.setVisibility(View.GONE);
        } else {
            // Only the first key's card number is shown, even when several keys are listed.
            tvCardNumber.setText(String.format(getString(R.string.card_number_), keys.get(0).b()));
            tvCardNumber.setVisibility(View.VISIBLE);
        }

        // App installation date
        tvAppInstallationDate.setText(String.format(getString(R.string.app_installation_date_),
                DateFormat.getDateTimeInstance().format(new Date(AppPreferences.getInstallationDate()))));

        // Set the Twist and go state
        ((CheckBox)findViewById(R.id.cbTwistAndGo)).setChecked(AppPreferences.isTwistAndGo());
    }

    /**
     * Static entry point used by the advance-settings listener; it only switches panels and does
     * not finish the activity.
     */
    static void openSettings(MobileAcessInfoActivity activity) {
        activity.showSettingsView();
    }

    /**
     * Static entry point for the checkbox listener; saving happens on every click, with no
     * confirmation step.
     */
    static void onTwistAndGoClicked(MobileAcessInfoActivity activity) {
        activity.saveTwistAndGo();
    }
}
