/*
 * Downloads the schedule configurations for one SmartThings device and schedule group, and
 * replaces the local schedule-config table with them. onHandleWork reads the ids from the intent
 * extras, runs the Retrofit call synchronously and passes the response to an inline callback. On
 * success each entity is parsed, linked to its group id and queued as an insert behind a delete of
 * all existing rows, and the batch is applied in one applyBatch call. Each outcome ends in a local
 * broadcast: the HTTP code, 0 for a transport or processing failure, or, for 401, a separate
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

import java.io.IOException;
import java.util.ArrayList;

import broadcast.LocalBroadcaster;
import mapper.ContentValuesMapper;
import network.ApiClient;
import network.ApiError;
import network.ApiErrorParser;
import util.AppLog;
import net.torlevia.parkplace.api.APIService;
import net.torlevia.parkplace.model.KeppelAppProviderContract;
import net.torlevia.parkplace.model.SmartThingsScheduleConfig;
import net.torlevia.parkplace.model.ViewFormat;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SmartThingsScheduleConfigSyncService extends JobIntentService {
    public final static String LOG_TAG = SmartThingsScheduleConfigSyncService.class.toString();
    /**
     * Holds the extras of the work item being handled; each onHandleWork call overwrites it.
     */
    Bundle extras;

    public static void startScheduleConfigSync(Context context, Intent intent) {

        // JobIntentService requires job id 15 to stay the same for every enqueue of this class and
        // to differ from the ids used by other JobIntentService classes.
        JobIntentService.enqueueWork(
                context,
                SmartThingsScheduleConfigSyncService.class,
                15,
                intent);
    }

    /**
     * Receivers read the outcome from the resultCode extra: the HTTP status after a success or a
     * non-401 error, or 0 when no usable response was processed.
     */
    private void broadcastResult(int resultCode) {
        Intent localIntent = new Intent(
                "net.torlevia.keppelapp.SmartThingsScheduleConfigSyncService.RESULT");
        localIntent.putExtra("resultCode", resultCode);

        LocalBroadcaster.getInstance(getApplicationContext()).sendBroadcast(localIntent);
    }

    @Override
    protected void onHandleWork(Intent intent) {
        AppLog.debug(LOG_TAG, "onHandleIntent");

        extras = intent.getExtras();
        // Bundle.getLong returns 0 for a missing key, so an absent id is sent to the server as 0
        // rather than failing here.
        Long condoId = extras.getLong("net.torlevia.keppelapp.CONDO_ID");
        Long unitId = extras.getLong("net.torlevia.keppelapp.UNIT_ID");
        Long smartThingsDeviceId = extras.getLong("net.torlevia.keppelapp.SMART_THINGS_DEVICE_ID");
        Long scheduleGrpId = extras.getLong("net.torlevia.keppelapp.SMART_THINGS_SCHEDULE_GRP_ID");
        // Falls back to EXTPUB when the caller supplies no view format.
        String view = extras.getString("net.torlevia.keppelapp.VIEW_FORMAT", ViewFormat.EXTPUB.toString());

        final Gson gson = new GsonBuilder().create();
        Call<JsonObject> call = ApiClient.createService(APIService.class).getSmartThingsScheduleConfig(condoId, unitId,
                smartThingsDeviceId, scheduleGrpId, view);

        // execute runs on the job's worker thread, so onHandleWork returns after either callback
        // has run and the result is broadcast.
        Callback<JsonObject> callback = new Callback<JsonObject>() {
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                AppLog.error(LOG_TAG, t.getMessage());
                //pass result as undefine due to failure
                reportResult(SmartThingsScheduleConfigSyncService.this, 0);
            }

            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                AppLog.debug(LOG_TAG, "result code: " + response.code() + " " + response.body());

                try {
                    if (response.isSuccessful()) {

                            JsonObject resultJson = response.body();
                            // If entities is absent, getAsJsonArray returns null and the loop
                            // throws, so the catch reports 0 and nothing is written.
                            JsonArray result = resultJson.getAsJsonArray("entities");

                            //bulk insert
                            ArrayList<ContentProviderOperation> ops = new ArrayList<>();
                            for (JsonElement element : result) {
                                SmartThingsScheduleConfig stSS = gson.fromJson(element, SmartThingsScheduleConfig.class);
                                // Sets _id from the parsed id before the entity is mapped to
                                // ContentValues.
                                stSS.set_id(stSS.getId());

                                // A config with no nested group throws here; the catch then
                                // reports 0, and no row changes because applyBatch has not run
                                // yet.
                                stSS.setScheduleConfigGroupId(stSS.getSmartThingsScheduleConfigGroup().getId());
                                ops.add(ContentProviderOperation.newInsert(KeppelAppProviderContract.SMART_THINGS_SCHEDULE_CONFIG_URI)
                                        .withValues(ContentValuesMapper.getInstance().withEntity(SmartThingsScheduleConfig.class).toContentValues(stSS))
                                        .withYieldAllowed(true)
                                        .build());
                            }

                            // Run the operation; the delete runs first in the same batch as the inserts.
                            ops.add(0, ContentProviderOperation.newDelete(KeppelAppProviderContract.SMART_THINGS_SCHEDULE_CONFIG_URI)
                                    .build());
                            // A failure inside applyBatch also reaches the catch and reports 0. An
                            // empty entities array still runs the delete and leaves the table
                            // empty.
                            getApplicationContext().getContentResolver().applyBatch("com.jalletia.parkplace.provider", ops);

                            //pass result as success
                            reportResult(SmartThingsScheduleConfigSyncService.this, response.code());


                    } else {
                        // On 401 no RESULT intent is sent; only the broadcast whose action is
                        // "401" goes out.
                        ApiError apiError = ApiErrorParser.parseError(response);
                        //authentication error 401, broadcast back to UI to take action
                        if(401 ==
                                apiError.getStatusCode()){
                            LocalBroadcaster.getInstance(getApplicationContext()).sendBroadcast(new
                                    Intent().setAction(String.valueOf(apiError.getStatusCode())));
                        }else {
                            AppLog.debug(LOG_TAG, "error result : " + response.code() + " " +
                                    response.errorBody().string());

                            //pass result as fail
                            reportResult(SmartThingsScheduleConfigSyncService.this, response.code());
                        }
                    }

                } catch (Exception e) {
                    //pass result as undefine due to unknown failure
                    reportResult(SmartThingsScheduleConfigSyncService.this, 0);
                    e.printStackTrace();
                }
            }
        };
        try {
            // An IOException from execute means no response arrived, and RuntimeExceptions take
            // the same path, so both report 0 through onFailure.
            callback.onResponse(call, call.execute());
        } catch (IOException | RuntimeException e) {
            callback.onFailure(call, e);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * Gives the callback a way to reach broadcastResult on the enclosing service.
     */
    static void reportResult (SmartThingsScheduleConfigSyncService service,  int resultCode) {
        service.broadcastResult(resultCode);
    }
}
