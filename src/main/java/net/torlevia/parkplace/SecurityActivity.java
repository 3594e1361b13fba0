/*
 * Runs the screen where a signed-in user enters an association code and a device name so the phone
 * is registered as a trusted device. onCreate reads the DEVICE extra and asks the server for
 * pending trusted-device requests, sending a new request when none is usable. It also starts a
 * loader that fetches the office contact number. Confirm validates both fields and checks
 * permissions, then posts message 501 to the handler; validateAssociationCode looks the code up
 * and runs an AssociateOperation, whose result code goes back to the handler. Code 1 leads to
 * updateTrustedDevice, which saves the device and opens MainActivity. Code 200 shows the failure
 * dialog. One lazily created progressDialog is shared by every path, and each network callback
 * dismisses it.
 */
package net.torlevia.parkplace;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import collection.CollectionUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.jalletia.parkplace.R;
import com.drareza.vakten.lib.AssociateOperation;
import com.drareza.vakten.lib.Operation;
import com.drareza.vakten.lib.VaktenContext;
import com.drareza.vakten.lib.VaktenException;

import dialog.AlertDialogFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mapper.ContentValuesMapper;

import net.torlevia.parkplace.api.APIService;
import net.torlevia.parkplace.model.KeppelAppProviderContract;
import net.torlevia.parkplace.model.SystemConfiguration;
import net.torlevia.parkplace.model.TrustedDevice;
import net.torlevia.parkplace.model.TrustedDeviceRequest;
import net.torlevia.parkplace.model.UserProfile;

import network.ApiClient;
import network.ApiError;
import network.ApiErrorParser;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import util.AppLog;
import util.AppPrefs;
import util.DateUtils;

import vakten.VaktenContextHolder;

/**
 * Acts as its own click listener for the close, confirm, call and cancel views, and as the loader
 * callback for the contact-number query.
 */
