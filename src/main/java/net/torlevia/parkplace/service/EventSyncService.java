/*
 * Replaces the locally stored events for a condo unit with the list the events API returns, then
 * reports the HTTP status through a local broadcast. onHandleWork reads the ids from the intent
 * extras and executes the call synchronously, handing the response to a Callback. For each
 * returned event, the Callback builds an insert with its nested condo unit and invitations stored
 * as JSON. It adds a delete for any stored event whose id was not returned and applies everything
 * as one batch. Failures are reported as result 0, and a 401 is sent as a broadcast whose action
 * is "401".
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
import collection.CollectionHelper;
import mapping.ContentValuesMapper;
import network.ApiClient;
import network.ApiError;
import network.ApiErrorParser;
import util.AppLog;
import util.DateUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.torlevia.parkplace.api.APIService;
import net.torlevia.parkplace.model.Event;
import net.torlevia.parkplace.model.KeppelAppProviderContract;
import net.torlevia.parkplace.model.ViewFormat;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EventSyncService extends JobIntentService {

    public static final String TAG = EventSyncService.class.toString();
    /**
     * Set from each work item's extras at the start of onHandleWork; only the latest item's extras
     * are kept.
     */
    Bundle extras;

    public static void start(Context context, Intent intent) {
        // Job id 2 differs from the ids 1 and 3 to 5 used by the other sync services here.
        JobIntentService.enqueueWork(context, EventSyncService.class, 2, intent);
    }

    private void sendResultBroadcast(int resultCode) {
        Intent intent = new Intent("net.torlevia.keppelapp.EventSyncService.RESULT");
        intent.putExtra("resultCode", resultCode);
        LocalBroadcaster.getInstance(getApplicationContext()).sendBroadcast(intent);
    }

    @Override
    protected void onHandleWork(Intent intent) {
        AppLog.d(TAG, "onHandleIntent");
        extras = intent.getExtras();
        // A missing condo or unit id reads as 0, because getLong is called without a default.
        final Long condoId = extras.getLong("net.torlevia.keppelapp.CONDO_ID");
        final Long unitId = extras.getLong("net.torlevia.keppelapp.UNIT_ID");
        final String viewFormat = extras.getString("net.torlevia.keppelapp.VIEW_FORMAT", ViewFormat.EXTPUB.toString());
        final APIService apiService = ApiClient.create(APIService.class);
        final Gson gson = new GsonBuilder().create();

        // The request runs synchronously on the job's worker thread, so onHandleWork returns after the response is handled.
        final Call<JsonObject> eventsCall = apiService.getEvents(condoId, unitId, viewFormat);
        final Callback<JsonObject> eventsCallback = new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                AppLog.d(TAG, "result code: " + response.code() + " : " + response.body());
                try {
                    if (response.isSuccessful()) {
                        JsonObject root = response.body();
                        JsonArray itemArray = root.getAsJsonArray("entities");

                        // The operations are only collected in this list; nothing reaches the
                        // provider until applyBatch, so an exception in the loop leaves stored
                        // events unchanged.
                        ArrayList<ContentProviderOperation> batchOperations = new ArrayList();
                        List<String> ids = new ArrayList<>();

                        for (JsonElement itemE : itemArray) {
                            Event item = gson.fromJson(itemE, Event.class);
                            // The server id is copied into the _id field as well, so the stored
                            // row uses the same key.
                            item.set_id(item.getId());
                            // An event without a condo unit throws here, and the catch reports 0
                            // before anything is written.
                            item.setCondoUnitJson(gson.toJson(item.getCondoUnit()));
                            item.setCondoUnitId(item.getCondoUnit().getId());
                            item.setInvitationsJson(gson.toJson(item.getInvitations()));
                            // The ids are kept as strings because they become selection arguments
                            // for the delete below.
                            ids.add(String.valueOf(item.getId()));

                            // withYieldAllowed lets the provider yield between operations of this
                            // batch during a long run.
                            batchOperations.add(
                                    ContentProviderOperation.newInsert(
                                            KeppelAppProviderContract.EVENT_URI)
                                            .withValues(ContentValuesMapper.getInstance().withEntity(Event.class).toContentValues(item))
                                            .withYieldAllowed(true).build());
                        }

                        // Remove stored events the server no longer returns
                        if (CollectionHelper.isNotEmpty(ids)) {
                            // The delete runs after the inserts, and its selection excludes every
                            // returned id, so rows just inserted survive. For example, ids 7 and 9
                            // give two placeholders bound to "7" and "9", which removes every
                            // other stored event.
                            batchOperations.add(ContentProviderOperation.newDelete(KeppelAppProviderContract.EVENT_URI)
                                    .withSelection("id NOT IN (".concat(DateUtils.makePlaceholders(ids.size())).concat(")"), ids.toArray(new String[ids.size()])).build());
                        } else {
                            // An empty entities array produces a delete with no selection, which
                            // clears all stored events.
                            batchOperations.add(ContentProviderOperation.newDelete(KeppelAppProviderContract.EVENT_URI).build());
                        }

                        // applyBatch can throw a RemoteException or an
                        // OperationApplicationException; both are caught below and reported as 0.
                        getApplicationContext().getContentResolver().applyBatch("com.jalletia.parkplace.provider", batchOperations);

                        // The RESULT broadcast is sent only after the batch has been applied, so
                        // listeners can read the new rows at once.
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
                    // Any exception while parsing, mapping or applying the batch is reported as
                    // result 0.
                    sendResultBroadcast(0);
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // A failed request is reported as result 0.
                AppLog.e(TAG, "onFailure");
                sendResultBroadcast(0);
            }
        };
        try {
            // Network errors and runtime errors thrown by execute are routed to onFailure, giving
            // result 0.
            eventsCallback.onResponse(eventsCall, eventsCall.execute());
        } catch (IOException | RuntimeException e) {
            eventsCallback.onFailure(eventsCall, e);
        }

    }

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
