/*
 * Runs as a queued job: onHandleWork reads the condo id, calls getSystemConfigs synchronously and
 * passes the response to an inline callback that does the work. While parsing each entity, the
 * callback copies the values of a fixed set of configuration names into preferences under their
 * own keys, collects the ids and queues one insert per entity. A single delete then clears the
 * rows whose ids were not returned, and all operations run in one applyBatch. Preferences are
 * written inside the loop, before the batch runs, so they persist even when a later step fails.
 * Non-401 errors broadcast the HTTP code, and a 401 sends a broadcast whose action is "401".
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

import org.apache.commons.lang3.c_2;

import util.PreferenceUtils;
import util.DateUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import broadcast.LocalBroadcaster;
import collection.CollectionUtils;
import mapper.ContentValuesMapper;
import network.ApiClient;
import network.ApiError;
import network.ApiErrorParser;
import util.AppLog;
import net.torlevia.parkplace.App;
import net.torlevia.parkplace.api.APIService;
import net.torlevia.parkplace.model.KeppelAppProviderContract;
import net.torlevia.parkplace.model.SystemConfiguration;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fetches system configurations for a condo and copies selected ones into preferences. It then
 * makes the local table hold exactly the ids in the response. A transport failure is broadcast
 * as result 0.
 */
public class SystemConfigurationSyncService extends JobIntentService {
    public final static String LOG_TAG = SystemConfigurationSyncService.class.toString();
    /**
     * Holds the extras of the work item being handled; each onHandleWork call overwrites it.
     */
    Bundle extras;

    public static void startSystemConfigSync(Context context, Intent intent) {

        // JobIntentService requires job id 12 to stay the same for every enqueue of this class and
        // to differ from the other services' ids.
        JobIntentService.enqueueWork(
                context,
                SystemConfigurationSyncService.class,
                12,
                intent);
    }

    /**
     * Receivers read resultCode: the HTTP status after a success or a non-401 error, or 0 when
     * nothing usable was processed.
     */
    private void broadcastResult(int resultCode) {
        Intent localIntent = new Intent(
                "net.torlevia.keppelapp.SystemConfigurationSyncService.RESULT");
        localIntent.putExtra("resultCode", resultCode);

        LocalBroadcaster.getInstance(getApplicationContext()).sendBroadcast(localIntent);
    }

