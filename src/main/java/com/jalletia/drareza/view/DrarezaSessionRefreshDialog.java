/*
 * Runs a session refresh as a chain of steps hosted by a dialog fragment. A renew request stores
 * the returned DrarezaInfo in a field. A blocking authenticate call on the networkIO executor then
 * reads its session id, and a result code of 1 leads to the associate-check request. When each
 * step completes it checks the lifecycle: if the activity is gone the result is dropped, and if
 * the fragment is below STARTED, restartPending makes onStart rerun the chain from the renew step.
 * Results reach the callback resolved in onAttach, and each reporting branch is followed by
 * dismiss(), which also hides the progress dialog created in onCreate.
 */
package com.jalletia.drareza.view;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Lifecycle;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jalletia.drareza.DrarezaRefreshEvent;
import com.jalletia.drareza.R;
import com.jalletia.drareza.api.APIError;
import com.jalletia.drareza.api.APIServiceDrareza;
import com.jalletia.drareza.api.APIUtils;
import com.jalletia.drareza.api.ServiceGenerator;
import com.jalletia.drareza.manager.DrarezaConfiguration;
import com.jalletia.drareza.manager.DrarezaManager;
import com.jalletia.drareza.model.DrarezaDto;
import com.jalletia.drareza.model.DrarezaInfo;
import com.jalletia.drareza.utils.DrarezaAppExecutors;
import com.jalletia.drareza.utils.LogUtil;
import com.jalletia.drareza.utils.Util;
import com.jalletia.drareza.vakten.VaktenWrapper;
import com.drareza.vakten.lib.VaktenException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Full-screen transparent dialog that renews the session, authenticates it on a background thread,
 * then runs the associate check. It reports exactly one DrarezaRefreshEvent to the callback,
 * unless the fragment is detached when a step completes. If it has only stopped, the flow
 * restarts once the fragment starts again.
 */
public class DrarezaSessionRefreshDialog extends DialogFragment {
    private static final String TAG = DrarezaSessionRefreshDialog.class.getName();

    /**
     * Implemented by the host that receives the outcome. Every call this class makes passes null
     * for the DrarezaInfo argument, and an APIError is passed only with ERROR events, some of
     * which pass null.
     */
    public interface DrarezaSessionRefreshCallback {
        void onDrarezaSessionRefreshEvt(DrarezaRefreshEvent drarezaRefreshEvent, DrarezaInfo drarezaInfo, APIError error);
    }

    /**
     * Set by the one-argument constructor or resolved in onAttach. onAttach throws if it is still
     * null, so the reporting code calls it without a null check.
     */
    private DrarezaSessionRefreshCallback callback = null;
    /**
     * Created in onCreate, so it exists before onCreateView starts the flow. It is shown only when
     * showProgress is set and hidden by dismiss().
     */
    private ProgressDialog progressDialog = null;
    /**
     * Read each time a renew request starts, so showLoadingProgress must be called before the flow
     * begins, or before a restart, to take effect.
     */
    private boolean showProgress = false;
    /**
     * Written by the renew response and read by authenticateDrareza on the networkIO thread. A
     * retry or restart overwrites it with the new session.
     */
    private DrarezaInfo drarezaInfo = null;
    /**
     * Set when a step completes while the fragment is below STARTED. onStart clears it and reruns
     * the whole chain from the renew request, not from the step that was interrupted.
     */
    private boolean restartPending = false;
    /**
     * Retry counter for the default authenticate branch: 0 allows one more renew, and 1 makes the
     * next failing code report ERROR. Nothing in this class resets it.
     */
    public int count = 0;

    /**
     * No-argument constructor used when the fragment manager recreates the dialog; with it, the
     * callback comes from onAttach.
     */
    public DrarezaSessionRefreshDialog() {}

    /**
     * Reports PERMISSION_ERROR with no info or error, then closes the dialog. authenticateDrareza
     * posts it to the main thread.
     */
    private void handlePermissionError() {
        callback.onDrarezaSessionRefreshEvt(DrarezaRefreshEvent.PERMISSION_ERROR, null, null);
        dismiss();
    }

