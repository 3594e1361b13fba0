/*
 * Registers this phone as a trusted device through two server calls with a Vakten association
 * between them. autoAssociate first asks the server for an association code, while associate takes
 * a code directly. Either way the code is kept in associationCode and ASSOCIATE_DEVICE is posted
 * to the handler. The handler runs the Vakten call on the network executor, and its integer result
 * comes back as a message: 1 leads on to registering the trusted device with the server, and 200
 * ends in failure. Outcomes reach the callback as SUCCESS with the server's TrustedDevice or
 * FAILED with null, and most failures also show a toast or dialog.
 */
package com.jalletia.drareza;

import android.content.DialogInterface;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalletia.drareza.api.APIError;
import com.jalletia.drareza.api.APIServiceDrareza;
import com.jalletia.drareza.api.APIUtils;
import com.jalletia.drareza.api.ServiceGenerator;
import com.jalletia.drareza.manager.DrarezaConfiguration;
import com.jalletia.drareza.manager.DrarezaManager;
import com.jalletia.drareza.model.TrustedDevice;
import com.jalletia.drareza.utils.DrarezaAppExecutors;
import com.jalletia.drareza.utils.LogUtil;
import com.jalletia.drareza.utils.Util;
import com.jalletia.drareza.vakten.VaktenWrapper;
import com.jalletia.drareza.view.MyDialogFragment;
import com.drareza.vakten.lib.VaktenException;

import retrofit2.Call;
import retrofit2.Callback;

import java.lang.ref.WeakReference;

import retrofit2.Response;

public class DrarezaAutoAssociateDevice {
    /**
     * Every FAILED report passes null; only SUCCESS carries the TrustedDevice parsed from the
     * server's reply.
     */
    public interface DrarezaAutoAssociateDeviceCallback {
        void onDrarezaAssociateDeviceEvt(DrarezaAutoAssociateEvent evt,
                                          TrustedDevice trustedDevice);

    }

    /**
     * Shares the handler's switch with the Vakten result codes 1 and 200, so it must stay distinct
     * from both.
     */
    private static final int ASSOCIATE_DEVICE = 501;
    private static final String TAG = DrarezaAutoAssociateDevice.class.getName();
    private final int REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS = 701;
    private final AppCompatActivity activity;
    private final DrarezaAutoAssociateDeviceCallback callback;
    private final APIServiceDrareza apiServiceDrareza = ServiceGenerator.createService(APIServiceDrareza.class);
    private final DrarezaManager manager = null;
    /**
     * Written by the code request or by associate(), then read when the Vakten step starts and
     * again for the trusted-device body, so it must not change between those steps.
     */
    private String associationCode;
    /**
     * Built while the object is constructed, so the no-argument Handler binds to the constructing
     * thread's Looper; construct this object on a thread that has one, and all messages are
     * handled there.
     */
    private final SecurityHandler handler = new SecurityHandler(this);