public class SecurityActivity extends AppCompatActivity implements View.OnClickListener,
        LoaderManager.LoaderCallbacks<Cursor> {

    private final static Logger logger = LoggerFactory.getLogger(SecurityActivity.class);
    
	private static final String TAG = SecurityActivity.class.getName();

    EditText codeInput;
    EditText deviceNameInput;

    ImageView closeImage;
    TextView messageView;

    TextView confirmButton;
    TextView callButton;
    TextView cancelButton;

    /**
     * Every step of the association flow goes through this handler as a message code: 1 update,
     * 200 failure, 214 or 702 permission denial, 501 validate. This keeps the steps on the main
     * thread even when a callback starts them.
     */
    SecurityHandler handler = new SecurityHandler(this);
    /**
     * Shared by the trusted-device calls; logout builds its own instance instead.
     */
    APIService apiService = ApiClient.createService(APIService.class);

    /**
     * Both fields stay null until onLoadFinished maps the config row, so pressing call before the
     * loader finishes dials with a null number.
     */
    SystemConfiguration systemConfiguration;
    String contactNo;

    /**
     * Taken from the launching intent's DEVICE extra. It stays null when the extras bundle is
     * missing, and it picks the menu index opened after a successful association.
     */
    private String deviceType;

    /**
     * Created on the first showProgress and reused afterwards; each callback checks it for null
     * because a failure can arrive before any progress was shown.
     */
    private ProgressDialog progressDialog;

    /**
     * ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
     * needed; any failure to start it is logged and the screen stays as it is.
     */
    private void dialContactNumber() {

        try {
            logger.debug("{} {}", TAG, contactNo); //$NON-NLS-1$
            Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", contactNo, null)); //$NON-NLS-1$
            startActivity(callIntent);
        } catch (Exception e) {
            logger.error(TAG, e);
        }
    }

    /**
     * Queries requests with a null code, meaning no association-code filter. Nothing happens
     * without a stored profile, and the reply only decides whether sendTrustedDeviceRequest is
     * needed.
     */
    private void checkTrustedDevice() {

        UserProfile profile = AppPrefs.getUserProfile(this);

        if (profile != null) {

            Call<JsonObject> call = apiService.getTrustedDeviceRequests(profile.getUnit().getCondoId(),
                    profile.getUnit().getId(), profile.getAuthentication().getId(), null);
          

                call.enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                        List<TrustedDeviceRequest> deviceRequestList = null;

                        try {
                            Gson gson = new GsonBuilder().create();
                            logger.info("checkTrustedDeviceRequest result code: " + response.body().toString()); //$NON-NLS-1$

                            if (response.isSuccessful()) {
                                deviceRequestList = gson.fromJson(response.body().getAsJsonArray("entities"), //$NON-NLS-1$
                                        new TypeToken<List<TrustedDeviceRequest>>() {
                                        }.getType());

                                Date currentDate = new Date();

                                // Only the first entry is checked, and its expiry is compared with
                                // epoch milliseconds. For example, expiry 1000 against a current
                                // time of about 1.7e12 counts as expired, so a fresh request is
                                // sent. An empty or missing list also sends one.
                                if (CollectionUtils.isEmpty(deviceRequestList)
                                        || deviceRequestList.get(0).getExpiry() < currentDate.getTime()) {
                                    sendTrustedDeviceRequest();
                                }
                            }

                        } catch (Exception e) {
                            // Any parse or body error is turned into the same failure path as a
                            // rejected association, which shows the association error dialog.
                            handler.sendEmptyMessage(200);
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        // A network failure here is only logged after the dialog is dismissed; the
                        // user can still enter a code.
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }

                        AppLog.error(TAG, t.getMessage());
                    }
                });
        }
    }

    /**
     * Clearing all stored prefs before starting MainActivity makes it open with no saved profile.
     * NEW_TASK together with CLEAR_TASK drops this screen from the back stack, and finish covers
     * the case where the flags do not.
     */
    private void navigateToMain() {
        AppPrefs.clear(getApplicationContext());
        Intent intent = new Intent(getApplicationContext(), MainActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Returns true only when all five checks pass. Each missing permission adds a phrase to
     * reasons, and the shared permissions list passed into each check decides whether a request is
     * made. Code 701 sends the outcome to onRequestPermissionsResult.
     */
    private boolean checkPermissions() {

        List<String> reasons = new ArrayList<>();
        List<String> permissions = new ArrayList<>();

        if (!DateUtils.checkPermission(this, permissions, Manifest.permission.ACCESS_FINE_LOCATION)) {
            reasons.add("access your location");
        }
        if (!DateUtils.checkPermission(this, permissions, Manifest.permission.READ_PHONE_STATE)) {
            reasons.add("read phone state");
        }

        if (!DateUtils.checkPermission(this, permissions, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            reasons.add("and write external storage.");
        }

        if (!DateUtils.checkPermission(this, permissions, Manifest.permission.ACCESS_NETWORK_STATE)) {
            reasons.add("and access network state.");
        }

        if (!DateUtils.checkPermission(this, permissions, Manifest.permission.ACCESS_WIFI_STATE)) {
            reasons.add("and access wifi state.");
        }


        if (permissions.size() > 0) {
            AppLog.debug(TAG, "permissions " + permissions.size());
            final String[] permissionArray = permissions.toArray(new String[permissions.size()]);

            if (reasons.size() > 0) {
                // Phrases are joined with ", ". For example, missing location and wifi give "You
                // need to allow the app to access your location, and access wifi state."
                String msg = "You need to allow the app to " + reasons.get(0);
                for (int i = 1; i < reasons.size(); i++) {
                    msg = msg + ", " + reasons.get(i);
                }

                showDialog(getString(R.string.alert), msg, false, getString(R.string.ok), getString(R.string.cancel), new Runnable() {
                    @Override
                    public void run() {
                        // The request is made only after the user taps OK; cancel leaves the
                        // screen idle with no progress shown.
                        ActivityCompat.requestPermissions(SecurityActivity.this, permissionArray, 701);
                    }
                }, null);
            } else {
                ActivityCompat.requestPermissions(this, permissionArray, 701);
            }
            // False makes onClick stop here; onRequestPermissionsResult resumes the flow with
            // message 501 once the needed permissions are granted.
            return false;
        } else {
            return true;
        }
    }

    /**
     * Reached through handler code 200 from every rejected or failing association step, so it also
     * clears the progress started by confirm.
     */
    private void onAssociationFailed() {
        AppLog.debug(TAG, "Device Association Failed.");
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        showDialog(getString(R.string.error), getString(R.string.associate_error), false, getString(R.string.ok), null, null, null);
    }

    /**
     * Runs on handler code 1 after a successful association. It sends the typed device name, the
     * device and model names, and the association code. It reads the stored profile without a null
     * check, so it relies on the user still being signed in.
     */
    private void updateTrustedDevice() {

        UserProfile profile = AppPrefs.getUserProfile(this);

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("displayName", deviceNameInput.getText().toString());
        
        String modelName = DateUtils.getDeviceName();
        jsonObject.addProperty("modelName", modelName);
        jsonObject.addProperty("modelNumber", android.os.Build.MODEL);
        jsonObject.addProperty("associationCode", codeInput.getText().toString());

        Call<JsonObject> call = apiService.updateTrustedDevice(profile.getUnit().getCondoId(), profile.getUnit().getId(), profile.getAuthentication().getId()
                , jsonObject);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                if (response.isSuccessful()) {
                    Gson gson = new GsonBuilder().create();

                    // The saved device comes from the reply's entity object, not from the values
                    // just sent.
                    TrustedDevice trustedDeviceResponse = gson.fromJson(response.body().get("entity"),
                            TrustedDevice.class);

                    AppLog.debug(TAG, "updateTrustedDevice : Installation Id " + trustedDeviceResponse.getInstallationId());


                    // Marks the phone associated, then stores the device on its own and inside a
                    // copy of the profile. Saving the installation id last overwrites the one
                    // stored by validateAssociationCode with the server's value.
                    AppPrefs.setAssociated(getApplicationContext(), true);
                    AppPrefs.saveTrustedDevice(getApplicationContext(), trustedDeviceResponse);

                    UserProfile userProfile = AppPrefs.getUserProfile(getApplicationContext());
                    userProfile.setTrustedDevice(trustedDeviceResponse);
                    AppPrefs.saveUserProfile(getApplicationContext(), userProfile);

                    AppPrefs.saveInstallationId(getApplicationContext(), trustedDeviceResponse.getInstallationId());

                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }

                    showDialog(getString(R.string.success), getString(R.string.associate_success), false, getString(R.string.ok), null,
                            new Runnable() {
                                @Override
                                public void run() {
                                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);

                                    // Intercom launches open menu 6; every other or missing DEVICE
                                    // value opens menu 1. Navigation waits until the user taps OK
                                    // on the success dialog.
                                    if (deviceType != null && deviceType.equals("INTERCOM")) {
                                        intent.putExtra("menuIndex", 6);
                                    } else {
                                        intent.putExtra("menuIndex", 1);
                                    }
                                    startActivity(intent);
                                    finish();
                                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                                }
                            }, null);

                } else {
                    // The server's own error message is shown as it was parsed; the association
                    // flag is not set.
                    ApiError error = ApiErrorParser.parseError(response);
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    showDialog(getString(R.string.error), error.getMessage(), false, getString(R.string.ok), null, null, null);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                AppLog.error(TAG, t.getMessage());
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                // A transport failure shows the generic association error instead of a server
                // message.
                showDialog(getString(R.string.error), getString(R.string.associate_error), false, getString(R.string.ok), null, null, null);
            }
        });
    }

    /**
     * Sends the request with an empty JSON body. The reply is only logged, so success and failure
     * leave the screen unchanged apart from dismissing progress on failure.
     */
    private void sendTrustedDeviceRequest() {

        UserProfile profile = AppPrefs.getUserProfile(this);

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("displayName", "");

        Call<JsonObject> call = apiService.sendTrustedDeviceRequest(profile.getUnit().getCondoId(), profile.getUnit().getId(),
                profile.getAuthentication().getId(), new JsonObject());
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    logger.debug("{} {}", TAG, "sendTrustedDeviceRequest result code: " + response.code()); //$NON-NLS-1$

                } catch (Exception e) {
                    // Only a logging error can reach this branch, and it still reports association
                    // failure through code 200.
                    handler.sendEmptyMessage(200);
                    logger.error(TAG, e);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                logger.error(TAG, t);
            }
        });
    }

    /**
     * Static and holding only a weak reference, so queued messages do not keep a finished activity
     * alive; once the activity is collected, messages are dropped.
     */
    static class SecurityHandler extends Handler {

        private final WeakReference<SecurityActivity> activityRef;

        SecurityHandler(SecurityActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            SecurityActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }

            // Unknown codes fall through without action, so a result code from the operation that
            // is not 1 or 214 leaves the progress dialog showing.
            switch (msg.what) {
                case 1:

                    activity.updateTrustedDevice();

                    break;
                case 200:
                    activity.onAssociationFailed();

                    break;
                // Retry asks again for location, phone state and read storage under 701, so the
                // answer comes back through the same result handler. Open settings leaves the app
                // for the general settings screen, and the third button has no action.
                case 214:
                case 702:
                    activity.showDialogWithExtraButton(activity.getString(R.string.alert), activity.getString(R.string.security_permission_deny_msg), false
                            , activity.getString(R.string.reTry), activity.getString(R.string.open_settings), activity.getString(R.string.sure), new Runnable() {
                        @Override
                        public void run() {
                            ActivityCompat.requestPermissions(activity, new String[]{
                                            Manifest.permission.ACCESS_FINE_LOCATION,
                                            Manifest.permission.READ_PHONE_STATE,
                                            Manifest.permission.READ_EXTERNAL_STORAGE
                                    },
                                    701);
                        }
                    }, new Runnable() {
                        @Override
                        public void run() {
                            activity.startActivity(new Intent(Settings.ACTION_SETTINGS));
                        }
                    }, null);

                    break;
                case 501:

                    // Reads the code field when the message is handled, not when it was posted, so
                    // an edit in between is what gets validated.
                    activity.validateAssociationCode(activity.codeInput.getText().toString());
                    break;
            }
        }
    }

    /**
     * Reusing one dialog means later calls only replace the message text, and any callback's
     * dismiss closes it.
     */
    private void showProgress(String message) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }

        progressDialog.setMessage(message);
        progressDialog.show();
    }

    /**
     * The code field is checked before the device name, and the method returns at the first
     * rejection, so only one dialog and one field error appear at a time. Passing a field clears
     * its earlier error.
     */
    private boolean validateInput() {

        if (StringUtils.c(codeInput.getText().toString())) {
            showDialog(getString(R.string.error), getString(R.string.code_required), false, getString(R.string.ok), null, null, null);
            codeInput.setError(getString(R.string.code_required));
            return false;

        } else {
            codeInput.setError(null);
        }

        if (StringUtils.c(deviceNameInput.getText().toString())) {
            showDialog(getString(R.string.error), getString(R.string.device_name_required), false, getString(R.string.ok), null, null, null);
            deviceNameInput.setError(getString(R.string.device_name_required));
            return false;

        } else {
            deviceNameInput.setError(null);
        }
        return true;
    }

    /**
     * Looks up trusted-device requests filtered by the typed code; a non-empty list counts as a
     * match. clientSharedSecret is the same code text the caller read, and it is handed to the
     * AssociateOperation.
     */
    private void validateAssociationCode(final String clientSharedSecret) {
        UserProfile userProfile = AppPrefs.getUserProfile(this);

        Call<JsonObject> call = apiService.getTrustedDeviceRequests(userProfile.getUnit().getCondoId(),
                userProfile.getUnit().getId(), userProfile.getAuthentication().getId(), codeInput.getText().toString());
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                List<TrustedDeviceRequest> deviceRequestList = null;
                Gson gson;

                try {
                    gson = new GsonBuilder().create();
                    // The body is logged before isSuccessful is checked, so on an error reply this
                    // logs null.
                    AppLog.error(TAG, "associateDevice result code: " + response.body()); //$NON-NLS-1$

                    if (response.isSuccessful()) {
                        deviceRequestList = gson.fromJson(response.body().getAsJsonArray("entities"), //$NON-NLS-1$
                                new TypeToken<List<TrustedDeviceRequest>>() {
                                }.getType());

                        AppLog.debug(TAG, "validateAssociationCode : " + deviceRequestList.size());

                        if (CollectionUtils.isNotEmpty(deviceRequestList)) {

                            AppLog.debug(TAG, "InstallationId : " + deviceRequestList.get(0).getInstallationId());

                            // Only the first matching request's installation id is kept; it is
                            // stored before the operation runs.
                            AppPrefs.saveInstallationId(getApplicationContext(), deviceRequestList.get(0).getInstallationId());

                            VaktenContext vaktenContext = VaktenContextHolder.getContext();

                            // The operation is built from the context kept in VaktenContextHolder,
                            // so that holder must already be set up when this callback runs.
                            Operation operation = new AssociateOperation(vaktenContext,
                                    "https://api2.keypascoid.com/api/clientapi/5", "", clientSharedSecret);
                            operation.a();

                            AppLog.debug(TAG, "associateOperation : " + operation.b());

                            // The operation's result code is dispatched to the handler as the message type
                            handler.sendEmptyMessage(operation.b());

                        } else {
                            // No match for the code, a failed reply and any exception all lead to
                            // the same message 200.
                            handler.sendEmptyMessage(200);
                        }
                    } else {
                        handler.sendEmptyMessage(200);
                    }

                } catch (VaktenException e) {
                    e.printStackTrace();
                    handler.sendEmptyMessage(200);
                } catch (Exception e) {
                    handler.sendEmptyMessage(200);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {

                // Transport failure is handled directly here instead of through the handler.
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }

                AppLog.error(TAG, t.getMessage());
                showDialog(getString(R.string.error), getString(R.string.associate_error), false, getString(R.string.ok), null, null, null);
            }
        });
    }

    /**
     * Maps the single matching config row into SystemConfiguration. Its value is a JSON object
     * whose contactNo string becomes the number for the call button, and the mapping must yield
     * null when there is no row for the number to stay unset.
     */
    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        systemConfiguration = ContentValuesMapper
				.getInstance().fromCursor(cursor)
				.toObject(SystemConfiguration.class);
        
        if (systemConfiguration != null) {
            Gson gson = new GsonBuilder().create();
            JsonElement obj = gson.fromJson(systemConfiguration.getValue(), JsonElement.class);
            contactNo = obj.getAsJsonObject().get("contactNo").getAsString(); //$NON-NLS-1$
        }
    }

    /**
     * Loader id 0 is passed, but onCreateLoader builds the same query for every id.
     */
    public void initLoader() {
        getSupportLoaderManager().initLoader(0, null, this); // initialize the loader
    }

    /**
     * Nothing is released here, so the last contact number stays in use after a reset.
     */
    @Override
    public void onLoaderReset(Loader<Cursor> loader) {

    }

    /**
     * Passes null as the extra-button label, so only positive and negative buttons appear. A
     * listener is attached only for a non-null action, and every attached listener dismisses the
     * dialog before running its action.
     */
    public void showDialog(final String title, final String msg, final boolean cancelable, final String btnPositive, final String btnNegative
            , final Runnable actionPositive, final Runnable actionNegative) {

        final AlertDialogFragment alertDialogFragment = AlertDialogFragment
                .newInstance(title, msg, cancelable, btnPositive, null, btnNegative);

        if (actionPositive != null)
            alertDialogFragment.setPositiveClickListener(new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    actionPositive.run();
                }
            });

        if (actionNegative != null)
            alertDialogFragment.setNegativeClickListener(new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    actionNegative.run();
                }
            });

        alertDialogFragment.show(getSupportFragmentManager(), AlertDialogFragment.class.getName());
    }

    /**
     * Same pattern with a third button: btnExtra is wired to the neutral listener, so its action
     * runs when the middle button is pressed.
     */
    public void showDialogWithExtraButton(final String title, final String msg, final boolean cancelable, final String btnPositive
            , final String btnExtra, final String btnNegative, final Runnable actionPositive, final Runnable actionExtra, final Runnable actionNegative) {

        final AlertDialogFragment alertDialogFragment = AlertDialogFragment
                .newInstance(title, msg, cancelable, btnPositive, btnExtra, btnNegative);

        if (actionPositive != null)
            alertDialogFragment.setPositiveClickListener(new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    actionPositive.run();
                }
            });

        if (actionExtra != null)
            alertDialogFragment.setNeutralClickListener(new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    actionExtra.run();
                }
            });

        if (actionNegative != null)
            alertDialogFragment.setNegativeClickListener(new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    actionNegative.run();
                }
            });

        alertDialogFragment.show(getSupportFragmentManager(), AlertDialogFragment.class.getName());
    }

    /**
     * Signs out on the server, but navigateToMain runs on success and on failure, so the local
     * sign-out always happens.
     */
    public void logout() {

        showProgress(getString(R.string.logging_out));

        APIService apiService = ApiClient.createService(APIService.class);
        Call<JsonObject> call = apiService.logout();
        call.enqueue(new Callback<JsonObject>() {

            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                navigateToMain();
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                logger.debug("{} {}", TAG, t.getMessage());
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                navigateToMain();
            }
        });
    }

    /**
     * Confirm runs validation, then the keyboard hide, then the permission check. Progress and
     * message 501 follow only when permissions are already granted; otherwise the permission
     * result continues the flow.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btnConfirm:
                String code = codeInput.getText().toString();
                String deviceName = deviceNameInput.getText().toString();
                if (validateInput()) {
                    DateUtils.hideKeyboard(this);
                    if (checkPermissions()) {
                        showProgress(getString(R.string.associating));
                        handler.sendEmptyMessage(501);
                    }
                }
                break;
            // Close and cancel share one confirmation, and confirming logs out and clears stored
            // data.
            case R.id.ivClose:
            case R.id.btnCancel:
                showDialog(getString(R.string.alert), getString(R.string.new_authentication_code_required)
                        , false, getString(R.string.confirm), getString(R.string.cancel), new Runnable() {
                	
                	@Override
                	public void run() {
                		logout();
                	}
                }, null);
                break;

            case R.id.btnCall:
                this.dialContactNumber();
                break;
        }
    }

    /**
     * A missing extras bundle throws when read; the catch logs it and leaves deviceType null
     * without stopping the screen.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            Bundle bundle = getIntent().getExtras();
            deviceType = bundle.getString("DEVICE");

        } catch (Exception ex) {
            logger.error("Bundle", ex); //$NON-NLS-1$
        }

        setContentView(R.layout.activity_security);

        // Both network and loader work start before the views are bound; their callbacks are
        // delivered later on the main thread.
        checkTrustedDevice();

        initLoader();

        codeInput = (EditText) findViewById(R.id.etCode);
        deviceNameInput = (EditText) findViewById(R.id.etDeviceName);

        closeImage = (ImageView) findViewById(R.id.ivClose);
        closeImage.setOnClickListener(this);

        messageView = (TextView) findViewById(R.id.tvMessage);

        confirmButton = (TextView) findViewById(R.id.btnConfirm);
        confirmButton.setOnClickListener(this);

        callButton = (TextView) findViewById(R.id.btnCall);
        callButton.setOnClickListener(this);

        cancelButton = (TextView) findViewById(R.id.btnCancel);
        cancelButton.setOnClickListener(this);

        logger.info(DateUtils.getDeviceName());

        // Additional devices and the master device get different instruction text; only the text
        // changes.
        if (AppPrefs.isAdditionalDevice(getApplicationContext())) {
            messageView.setText(getString(R.string.enter_security_code_additional));
        } else {
            messageView.setText(getString(R.string.enter_security_code_master));
        }
    }

    /**
     * Every id gives a query for the single config entry named APP_CONTACT_MGT_OFFICE, with no
     * projection or sort order.
     */
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        Loader<Cursor> cursorLoader = null;
        switch (id) {
            default:
                cursorLoader = new CursorLoader(this,
                        KeppelAppProviderContract.SYSTEM_CONFIG_URI,
                        null,
                        "name=?",
                        new String[]{"APP_CONTACT_MGT_OFFICE"},
                        null);
        }

        return cursorLoader;
    }

    /**
     * Only code 701 is handled here; other codes go to the superclass.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        AppLog.debug(TAG, "onRequestPermissionsResult : " + requestCode);

        switch (requestCode) {

            case 701: {

                // Each permission starts as granted, so only permissions that appear in the
                // results and were denied can fail the check. For example, a request for location
                // and phone state where only location is denied leaves read storage at its default
                // and sends 702.
                Map<String, Integer> perms = new HashMap<>();
                perms.put(Manifest.permission.ACCESS_FINE_LOCATION, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.READ_PHONE_STATE, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.READ_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);

                // Fill with results
                for (int i = 0; i < permissions.length; i++) {
                    perms.put(permissions[i], grantResults[i]);
                    AppLog.debug(TAG, permissions[i] + " " + grantResults[i]);
                }

                // Check for ACCESS_FINE_LOCATION, READ_PHONE_STATE and READ_EXTERNAL_STORAGE
                if (perms.get(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                        && perms.get(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
                        && perms.get(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

                    showProgress(getString(R.string.associating));
                    handler.sendEmptyMessage(501);

                } else {

                    handler.sendEmptyMessage(702);
                }
            }
            break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Does nothing beyond the superclass; resuming does not restart any check.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }
}