    @Override
    protected void onHandleWork(Intent intent) {
        AppLog.debug(LOG_TAG, "onHandleIntent");

        extras = intent.getExtras();
        // Bundle.getLong returns 0 when the key is absent, and that 0 is then passed to
        // getSystemConfigs.
        Long condoId = extras.getLong("net.torlevia.keppelapp.CONDO_ID ");

        final Gson gson = new GsonBuilder().create();
        Call<JsonObject> call = ApiClient.createService(APIService.class).getSystemConfigs(condoId);

        Callback<JsonObject> callback = new Callback<JsonObject>() {
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                AppLog.error(LOG_TAG, "onFailure");
                reportResult(SystemConfigurationSyncService.this, 0);
            }

            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                AppLog.error(LOG_TAG, "result code: " + response.code() + " : " + response.body());

                try {
                    if (response.isSuccessful()) {

                        JsonObject resultJson = response.body();
                        JsonArray result = resultJson.getAsJsonArray("entities");

                        //bulk insert
                        ArrayList<ContentProviderOperation> ops = new ArrayList<>();
                        // Ids are kept as strings because they become the selection arguments of
                        // the delete below.
                        List<String> configIds = new ArrayList<String>();

                        for (JsonElement element : result) {
                            SystemConfiguration config = gson.fromJson(element, SystemConfiguration.class);
                            // Sets _id from the parsed id before the entity is mapped to
                            // ContentValues.
                            config.set_id(config.getId());

                            // Names match case-insensitively, and a null name just fails the test.
                            // A value is stored only when c_2.f accepts it; otherwise the previous
                            // preference is left unchanged.
                            if("APP_VERSION_ANDROID".equalsIgnoreCase(config.getName())){
                                if(c_2.f(config.getValue())){
                                    // Integer.valueOf throws NumberFormatException for a
                                    // non-numeric value. The catch then reports 0 and skips the
                                    // batch, but preferences already written for earlier entities
                                    // stay saved.
                                    PreferenceUtils.saveAppVersion(App.getContext(),
                                            Integer.valueOf(config.getValue()));
                                }
                            }

                            if("BICYCLE_RACK_BOOKING_CREDIT_LIMIT".equalsIgnoreCase(config.getName())){
                                if(c_2.f(config.getValue())){
                                    // The server name and the preference key differ:
                                    // BICYCLE_RACK_BOOKING_CREDIT_LIMIT is stored as
                                    // BICYCLE_CREDIT_LIMIT. The blocks below follow the same
                                    // pattern, each with its own key.
                                    PreferenceUtils.putString(App.getContext(), "BICYCLE_CREDIT_LIMIT",
                                            config.getValue());
                                }
                            }

                            if("FACILITY_SMART_DEVICE_NOKE_MOBILE_KEY".equalsIgnoreCase(config.getName())){
                                if(c_2.f(config.getValue())){
                                    PreferenceUtils.putString(App.getContext(), "NOKE_MOBILE_KEY",
                                            config.getValue());
                                }
                            }

                            if("FACILITY_SMART_DEVICE_NOKE_CLOUD_SERVICE_URL".equalsIgnoreCase(config.getName())){
                                if(c_2.f(config.getValue())){
                                    PreferenceUtils.putString(App.getContext(), "SMART_DEVICE_NOKE_CLOUD_SERVICE_URL",
                                            config.getValue());
                                }
                            }

                            if("BICYCLE_RACK_BOOKING_GRACE_PERIOD".equalsIgnoreCase(config.getName())){
                                if(c_2.f(config.getValue())){
                                    PreferenceUtils.putString(App.getContext(), "BOOKING_GRACE_PERIOD",
                                            config.getValue());
                                }
                            }

                            if("BICYCLE_RACK_BOOKING_MAX_BOOKING".equalsIgnoreCase(config.getName())){
                                if(c_2.f(config.getValue())){
                                    PreferenceUtils.putString(App.getContext(), "BICYCLE_LIMIT_BOOKING",
                                            config.getValue());
                                }
                            }

                            if("BICYCLE_RACK_BOOKING_MAX_BOOKING_HOUR".equalsIgnoreCase(config.getName())){
                                if(c_2.f(config.getValue())){
                                    PreferenceUtils.putString(App.getContext(), "BICYCLE_MAX_BOOKING_HR",
                                            config.getValue());
                                }
                            }

                            // Each entity is inserted whether or not its name matched one of the
                            // preference blocks above.
                            configIds.add(String.valueOf(config.getId()));
                            ops.add(ContentProviderOperation.newInsert(KeppelAppProviderContract.SYSTEM_CONFIG_URI)
                                    .withValues(ContentValuesMapper.getInstance().withEntity(SystemConfiguration.class).toContentValues(config))
                                    .withYieldAllowed(true)
                                    .build());
                        }

                        // Example: ids 4 and 9 give an id NOT IN selection with the bound
                        // arguments "4" and "9", so every other row is deleted. The delete comes
                        // after the inserts in the batch, so the returned rows are kept.
                        if(CollectionUtils.isNotEmpty(configIds)){
                            ops.add(ContentProviderOperation.newDelete(KeppelAppProviderContract.SYSTEM_CONFIG_URI)
                                    .withSelection("id NOT IN (" +
                                    DateUtils.makePlaceholders(configIds.size()) + ")", configIds.toArray(new String[configIds.size()]))
                                    .build());
                        }else{
                            // An empty entities array leaves no ids, so the delete has no
                            // selection and clears the whole table.
                            ops.add(ContentProviderOperation.newDelete(KeppelAppProviderContract.SYSTEM_CONFIG_URI)
                                    .build());
                        }


                        // Run the operation
                        getApplicationContext().getContentResolver().applyBatch("com.jalletia.parkplace.provider", ops);

                        //pass result as success
                        reportResult(SystemConfigurationSyncService.this, response.code());


                    } else {
                        //pass result as fail
                        ApiError apiError = ApiErrorParser.parseError(response);
                        //authentication error 401, broadcast back to UI to take action
                        if(401 ==
                                apiError.getStatusCode()){
                            // On 401 no RESULT intent is sent; only the broadcast whose action is
                            // "401" goes out.
                            LocalBroadcaster.getInstance(getApplicationContext()).sendBroadcast(new
                                    Intent().setAction(String.valueOf(apiError.getStatusCode())));
                        }else{
                            AppLog.debug(LOG_TAG, "error result : " + response.code() + " " +
                                    response.errorBody().string());
                            reportResult(SystemConfigurationSyncService.this, response.code());

                        }
                    }

                } catch (Exception e) {
                    //pass result as undefine due to unknown failure
                    reportResult(SystemConfigurationSyncService.this, 0);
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
    static void reportResult (SystemConfigurationSyncService service,  int resultCode) {
        service.broadcastResult(resultCode);
    }
}