    public DrarezaAutoAssociateDevice(AppCompatActivity activity, DrarezaAutoAssociateDeviceCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    /**
     * Fills the three IDs into the template, e.g. condo 4, unit 12, resident 7 gives
     * /condos/4/condo-units/12/residents/7/trusted-device-requests/request-code, appended to the
     * configured API URL, and posts the installation ID as the body.
     */
    private void automaticallyRequestCode() {
        DrarezaConfiguration drarezaConfiguration = DrarezaManager.getInstance().getConfiguration();
        String mPathFormat = "/condos/{condoId}/condo-units/{unitId}/residents/{residentId}/trusted-device-requests/request-code";
        String mPath = mPathFormat.replace("{condoId}", String.valueOf(drarezaConfiguration.getCondoID()));
        mPath = mPath.replace("{unitId}", String.valueOf(drarezaConfiguration.getUnitID()));
        mPath = mPath.replace("{residentId}", String.valueOf(drarezaConfiguration.getAuthenticationID()));
        String fullApiPath = drarezaConfiguration.getApiUrl() + mPath;
        JsonObject body = new JsonObject();
        body.addProperty("installationId", drarezaConfiguration.getInstallationId());
        apiServiceDrareza.requestDrarezaAssociationCode(fullApiPath, body).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // A reply counts only if it is successful and has a body; the code is then read
                // from entity.associationCode.
                if(response.isSuccessful() && response.body() != null){
                    if(response.body().has("entity")){
                        JsonObject newEntity = response.body().getAsJsonObject("entity");
                        associationCode = newEntity.get("associationCode").getAsString();
                        // Goes through the same handler message as associate(), so both entry
                        // points continue identically from here.
                        handler.sendEmptyMessage(ASSOCIATE_DEVICE);
                    }else{
                        // A successful reply without an entity fails with no toast, unlike the
                        // other failures.
                        callback.onDrarezaAssociateDeviceEvt(DrarezaAutoAssociateEvent.FAILED, null);

                    }
                }else{
                    // On an unsuccessful response the user sees a toast, and the callback hears
                    // FAILED.
                    Toast.makeText(activity.getApplicationContext(), "Error while getting requests. Please restart app.", Toast.LENGTH_SHORT).show();
                    callback.onDrarezaAssociateDeviceEvt(DrarezaAutoAssociateEvent.FAILED, null);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // Network or conversion failures show the parsed error message as a toast, log the
                // raw message, then report FAILED.
                APIError apiError = APIUtils.parseError(t);
                Toast error = Toast.makeText(activity.getApplicationContext(), apiError.getMessage(), Toast.LENGTH_SHORT);
                error.show();
                LogUtil.e(TAG, t.getMessage());
                callback.onDrarezaAssociateDeviceEvt(DrarezaAutoAssociateEvent.FAILED, null);
            }
        });
    }

    /**
     * Runs on the network executor, not the handler thread. The Vakten result is posted unchanged
     * as the message code, so 1 means success and 200 failure; a VaktenException is mapped to 200
     * so it also ends in failure.
     */
    private void associateWithVakten(String associationCode) {
        try {
            VaktenWrapper vaktenWrapper = VaktenWrapper.getInstance(activity.getApplicationContext());
            int vaktenResult = vaktenWrapper.associate("https://api2.keypascoid.com/api/clientapi/5", associationCode);
            handler.sendEmptyMessage(vaktenResult);
        } catch (VaktenException e) {
            e.printStackTrace();
            handler.sendEmptyMessage(200);
        }
    }

    /**
     * Dismisses before running, so the dialog is already gone when the action runs, even if the
     * action throws; which is ignored.
     */
    public static void dismissAndRun(Runnable runnable, DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        runnable.run();
    }

    /**
     * The callback hears FAILED before the error dialog appears; the dialog has only an OK button
     * with no action.
     */
    private void onDeviceAssociationFail() {
        LogUtil.d(TAG, "Device Association Failed.");
        callback.onDrarezaAssociateDeviceEvt(DrarezaAutoAssociateEvent.FAILED, null);
        showAlertDialog(activity.getApplicationContext().getString(R.string.error),
                activity.getApplicationContext().getString(R.string.associate_error), false,
                activity.getApplicationContext().getString(R.string.ok), null,
                null, null);
    }

    /**
     * Registers the device with the server using the configured display name, model details and
     * the stored association code, choosing the URL by configuration type.
     */
    private void onDeviceAssociationSuccess() {
        DrarezaConfiguration drarezaConfiguration = DrarezaManager.getInstance().getConfiguration();

        JsonObject body = new JsonObject();
        body.addProperty("displayName", drarezaConfiguration.getDeviceName());
        body.addProperty("modelName", Util.getDeviceName());
        body.addProperty("modelNumber", Build.MODEL);
        body.addProperty("associationCode", this.associationCode);
        String mPathFormat;
        String mPath = "";
        // CONDO paths omit the condo ID, e.g. unit 12, resident 7 gives
        // /condo-units/12/residents/7/trusted-devices.
        if (drarezaConfiguration.getType().equals(Util.DRAREZA_TYPE.CONDO.name())) {
            mPathFormat = "/condo-units/{unitId}/residents/{residentId}/trusted-devices";
            mPath = mPathFormat.replace("{unitId}", String.valueOf(drarezaConfiguration.getUnitID()));
            mPath = mPath.replace("{residentId}", String.valueOf(drarezaConfiguration.getAuthenticationID()));
        } else if (drarezaConfiguration.getType().equals(Util.DRAREZA_TYPE.COMMERCIAL.name())) {
            // For COMMERCIAL the unit ID fills tenantId and the authentication ID fills
            // tenantUserId.
            mPathFormat = "/condos/{condoId}/condo-tenants/{tenantId}/tenant-users/{tenantUserId}/trusted-devices";
            mPath = mPathFormat.replace("{condoId}", String.valueOf(drarezaConfiguration.getCondoID()));
            mPath = mPath.replace("{tenantId}", String.valueOf(drarezaConfiguration.getUnitID()));
            mPath = mPath.replace("{tenantUserId}", String.valueOf(drarezaConfiguration.getAuthenticationID()));
        } else {
            // Any type other than CONDO or COMMERCIAL uses the full condo path.
            mPathFormat = "/condos/{condoId}/condo-units/{unitId}/residents/{residentId}/trusted-devices";
            mPath = mPathFormat.replace("{condoId}", String.valueOf(drarezaConfiguration.getCondoID()));
            mPath = mPath.replace("{unitId}", String.valueOf(drarezaConfiguration.getUnitID()));
            mPath = mPath.replace("{residentId}", String.valueOf(drarezaConfiguration.getAuthenticationID()));
        }
        String fullApiPath = drarezaConfiguration.getApiUrl() + mPath;

        apiServiceDrareza.updateTrustedDevice(fullApiPath, body).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful() && response.body() != null) {
                    JsonObject jsonObject = response.body();

                    Gson gson = new GsonBuilder().create();
                    JsonElement entity = jsonObject.get("entity");
                    // The TrustedDevice is built from the reply's entity element only, with a
                    // default Gson.
                    final TrustedDevice result = gson.fromJson(entity, TrustedDevice.class);

                    LogUtil.d(TAG, "updateTrustedDevice : Installation Id " + result.getInstallationId());

                    callback.onDrarezaAssociateDeviceEvt(DrarezaAutoAssociateEvent.SUCCESS, result);
                } else {
                    // Server-side errors are parsed from the response body, and their message is
                    // put into the associate_error_with_msg string.
                    APIError error = APIUtils.parseError(response);
                    callback.onDrarezaAssociateDeviceEvt(DrarezaAutoAssociateEvent.FAILED, null);
                    showAlertDialog(activity.getApplicationContext().getString(R.string.error),
                            activity.getApplicationContext().getString(R.string.associate_error_with_msg, error.getMessage()), false,
                            activity.getApplicationContext().getString(R.string.ok), null,
                            null, null);
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                LogUtil.e(TAG, t.getMessage());
                APIError error = APIUtils.parseError(t);
                callback.onDrarezaAssociateDeviceEvt(DrarezaAutoAssociateEvent.FAILED, null);
                showAlertDialog(activity.getApplicationContext().getString(R.string.error),
                        activity.getApplicationContext().getString(R.string.associate_error_with_msg, error.getMessage()), false,
                        activity.getApplicationContext().getString(R.string.ok), null,
                        null, null);


            }
        });
    }


    /**
     * Shorter overload with no neutral button and no action for it.
     */
    public void showAlertDialog(String title, String msg, boolean isCancelable,
                                String positiveButtonText, String negativeButtonText,
                                Runnable onOkClick, Runnable onCancelClick) {
        showAlertDialog(title, msg, isCancelable, positiveButtonText, null,
                negativeButtonText, onOkClick, null, onCancelClick);
    }

    public void showAlertDialog(String title, String msg, boolean isCancelable,
                                String positiveButtonText, String neutralButtonText, String negativeButtonText,
                                Runnable onOkClick, Runnable onNoClick, Runnable onCancelClick) {
        MyDialogFragment alert = MyDialogFragment.
                newInstance(title, msg, isCancelable, positiveButtonText, neutralButtonText, negativeButtonText);
        // The fragment is made non-cancelable here whatever isCancelable is, so back presses and
        // outside taps don't close it; isCancelable only reaches newInstance.
        alert.setCancelable(false);
        // Listeners are attached only for non-null actions; the dialogs in this class pass none.
        if (onOkClick != null) {
            alert.setOkClickListener((a, b) -> dismissAndRun(onOkClick, a, b));
        }
        if (onNoClick != null) {
            alert.setNoClickListener((a, b) -> {
                a.dismiss();
                onNoClick.run();
            });
        }

        if (onCancelClick != null) {
            alert.setCancelClickListener((a, b) -> {
                a.dismiss();
                onCancelClick.run();
            });
        }

        // Without an activity the dialog is built but never shown.
        if (activity != null) {
            alert.show(activity.getSupportFragmentManager(), MyDialogFragment.class.getName());
        }

    }

    /**
     * Moves the blocking Vakten call off the handler's thread; its result returns through the
     * handler.
     */
    private void associateDevice(String associationCode){
        DrarezaAppExecutors.Companion.getInstance().networkIO()
                .execute( () ->{
                    associateWithVakten(associationCode);
                });
    }

    public void autoAssociate() {
        // Starts the full flow: code request, Vakten association, then trusted-device
        // registration.
        automaticallyRequestCode();
    }

    /**
     * Associates with a code the resident was given instead of requesting one; the rest of the
     * flow is autoAssociate's.
     */
    public void associate(String associationCode) {
        // Stored before posting, because the handler reads the field only when the message is
        // handled.
        this.associationCode = associationCode;
        handler.sendEmptyMessage(ASSOCIATE_DEVICE);
    }

    /**
     * Holds the owner weakly so queued messages don't keep it alive; once it is collected, later
     * messages are dropped.
     */
    public static class SecurityHandler extends Handler{
        private final WeakReference<DrarezaAutoAssociateDevice> fragRef;

        public SecurityHandler(DrarezaAutoAssociateDevice frag){
            fragRef = new WeakReference<>(frag);
        }

        @Override
        public void handleMessage(Message msg) {
            DrarezaAutoAssociateDevice thisObj = fragRef.get();
            if(thisObj == null){
                return;
            }
            // Codes 1 and 200 come from associateWithVakten and ASSOCIATE_DEVICE from the code
            // step; any other value does nothing.
            switch(msg.what){
                case 1:
                    // associate has succeeded
                    thisObj.onDeviceAssociationSuccess();
                    break;
                case 200:
                    // associate has failed
                    thisObj.onDeviceAssociationFail();
                    break;

                case ASSOCIATE_DEVICE:
                    thisObj.associateDevice(thisObj.associationCode);
                    break;
            }
        }
    }

}