    /**
     * Reports ERROR with a null APIError, for authenticate failures that carry no parsed server
     * error, then closes the dialog.
     */
    private void handleError() {
        callback.onDrarezaSessionRefreshEvt(DrarezaRefreshEvent.ERROR, null, null);
        dismiss();
    }

    /**
     * Blocking call made on the networkIO executor. It reads the session id from the drarezaInfo
     * field, so that field must be set first. The renew response does this.
     */
    private void authenticateDrareza() {
        try {
            // Blocks until the authenticate call returns a numeric code. A VaktenException skips
            // the lifecycle check below and goes straight to handleError.
            int authenticateReturnCode =
                    VaktenWrapper.getInstance(getContext())
                            .authenticate(
                                    "https://api2.keypascoid.com/api/clientapi/5",
                                    "pts",
                                    drarezaInfo.getDrarezaSessionId());

            LogUtil.d(TAG, "Drareza result " + authenticateReturnCode);

            // The authenticate call can take a while, so the fragment may have stopped meanwhile.
            // If so, the flow restarts once the fragment is started again.
            if (!getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)){
                LogUtil.e(TAG, "Fragment is now " + getLifecycle().getCurrentState());
                // resumeWhenStarted checks the state again on the main thread, since the fragment
                // may have started again by the time it runs.
                DrarezaAppExecutors.Companion.getInstance().mainThread().execute(() -> {
                    resumeWhenStarted();
                });
                return;
            }

            // Code 1 continues to the associate check, 214 reports PERMISSION_ERROR, and any other
            // code either retries or reports ERROR depending on count.
            switch (authenticateReturnCode) {
                case 1:
                    // Runs here on the networkIO thread, unlike the other branches, which post to
                    // the main thread. It only builds and enqueues the request.
                    processApiDeviceAssociateCheck();
                    break;
                case 214:
                    DrarezaAppExecutors.Companion.getInstance().mainThread().execute(() -> {
                        handlePermissionError();
                    });
                    break;
                default:
                    // Retry once with a fresh session before reporting the error
                    if(count == 0){
                        LogUtil.e(TAG, "Error from drareza setup . Try again ->" + authenticateReturnCode);
                        count = 1;
                        DrarezaAppExecutors.Companion.getInstance().mainThread().execute(() -> {
                            // Goes back to the renew request rather than re-authenticating,
                            // because the retry needs a fresh session id in drarezaInfo.
                            processApiRequestNewSession();
                        });
                    } else {
                        LogUtil.e(TAG, "Drareza authenticate error code ->" + authenticateReturnCode);
                        DrarezaAppExecutors.Companion.getInstance().mainThread().execute(() -> {
                            handleError();
                        });
                    }
                    break;
            }
        } catch (VaktenException e) {
            LogUtil.e(TAG, "Failed to do authenticate", e);
            DrarezaAppExecutors.Companion.getInstance().mainThread().execute(() -> {
                handleError();
            });
        }
    }

    /**
     * Creates the dialog with an empty arguments bundle, so the callback must come from a parent
     * fragment, target fragment or activity in onAttach.
     */
    public static DrarezaSessionRefreshDialog newInstance() {
        DrarezaSessionRefreshDialog frag = new DrarezaSessionRefreshDialog();
        Bundle args = new Bundle();
        frag.setArguments(args);
        return frag;
    }

    /**
     * Builds the associate-check path from the configuration's type and IDs, appends it to
     * getApiUrl(), and maps the response to one event.
     */
    private void processApiDeviceAssociateCheck() {
        String url;
        APIServiceDrareza apiService = ServiceGenerator.createService(APIServiceDrareza.class);
        DrarezaManager drarezaManager = DrarezaManager.getInstance();
        DrarezaConfiguration drarezaConfiguration = drarezaManager.getConfiguration();
        // Type is compared with enum names. CONDO uses the unit and resident IDs only, COMMERCIAL
        // puts getUnitID() in the tenant slot, and any other type uses condo, unit and resident
        // IDs. Example: CONDO with unit ID 12 and authentication ID 34 gives
        // /condo-units/12/residents/34/trusted-device-requests/associate-check.
        if (drarezaConfiguration.getType().equals(Util.DRAREZA_TYPE.CONDO.name()))
            url = "/condo-units/{unitId}/residents/{residentId}/trusted-device-requests/associate-check"
                    .replace("{unitId}", String.valueOf(drarezaConfiguration.getUnitID()))
                    .replace("{residentId}", String.valueOf(drarezaConfiguration.getAuthenticationID()));
        else if (drarezaConfiguration.getType().equals(Util.DRAREZA_TYPE.COMMERCIAL.name())) {
            url = "/condos/{condoId}/condo-tenants/{tenantId}/tenant-users/{tenantUserId}/trusted-device-requests/associate-check"
                    .replace("{condoId}", String.valueOf(drarezaConfiguration.getCondoID()))
                    .replace("{tenantId}", String.valueOf(drarezaConfiguration.getUnitID()))
                    .replace("{tenantUserId}", String.valueOf(drarezaConfiguration.getAuthenticationID()));
        }
        else {
            url = "/condos/{condoId}/condo-units/{unitId}/residents/{residentId}/trusted-device-requests/associate-check"
                    .replace("{condoId}", String.valueOf(drarezaConfiguration.getCondoID()))
                    .replace("{unitId}", String.valueOf(drarezaConfiguration.getUnitID()))
                    .replace("{residentId}", String.valueOf(drarezaConfiguration.getAuthenticationID()));
        }
        // getApiUrl() is joined directly to a path starting with a slash, so a trailing slash on
        // it would put a double slash in the request URL.
        apiService.getDrarezaDeviceAssociateCheck(drarezaConfiguration.getApiUrl() + url)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        // Responses arriving after detach are dropped without a callback or
                        // dismiss(). After a stop, the flow restarts once the fragment starts.
                        if(getActivity() == null) {
                            LogUtil.e(TAG, "Fragment is now " + getLifecycle().getCurrentState());
                            return;
                        }

                        if (!getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)){
                            LogUtil.e(TAG, "Fragment is now " + getLifecycle().getCurrentState());
                            restartPending = true;
                            return;
                        }

                        try {
                            // Any 2xx status counts as SUCCESS; the body is not read.
                            if (response.isSuccessful()) {
                                callback.onDrarezaSessionRefreshEvt(DrarezaRefreshEvent.SUCCESS, null, null);
                            } else {
                                APIError error = APIUtils.parseError(response);
                                // 400 maps to NOT_ASSOCIATED and 406 to NOT_AUTHENTICATE, both
                                // without the APIError. Any other status reports ERROR with it.
                                if(error.getStatusCode() == 400)
                                        callback.onDrarezaSessionRefreshEvt(DrarezaRefreshEvent.NOT_ASSOCIATED, null, null);
                                else if(error.getStatusCode() == 406)
                                    callback.onDrarezaSessionRefreshEvt(DrarezaRefreshEvent.NOT_AUTHENTICATE, null, null);
                                else
                                    callback.onDrarezaSessionRefreshEvt(DrarezaRefreshEvent.ERROR, null, error);
                                    }
                        } catch (Exception e) {
                            // Catches exceptions from parsing the error or from the callback
                            // itself and reports them as ERROR. Control then falls through to
                            // dismiss().
                            LogUtil.e(TAG, "Failed to parse response from server", e);
                            callback.onDrarezaSessionRefreshEvt(DrarezaRefreshEvent.ERROR, null, APIUtils.parseError(e));
                        }
                        // Reached after both the try and the catch, so each handled response
                        // closes the dialog.
                        dismiss();
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        if(getActivity() == null) {
                            return;
                        }

                        if (!getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                            restartPending = true;
                            return;
                        }

                        // Hides the progress dialog before reporting; dismiss() below hides it as
                        // well.
                        progressDialog.dismiss();
                        APIError apiError = APIUtils.parseError(t);
                        callback.onDrarezaSessionRefreshEvt(DrarezaRefreshEvent.ERROR, null, apiError);
                        dismiss();
                    }
                });

    }

    /**
     * First step of the chain, and the target of every retry and restart. It posts an empty JSON
     * body to the renew path for the configured authentication ID.
     */
    private void processApiRequestNewSession() {

        if (showProgress) {
            // Once shown, the progress dialog stays up until dismiss() or the associate-check
            // failure branch hides it.
            progressDialog.show();
        }

        JsonObject input = new JsonObject();
        DrarezaManager drarezaManager = DrarezaManager.getInstance();
        APIServiceDrareza apiService = ServiceGenerator.createService(APIServiceDrareza.class);

        DrarezaConfiguration drarezaConfiguration = drarezaManager.getConfiguration();

        // Example: authentication ID 34 gives /authentications/34/device/renew, appended to
        // getApiUrl().
        String url = "/authentications/{authenticationId}/device/renew"
                .replace("{authenticationId}", String.valueOf(drarezaConfiguration.getAuthenticationID()));

        apiService.getDrarezaRenew(drarezaConfiguration.getApiUrl() + url, input)
                .enqueue(new Callback<DrarezaDto>() {
                    @Override
                    public void onResponse(Call<DrarezaDto> call, Response<DrarezaDto> response) {
                        if(getActivity() == null) {
                            LogUtil.e(TAG, "Fragment is now " + getLifecycle().getCurrentState());
                            return;
                        }

                        if (!getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)){
                            LogUtil.e(TAG, "Fragment is now " + getLifecycle().getCurrentState());
                            restartPending = true;
                            return;
                        }

                        try {
                            // A 2xx response with no body goes to the else branch and is handled
                            // like an error response.
                            if (response.isSuccessful() && response.body() != null) {

                                drarezaInfo = response.body().getEntity();
                                // authenticateDrareza needs the session id. A missing entity, or a
                                // null or empty id, ends the flow with ERROR, and the message
                                // carries the entity as JSON (the text null when there is no
                                // entity).
                                if (drarezaInfo == null || drarezaInfo.getDrarezaSessionId() == null || drarezaInfo.getDrarezaSessionId().isEmpty()) {
                                    APIError error = new APIError();
                                    error.setMessage("Server response empty!" + new Gson().toJson(drarezaInfo));
                                    callback.onDrarezaSessionRefreshEvt(DrarezaRefreshEvent.ERROR, null, error);
                                    dismiss();
                                    return;
                                }
                                LogUtil.d("drareza", "refresh drareza new session is successful. sending authenticate");
                                // The flow continues on networkIO, so this branch neither reports
                                // nor dismisses.
                                performDrarezaAuthenticate(drarezaInfo.getDrarezaSessionId());

                            } else {
                                APIError error = APIUtils.parseError(response);
                                // Status 462 reports NOT_REQUIRED without the error, and any other
                                // failing status reports ERROR with the parsed APIError. Both then
                                // dismiss.
                                if (error.getStatusCode() == 462) {

                                    LogUtil.i("drareza", " error on refresh session : " + error.getMessage());
                                    callback.onDrarezaSessionRefreshEvt(DrarezaRefreshEvent.NOT_REQUIRED, null, null);

                                } else {
                                    callback.onDrarezaSessionRefreshEvt(DrarezaRefreshEvent.ERROR, null, error);
                                }
                                dismiss();
                            }
                        } catch (Exception e) {
                            LogUtil.e("drareza", "error on refresh session ", e);
                            callback.onDrarezaSessionRefreshEvt(DrarezaRefreshEvent.ERROR, null, APIUtils.parseError(e));
                            dismiss();
                        }
                    }

                    @Override
                    public void onFailure(Call<DrarezaDto> call, Throwable t) {
                        if(getActivity() == null) {
                            return;
                        }

                        if (!getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                            restartPending = true;
                            return;
                        }

                        // A failure with no HTTP response is reported as ERROR, with an APIError
                        // built from the throwable.
                        callback.onDrarezaSessionRefreshEvt(DrarezaRefreshEvent.ERROR, null, APIUtils.parseError(t));
                        dismiss();
                    }
                });
    }

    @Override
    public void dismiss() {
        super.dismiss();

        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (getParentFragment() != null) {
            LogUtil.d(TAG, "Showing inside fragment");
            if (getParentFragment() instanceof DrarezaSessionRefreshCallback) {
                callback = (DrarezaSessionRefreshCallback) getParentFragment();
            }
        }

        if (getTargetFragment() != null) {
            LogUtil.d(TAG, "Showing from targetFragment");
            if (getTargetFragment() instanceof DrarezaSessionRefreshCallback) {
                callback = (DrarezaSessionRefreshCallback) getTargetFragment();
            }
        }

        if (callback == null && getActivity() != null) {
            LogUtil.d(TAG, "Not showing inside fragment or not able to cast parent as DrarezaSessionRefreshCallback");
            LogUtil.d(TAG, "Attempting to cast activity");

            if (getActivity() instanceof DrarezaSessionRefreshCallback) {
                callback = (DrarezaSessionRefreshCallback) getActivity();
            }
        }

        if (callback == null) {
            throw new RuntimeException(context + " must implement DrarezaSessionRefreshCallback");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.AppTheme_Dialog_NoTitle_Transparent_FullScreen);
        progressDialog = new ProgressDialog(getContext(), R.style.Theme_MyDialog);
        progressDialog.setMessage(getString(R.string.loading_api));
        progressDialog.setCancelable(false);
        progressDialog.setIndeterminate(true);

    }

    @Override
    public void onStart() {
        super.onStart();
        if (restartPending) {
            restartPending = false;
            processApiRequestNewSession();
        }
    }

    /**
     * Called on the main thread after a long authenticate. It restarts now if the fragment is
     * started and otherwise defers to onStart through restartPending.
     */
    private void resumeWhenStarted() {
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            processApiRequestNewSession();
        } else {
            restartPending = true;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_drareza_process, container, false);

        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable((new ColorDrawable(Color.TRANSPARENT)));
        }

        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(false);
        }

        view.findViewById(R.id.drareza_layout).setVisibility(View.GONE);

        // Each view creation starts a new renew chain. It is handed to the main-thread executor
        // with 100L as its second argument rather than run inline.
        DrarezaAppExecutors.Companion.getInstance().mainThread().execute(new Runnable() {
            @Override
            public void run() {
                processApiRequestNewSession();
            }
        }, 100L);
        return view;
    }

    /**
     * Creates the dialog with a callback supplied directly. After recreation by the fragment
     * manager this callback is gone, and onAttach must find one on the host.
     */
    public static DrarezaSessionRefreshDialog newInstance(DrarezaSessionRefreshCallback callback) {
        DrarezaSessionRefreshDialog f = new DrarezaSessionRefreshDialog(callback);

        Bundle args = new Bundle();
        f.setArguments(args);

        return f;
    }

    public DrarezaSessionRefreshDialog(DrarezaSessionRefreshCallback callback) {
        this.callback = callback;
    }

    /**
     * sessionId is unused. authenticateDrareza reads drarezaInfo, which the renew response set
     * just before.
     */
    private void performDrarezaAuthenticate(final String sessionId) {
        // Moves the blocking authenticate call off the main thread.
        DrarezaAppExecutors.Companion.getInstance().networkIO().execute(() -> {
            authenticateDrareza();
        });
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    /**
     * Controls whether renew requests show the progress dialog. Call it before the dialog is
     * shown.
     */
    public void showLoadingProgress(boolean showLoadingProgress) {
        this.showProgress = showLoadingProgress;
    }
}
