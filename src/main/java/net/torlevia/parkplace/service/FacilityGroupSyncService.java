/*
 * Replaces all stored facility groups with the list the facility-group API returns for one unit,
 * then reports the HTTP status through a local broadcast. onHandleWork executes the call
 * synchronously and hands the response to a Callback. The Callback maps each group and takes its
 * condo id from the raw JSON. It puts a delete of every stored group in front of the inserts and
 * applies them as one batch. Exceptions and request failures give result 0, and a 401 is sent as a
 * broadcast whose action is "401".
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
import net.torlevia.parkplace.model.FacilityGroup;
import net.torlevia.parkplace.model.KeppelAppProviderContract;
import net.torlevia.parkplace.model.ViewFormat;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FacilityGroupSyncService extends JobIntentService {

    public static final String TAG = FacilityGroupSyncService.class.toString();
    /**
     * Replaced by each work item's extras in onHandleWork; only the latest item is held.
     */
    Bundle extras;

    public static void start(Context context, Intent intent) {
        // Job id 4 differs from the ids 1 to 3 and 5 used by the other sync services here.
        JobIntentService.enqueueWork(context, FacilityGroupSyncService.class, 4, intent);
    }

    private void sendResultBroadcast(int resultCode) {
        Intent intent = new Intent("net.torlevia.keppelapp.FacilityGroupSyncService.RESULT");
        intent.putExtra("resultCode", resultCode);
        LocalBroadcaster.getInstance(getApplicationContext()).sendBroadcast(intent);
    }

    @Override
    protected void onHandleWork(Intent intent) {
        AppLog.d(TAG, "onHandleIntent");
        extras = intent.getExtras();

        // Only the unit id is sent; a missing one reads as 0 because getLong has no default here.
        final Long unitId = extras.getLong("net.torlevia.keppelapp.UNIT_ID");
        final String viewFormat = extras.getString("net.torlevia.keppelapp.VIEW_FORMAT", ViewFormat.EXTPUB.toString());
        final APIService apiService = ApiClient.create(APIService.class);
        final Gson gson = new GsonBuilder().create();

        // execute runs on the job's worker thread, so onHandleWork returns after the response is handled.
        Call<JsonObject> call = apiService.getFacilityGroups(unitId, viewFormat);
        Callback<JsonObject> callback = new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Only the status code is logged here, not the body.
                AppLog.d(TAG, "result code: " + response.code());
                try {
                    if (response.isSuccessful()) {
                        JsonObject root = response.body();
                        JsonArray items = root.getAsJsonArray("entities");
                        ArrayList<ContentProviderOperation> batchOperations = new ArrayList();

                        for (JsonElement item : items) {
                            FacilityGroup g = gson.fromJson(item, FacilityGroup.class);
                            // _id is set to the server id so the stored row is keyed by it.
                            g.set_id(g.getId());

                            // The condo id is read from the raw JSON because the mapped group only
                            // receives it through setCondoId. A numeric id 12 prints as "12" and
                            // parses to 12. A string id prints with quotes, parseLong then throws,
                            // and the catch reports 0; a missing condo throws as well.
                            long condoId = Long.parseLong(item.getAsJsonObject()
                                    .get("condo")
                                    .getAsJsonObject()
                                    .get("id")
                                    .toString());

                            g.setCondoId(condoId);
                            // The inserts are only queued here. If any group fails to map, nothing
                            // is applied.
                            batchOperations.add(
                                    ContentProviderOperation.newInsert(
                                            KeppelAppProviderContract.FACILITY_GROUP_URI)
                                            .withValues(ContentValuesMapper.getInstance().withEntity(FacilityGroup.class).toContentValues(g))
                                            .withYieldAllowed(true).build());
                        }

                        // This runs only after every item has mapped, so a parse error leaves the
                        // stored groups untouched. The delete runs as the first operation of the
                        // batch, so it is applied together with the inserts.
                        batchOperations.add(0, ContentProviderOperation.newDelete(KeppelAppProviderContract.FACILITY_GROUP_URI).build());

                        // Provider errors from applyBatch are caught below and reported as 0.
                        getApplicationContext().getContentResolver().applyBatch("com.jalletia.parkplace.provider", batchOperations);

                        // The broadcast follows the batch, so listeners find the new groups
                        // already stored.
                        sendResultBroadcast(response.code());
                    } else {
                        ApiError apiError = ApiErrorParser.parse(response);
                        // 401: broadcast the status code as the action so the session can be handled
                        if (401 == apiError.getCode()) {
                            Intent intent = new Intent();
                            intent.setAction(String.valueOf(apiError.getCode()));
                            LocalBroadcaster.getInstance(getApplicationContext()).sendBroadcast(intent);
                        } else {
                            // If reading the error body throws, the catch reports 0 instead of the
                            // status.
                            AppLog.d(TAG, "error result : " + response.code() + " " + response.errorBody().string());
                            sendResultBroadcast(response.code());
                        }
                    }
                } catch (Exception e) {
                    // Parsing, mapping and batch exceptions all end as result 0.
                    sendResultBroadcast(0);
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                AppLog.e(TAG, "onFailure");
                // A request that never produced a response is reported as 0, the same value used
                // for handling errors.
                sendResultBroadcast(0);
            }
        };
        try {
            // execute blocks the worker thread; IOException and RuntimeException thrown by it are
            // routed to onFailure.
            callback.onResponse(call, call.execute());
        } catch (IOException | RuntimeException e) {
            callback.onFailure(call, e);
        }

    }

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
