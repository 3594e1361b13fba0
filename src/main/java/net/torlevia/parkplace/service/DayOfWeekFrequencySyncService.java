/*
 * Fetches the day-of-week frequency entries for one frequent visitor from the API and writes them,
 * serialized as a JSON string, onto that visitor's stored row in the content provider. start
 * queues the work, and onHandleWork reads the ids and view format from the intent extras. It then
 * executes the Retrofit call synchronously and passes the outcome by hand to a Callback. A handled
 * response ends in one RESULT broadcast carrying the HTTP status, and any exception or request
 * failure sends 0 instead. A 401 is sent differently, as a broadcast whose action is the status
 * code itself, with no RESULT broadcast.
 */
package net.torlevia.parkplace.service;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;

import androidx.core.app.JobIntentService;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import broadcast.LocalBroadcaster;
import mapping.ContentValuesMapper;
import network.ApiClient;
import network.ApiError;
import network.ApiErrorParser;
import util.AppLog;

import net.torlevia.parkplace.api.APIService;
import net.torlevia.parkplace.model.FrequentVisitor;
import net.torlevia.parkplace.model.KeppelAppProviderContract;
import net.torlevia.parkplace.model.ViewFormat;

import java.io.IOException;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DayOfWeekFrequencySyncService extends JobIntentService {

    public static final String TAG = DayOfWeekFrequencySyncService.class.toString();
    /**
     * Holds the extras of the work item being handled; it is overwritten at the start of each
     * onHandleWork, so it only reflects the latest item.
     */
    Bundle extras;

    public static void start(Context context, Intent intent) {
        // Job id 1 keeps this work apart from the other sync services here, which pass ids 2 to 5.
        JobIntentService.enqueueWork(context, DayOfWeekFrequencySyncService.class, 1, intent);
    }

    /**
     * Listeners match this action and read the status from the "resultCode" extra. A value of 0
     * means the request failed or the response could not be handled.
     */
    private void sendResultBroadcast(int resultCode) {
        Intent intent = new Intent("net.torlevia.keppelapp.DayOfWeekFrequencySyncService.RESULT");
        intent.putExtra("resultCode", resultCode);
        LocalBroadcaster.getInstance(getApplicationContext()).sendBroadcast(intent);
    }

    @Override
    protected void onHandleWork(Intent intent) {
        AppLog.d(TAG, "onHandleIntent");
        extras = intent.getExtras();

        // getLong without a default returns 0 when the key is absent, so a missing condo or unit
        // id is sent to the API as 0.
        final Long condoId = extras.getLong("net.torlevia.keppelapp.CONDO_ID");
        final Long unitId = extras.getLong("net.torlevia.keppelapp.UNIT_ID");
        // The -1 default is used both in the request and in the local "id=?" lookup below, so a
        // missing visitor id queries for id -1.
        final Long frequentVisitorId = extras.getLong("net.torlevia.keppelapp.FREQUENT_VISITOR_ID", -1L);
        AppLog.d(TAG, "frequentVisitorId = " + frequentVisitorId);
        // When no view format is given, the request uses the name of ViewFormat.EXTPUB.
        final String viewFormat = extras.getString("net.torlevia.keppelapp.VIEW_FORMAT", ViewFormat.EXTPUB.toString());
        final APIService apiService = ApiClient.create(APIService.class);
        final Gson gson = new GsonBuilder().create();

        Call<JsonObject> populateCall;

        populateCall = apiService.getFrequentVisitorFrequencies(condoId, unitId, frequentVisitorId, viewFormat);
        // execute runs on the job's worker thread, so onHandleWork returns after the response is handled.
        Callback<JsonObject> callback = new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                AppLog.d(TAG, "result code: " + response.code() + " " + response.body());
                try {
                    // isSuccessful holds for 2xx codes only; any other code goes to the error
                    // branch.
                    if (response.isSuccessful()) {
                        JsonObject root = response.body();
                        JsonArray itemArray = root.getAsJsonArray("entities");

                        // The visitor id is passed as a bound selection argument rather than
                        // concatenated into the selection string.
                        Cursor c = getApplicationContext().getContentResolver().query(KeppelAppProviderContract.FREQUENT_VISITOR_URI, null, "id=?", new String[]{String.valueOf(frequentVisitorId)}, null);
                        FrequentVisitor frequentVisitor;
                        // The finally block closes the cursor even when mapping throws, and the
                        // exception still reaches the outer catch.
                        try {
                            frequentVisitor = ContentValuesMapper.getInstance().withCursor(c).get(FrequentVisitor.class);
                        } finally {
                            if (c != null) {
                                c.close();
                            }
                        }
                        if (frequentVisitor != null) {
                            // The server's entities array is stored as JSON text; the other fields
                            // of the stored visitor are kept as read.
                            frequentVisitor.setFrequenciesJson(gson.toJson(itemArray));
                        }
                        AppLog.d(TAG, "FrequenciesJson : " + frequentVisitor.getFrequenciesJson());
                        // The updated visitor is written back as a full set of content values
                        // through insert on the visitor URI.
                        getApplicationContext().getContentResolver().insert(KeppelAppProviderContract.FREQUENT_VISITOR_URI, ContentValuesMapper.getInstance().withEntity(FrequentVisitor.class).toContentValues(frequentVisitor));

                        // On success the real status is broadcast, for example 200, so listeners
                        // can tell it from the 0 used for failures.
                        sendResultBroadcast(response.code());
                    } else {
                        ApiError apiError = ApiErrorParser.parse(response);
                        // 401: broadcast the status code as the action so the session can be handled
                        if (401 == apiError.getCode()) {
                            Intent intent = new Intent();
                            intent.setAction(String.valueOf(apiError.getCode()));
                            LocalBroadcaster.getInstance(getApplicationContext()).sendBroadcast(intent);
                        } else {
                            // Reading the error body can throw IOException; the catch below then
                            // reports 0 instead of the status.
                            AppLog.d(TAG, "error result : " + response.code() + " " + response.errorBody().string());
                            sendResultBroadcast(response.code());
                        }
                    }
                } catch (Exception e) {
                    // Any exception while handling the response, such as a missing body field or a
                    // provider error, ends as result 0.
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
            // execute blocks until the response arrives. Network errors (IOException) and runtime
            // errors thrown by execute go to onFailure, which also reports 0.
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
