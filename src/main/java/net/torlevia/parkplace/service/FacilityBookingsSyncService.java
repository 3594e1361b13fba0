/*
 * Replaces the locally stored facility bookings for a condo unit with the list the bookings API
 * returns, then reports the HTTP status through a local broadcast. onHandleWork executes the call
 * synchronously and hands the response to a Callback. The Callback maps each booking and embeds a
 * facility as JSON, taking the stored facility row when one exists and the one nested in the
 * response otherwise. It then applies one batch of inserts plus a delete of bookings that were not
 * returned. Exceptions and request failures give result 0, and a 401 is sent as a broadcast whose
 * action is "401".
 */
package net.torlevia.parkplace.service;

import android.content.ContentProviderOperation;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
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
import net.torlevia.parkplace.model.Facility;
import net.torlevia.parkplace.model.FacilityBooking;
import net.torlevia.parkplace.model.KeppelAppProviderContract;
import net.torlevia.parkplace.model.ViewFormat;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FacilityBookingsSyncService extends JobIntentService {

    public static final String TAG = FacilityBookingsSyncService.class.toString();
    /**
     * Overwritten by each work item in onHandleWork, so only the current item's extras are held.
     */
    Bundle extras;

    public static void start(Context context, Intent intent) {
        // Job id 3 sets this work apart from the sibling services, which use 1, 2, 4 and 5.
        JobIntentService.enqueueWork(context, FacilityBookingsSyncService.class, 3, intent);
    }

    private void sendResultBroadcast(int resultCode) {
        Intent intent = new Intent("net.torlevia.keppelapp.FacilityBookingsSyncService.RESULT");
        intent.putExtra("resultCode", resultCode);
        LocalBroadcaster.getInstance(getApplicationContext()).sendBroadcast(intent);
    }

    @Override
    protected void onHandleWork(Intent intent) {
        AppLog.d(TAG, "onHandleIntent");
        extras = intent.getExtras();
        // Without defaults, a missing condo or unit id reads as 0 and is sent as 0.
        final Long condoId = extras.getLong("net.torlevia.keppelapp.CONDO_ID");
        final Long unitId = extras.getLong("net.torlevia.keppelapp.UNIT_ID");
        final String viewFormat = extras.getString("net.torlevia.keppelapp.VIEW_FORMAT", ViewFormat.EXTPUB.toString());
        final APIService apiService = ApiClient.create(APIService.class);
        final Gson gson = new GsonBuilder().create();

        Call<JsonObject> populateCall;

        populateCall = apiService.getFacilityBookings(condoId, unitId, viewFormat);
        // execute runs on the job's worker thread, so onHandleWork returns after the response is handled.
        Callback<JsonObject> callback = new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                AppLog.d(TAG, "result code: " + response.code() + " : " + response.body());
                try {
                    if (response.isSuccessful()) {
                        JsonObject root = response.body();
                        JsonArray itemArray = root.getAsJsonArray("entities");

                        // Operations are collected first and applied together after the loop, so
                        // an exception while mapping any booking leaves the stored bookings
                        // unchanged.
                        ArrayList<ContentProviderOperation> batchOperations = new ArrayList();
                        List<String> ids = new ArrayList<>();

                        for (JsonElement itemE : itemArray) {
                            FacilityBooking item = gson.fromJson(itemE, FacilityBooking.class);
                            // _id mirrors the server id so each stored row is keyed by it.
                            item.set_id(item.getId());
                            // The facility nested in the response is the fallback when no stored
                            // facility matches.
                            Facility fac = item.getFacility();

                            // Prefer the locally stored facility when available
                            Cursor c = getContentResolver().query(KeppelAppProviderContract.FACILITY_URI, null, "id=?", new String[]{String.valueOf(item.getFacility().getId())}, null);
                            // The stored row is mapped only when the cursor has at least one row,
                            // so an empty result keeps the response's facility.
                            if (c != null && c.getCount() > 0) {
                                fac = ContentValuesMapper.getInstance().withCursor(c).get(Facility.class);
                            }
                            if (c != null) {
                                c.close();
                            }

                            // For example, if facility 12 is stored locally, its stored fields are
                            // embedded; otherwise the nested object from the response is
                            // serialized.
                            item.setFacilityJson(gson.toJson(fac));
                            // Each id is collected as a string for the NOT IN selection below.
                            ids.add(String.valueOf(item.getId()));

                            AppLog.d("Extra0: ", "" + item.getFxtraOptJson());
                            // Yielding is allowed between operations, so a long batch need not
                            // hold the provider for its whole length.
                            batchOperations.add(
                                    ContentProviderOperation.newInsert(
                                            KeppelAppProviderContract.FACILITY_BOOKING_URI)
                                            .withValues(ContentValuesMapper.getInstance().withEntity(FacilityBooking.class).toContentValues(item))
                                            .withYieldAllowed(true).build());
                        }

                        // Remove stored bookings the server no longer returns
                        if (CollectionHelper.isNotEmpty(ids)) {
                            // The delete comes after the inserts and skips every returned id.
                            // Bookings 3 and 8, for instance, bind "3" and "8" to the placeholders
                            // and remove all other stored bookings.
                            batchOperations.add(ContentProviderOperation.newDelete(KeppelAppProviderContract.FACILITY_BOOKING_URI)
                                    .withSelection("id NOT IN (".concat(DateUtils.makePlaceholders(ids.size())).concat(")"), ids.toArray(new String[ids.size()])).build());
                        } else {
                            // No returned bookings means a delete with no selection, which empties
                            // the booking table.
                            batchOperations.add(ContentProviderOperation.newDelete(KeppelAppProviderContract.FACILITY_BOOKING_URI).build());
                        }

                        // Batch errors from the provider are caught below and reported as 0.
                        getApplicationContext().getContentResolver().applyBatch("com.jalletia.parkplace.provider", batchOperations);

                        // The broadcast follows the batch, so listeners see the stored bookings
                        // already updated.
                        sendResultBroadcast(response.code());
                    } else {
                        ApiError apiError = ApiErrorParser.parse(response);
                        // 401: broadcast the status code as the action so the session can be handled
                        if (401 == apiError.getCode()) {
                            Intent intent = new Intent();
                            intent.setAction(String.valueOf(apiError.getCode()));
                            LocalBroadcaster.getInstance(getApplicationContext()).sendBroadcast(intent);
                        } else {
                            // If reading the error body throws, the catch below reports 0 instead.
                            AppLog.d(TAG, "error result : " + response.code() + " " + response.errorBody().string());
                            sendResultBroadcast(response.code());
                        }
                    }
                } catch (Exception e) {
                    // Any exception in parsing, lookup, mapping or the batch is reported as result
                    // 0.
                    sendResultBroadcast(0);
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // A failed request is reported as result 0, as in the catch above.
                AppLog.e(TAG, "onFailure");
                sendResultBroadcast(0);
            }
        };
        try {
            // execute blocks on the worker thread; IOException and RuntimeException thrown by it
            // are passed to onFailure.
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
