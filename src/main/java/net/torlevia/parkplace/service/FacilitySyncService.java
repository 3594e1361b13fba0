/*
 * Replaces the locally stored facilities with those the API returns, either for one facility group
 * or for the whole condo, then reports the HTTP status through a local broadcast. onHandleWork
 * chooses the request from the facility group id in the extras and executes it synchronously,
 * handing the response to a Callback. The Callback maps each facility, storing its nested group as
 * JSON and the group id as a separate value. It puts a delete of every stored facility in front of
 * the inserts and applies them as one batch. Exceptions and request failures give result 0, and a
 * 401 is sent as a broadcast whose action is "401".
 */
package net.torlevia.parkplace.service;

import android.content.ContentProviderOperation;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.JobIntentService;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import broadcast.LocalBroadcaster;
import mapping.ContentValuesMapper;
import network.ApiClient;
import network.ApiError;
import network.ApiErrorParser;
import util.AppLog;

import java.io.IOException;
import java.util.ArrayList;

import net.torlevia.parkplace.api.APIService;
import net.torlevia.parkplace.model.Facility;
import net.torlevia.parkplace.model.KeppelAppProviderContract;
import net.torlevia.parkplace.model.ViewFormat;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FacilitySyncService extends JobIntentService {

    public static final String TAG = FacilitySyncService.class.toString();
    /**
     * Holds the current work item's extras; each onHandleWork call overwrites it.
     */
    Bundle extras;

    public static void start(Context context, Intent intent) {
        // Job id 5 keeps this work apart from the ids 1 to 4 used by the sibling services.
        JobIntentService.enqueueWork(context, FacilitySyncService.class, 5, intent);
    }

    private void sendResultBroadcast(int resultCode) {
        Intent intent = new Intent("net.torlevia.keppelapp.FacilitySyncService.RESULT");
        intent.putExtra("resultCode", resultCode);
        LocalBroadcaster.getInstance(getApplicationContext()).sendBroadcast(intent);
    }

    @Override
    protected void onHandleWork(Intent intent) {
        AppLog.d(TAG, "onHandleIntent");
        extras = intent.getExtras();
        // getLong has no default here, so when this key is absent the condo id is 0.
        final Long condoId = extras.getLong("net.torlevia.keppelapp.CONDO_ID ");
        // A missing group id defaults to 0, which selects the whole-condo request below.
        final Long facilityGroupId = extras.getLong("net.torlevia.keppelapp.FACILITY_GROUP_ID", 0l);
        final String viewFormat = extras.getString("net.torlevia.keppelapp.VIEW_FORMAT", ViewFormat.EXTPUB.toString());
        final Gson gson = new GsonBuilder().create();
        final APIService apiService = ApiClient.create(APIService.class);

        Call<JsonObject> populateCall;
        // Creating a Retrofit Call does not send it. Only the call chosen below is executed.
        Call<JsonObject> facGroupCall = apiService.getFacilitiesByGroupId(condoId, facilityGroupId, viewFormat);
        // Without a facility group id, fetch all facilities of the condo
        populateCall = facilityGroupId > 0 ? facGroupCall : apiService.getFacilities(condoId, viewFormat);
        // execute runs on the job's worker thread, so onHandleWork returns after the response is handled.
        Callback<JsonObject> callback = new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                AppLog.d(TAG, "result code: " + response.code() + " : " + response.body());
                try {
                    if (response.isSuccessful()) {
                        JsonObject root = response.body();
                        JsonArray itemArray = root.getAsJsonArray("entities");

                        // Operations are only collected here, so an exception in the loop leaves
                        // stored facilities as they were.
                        ArrayList<ContentProviderOperation> batchOperations = new ArrayList();

                        for (JsonElement itemE : itemArray) {
                            Facility item = gson.fromJson(itemE, Facility.class);
                            // _id is set to the server id so each row is keyed by it.
                            item.set_id(item.getId());
                            // A facility without a nested group throws on getId in the next line,
                            // and the catch reports 0 before anything is written.
                            item.setFacilityGroupJson(gson.toJson(item.getFacilityGroup()));
                            item.setFacilityGroupId(item.getFacilityGroup().getId());

                            // Each insert allows the provider to yield before the next operation
                            // in the batch.
                            batchOperations.add(
                                    ContentProviderOperation.newInsert(
                                            KeppelAppProviderContract.FACILITY_URI)
                                            .withValues(ContentValuesMapper.getInstance().withEntity(Facility.class).toContentValues(item))
                                            .withYieldAllowed(true).build());
                        }

                        // This runs only after every item has mapped, so a parse error keeps the
                        // old rows. The delete runs as the first operation of the batch, so it is
                        // applied together with the inserts.
                        batchOperations.add(0, ContentProviderOperation.newDelete(KeppelAppProviderContract.FACILITY_URI).build());

                        // Provider errors from applyBatch are caught below and reported as 0.
                        getApplicationContext().getContentResolver().applyBatch("com.jalletia.parkplace.provider", batchOperations);

                        // The status is broadcast after the batch is applied, so listeners read
                        // the new rows.
                        sendResultBroadcast(response.code());
                    } else {
                        ApiError apiError = ApiErrorParser.parse(response);
                        // 401: broadcast the status code as the action so the session can be handled
                        if (401 == apiError.getCode()) {
                            Intent intent = new Intent();
                            intent.setAction(String.valueOf(apiError.getCode()));
                            LocalBroadcaster.getInstance(getApplicationContext()).sendBroadcast(intent);
                        } else {
                            // If reading the error body throws, the catch reports 0 instead of
                            // this status.
                            AppLog.d(TAG, "error result : " + response.code() + " " + response.errorBody().string());
                            sendResultBroadcast(response.code());
                        }
                    }
                } catch (Exception e) {
                    // Any exception while parsing, mapping or applying the batch becomes result 0.
                    sendResultBroadcast(0);
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // A failure of the request itself is reported as result 0.
                AppLog.e(TAG, "onFailure");
                sendResultBroadcast(0);
            }
        };
        try {
            // execute blocks on the worker thread; IOException and RuntimeException thrown by it
            // reach onFailure.
            callback.onResponse(populateCall, populateCall.execute());
        } catch (IOException | RuntimeException e) {
            callback.onFailure(populateCall, e);
        }

    }

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
