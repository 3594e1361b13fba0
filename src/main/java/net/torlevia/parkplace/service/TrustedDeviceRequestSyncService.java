/*
 * Fetches the trusted device requests of one resident account by user name and keeps just one of
 * them in app preferences. onHandleWork reads the condo, unit, resident account and user name from
 * the extras, runs the call synchronously and hands the response to an inline callback. A
 * successful response stores the first entity, or clears the stored request when the list is
 * empty, and then broadcasts the HTTP code. Failures broadcast 0, non-401 errors broadcast their
 * code, and a 401 sends only a broadcast whose action is "401".
 */
package net.torlevia.parkplace.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.JobIntentService;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;

import broadcast.LocalBroadcaster;
import network.ApiClient;
import network.ApiError;
import network.ApiErrorParser;
import util.AppLog;
import util.AppPrefs;
import net.torlevia.parkplace.api.APIService;
import net.torlevia.parkplace.model.TrustedDeviceRequest;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TrustedDeviceRequestSyncService extends JobIntentService {
    public final static String LOG_TAG = TrustedDeviceRequestSyncService.class.toString();
    /**
     * Holds the extras of the work item being handled; each onHandleWork call overwrites it.
     */
    Bundle extras;

    public static void startTrustedDeviceRequestSync(Context context, Intent intent) {

        // JobIntentService requires job id 13 to stay the same for every enqueue of this class and
        // to differ from the other services' ids.
        JobIntentService.enqueueWork(
                context,
                TrustedDeviceRequestSyncService.class,
                13,
                intent);
    }

    /**
     * Receivers read resultCode: the HTTP status after a success or a non-401 error, or 0 when
     * nothing usable was processed.
     */
    private void broadcastResult(int resultCode) {
        Intent localIntent = new Intent(
                "net.torlevia.keppelapp.TrustedDeviceRequestSyncService.RESULT");
        localIntent.putExtra("resultCode", resultCode);

        LocalBroadcaster.getInstance(getApplicationContext()).sendBroadcast(localIntent);
    }

    @Override
    protected void onHandleWork(Intent intent) {

        extras = intent.getExtras();
        Long condoId = extras.getLong("net.torlevia.keppelapp.CONDO_ID");
        Long unitId = extras.getLong("net.torlevia.keppelapp.UNIT_ID");
        Long residentAccId = extras.getLong("net.torlevia.keppelapp.RESIDENT_ACC_ID");
        // getString returns null when the user name is missing; that null is logged and passed to
        // the request as it is.
        String userName = extras.getString("net.torlevia.keppelapp.USER_NAME");

        AppLog.debug(LOG_TAG, "onHandleIntent unit_id : " + unitId + " resident_id : " + residentAccId +
                " username : " + userName);

        final Gson gson = new GsonBuilder().create();
        Call<JsonObject> call = ApiClient.createService(APIService.class).getTrustedDeviceRequestsByUsername(condoId, unitId,
                residentAccId, userName);
        // Synchronous on the job's worker thread, so the callbacks run before onHandleWork returns.
        Callback<JsonObject> callback = new Callback<JsonObject>() {
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                AppLog.error(LOG_TAG, t.getMessage());
                reportResult(TrustedDeviceRequestSyncService.this, 0);
            }

            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                AppLog.debug(LOG_TAG, "result code: " + response.code() + " : " + response.body());

                try {
                    if (response.isSuccessful()) {

                        JsonObject resultJson = response.body();
                         // get returns null when entities is absent, so this line throws and the
                         // catch reports 0. A value that is not an array makes getAsJsonArray
                         // throw, with the same result.
                         JsonArray result = resultJson.get("entities").getAsJsonArray();
                        // An empty array clears the stored request by saving null.
                        if (result == null || result.size() <= 0) {
                            //no trusted device request, clear the stored one
                            AppPrefs.saveTrustedDeviceRequest(
                                    TrustedDeviceRequestSyncService.this.getApplicationContext(), null);
                        }else{
                            // Only the first entity is kept; any further requests in the array are
                            // ignored.
                            TrustedDeviceRequest trustedDevice = gson.fromJson(result.get(0),
                                    TrustedDeviceRequest.class);
                          AppPrefs.saveTrustedDeviceRequest(TrustedDeviceRequestSyncService.this.getApplicationContext(),
                                    trustedDevice);
                        }

                        // Sent after either branch, so a 200 follows both a store and a clear.
                        reportResult(TrustedDeviceRequestSyncService.this, response.code());
                    } else {
                        // On 401 no RESULT intent is sent; only the broadcast whose action is
                        // "401" goes out.
                        ApiError apiError = ApiErrorParser.parseError(response);
                        //authentication error 401, broadcast back to UI to take action
                        if(401 ==
                                apiError.getStatusCode()){
                            LocalBroadcaster.getInstance(getApplicationContext()).sendBroadcast(new
                                    Intent().setAction(String.valueOf(apiError.getStatusCode())));
                        }else{
                            AppLog.debug(LOG_TAG, "error result : " + response.code() + " " +
                                    response.errorBody().string());
                            reportResult(TrustedDeviceRequestSyncService.this, response.code());
                        }

                    }

                } catch (Exception e) {
                    //pass result as undefine due to unknown failure
                    reportResult(TrustedDeviceRequestSyncService.this, 0);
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
    static void reportResult (TrustedDeviceRequestSyncService service,  int resultCode){
        service.broadcastResult(resultCode);
    }
}
