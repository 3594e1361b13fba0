/*
 * Fetches a unit's SmartThings scenes and replaces every stored scene row with them. start
 * enqueues the intent. onHandleWork runs the request synchronously and gives the response to an
 * inline callback. That callback builds all inserts, empties the scene table through a separate
 * delete, then applies the inserts as one batch. A local broadcast reports the HTTP code, or 0 on
 * any failure; a 401 sends only an action "401" broadcast.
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

import util.AppLog;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;

import net.torlevia.parkplace.api.APIService;
import net.torlevia.parkplace.model.KeppelAppProviderContract;
import net.torlevia.parkplace.model.SmartThingsScene;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import network.ApiClient;
import network.ApiError;
import network.ApiErrorParser;
import broadcast.LocalBroadcaster;
import mapper.ContentValuesMapper;

public class SmartThingsSceneSyncServcie extends JobIntentService{
	

    public static final String TAG = SmartThingsSceneSyncServcie.class.toString();
    
    Bundle extras; 
    
    public static void start(Context context, Intent intent){
    	// The job id 16 must stay the same for every enqueue of this class.
    	JobIntentService.enqueueWork(context, SmartThingsSceneSyncServcie.class, 16, intent);
    }
    
	private void sendResult(int result) {
        Intent intent = new Intent("net.torlevia.keppelapp.SmartThingsSceneSyncServcie.RESULT");
        intent.putExtra("resultCode", result);

        LocalBroadcaster.getInstance(getApplicationContext()).sendBroadcast(intent);
    }
	
	@Override
    protected void onHandleWork(Intent intent) {
		extras = intent.getExtras();
		// Absent extras read as 0; unlike the device sync, no view format is read or sent.
		Long condoId = extras.getLong("net.torlevia.keppelapp.CONDO_ID");
		Long condoUnitId = extras.getLong("net.torlevia.keppelapp.UNIT_ID");
				
		final Gson gson = new GsonBuilder().create();
        Call<JsonObject> call = ApiClient.create(APIService.class).getSmartThingsScenes(condoId, condoUnitId);
        Callback<JsonObject> callback = new Callback<JsonObject>(){

			@Override
			public void onFailure(Call<JsonObject> call, Throwable t) {
				// Reports 0 without logging, so a failed request shows only through the broadcast.
				reportResult(SmartThingsSceneSyncServcie.this, 0);
			}

			@Override
			public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
				AppLog.info(TAG, "result code: " + response.code());
				try {
					if (response.isSuccessful()) {
						// A body without "entities" leaves results null, the loop throws, and 0 is
						// reported before any delete.
						JsonArray results = response.body().getAsJsonArray("entities");						
						ArrayList<ContentProviderOperation> operations = new ArrayList<ContentProviderOperation>();
						// All inserts are built before anything is written, so a malformed entity
						// fails the sync with the old scenes still stored.
						for(JsonElement ticketJson : results){
							SmartThingsScene m = gson.fromJson(ticketJson, SmartThingsScene.class);
							m.set_id(m.getId());							
							operations.add(ContentProviderOperation.newInsert(KeppelAppProviderContract.SMART_THINGS_SCENE_URI)
											.withValues(ContentValuesMapper.getInstance().forClass(SmartThingsScene.class).toValues(m))
											.withYieldAllowed(true)
											.build());							
						}
				
						// This delete is its own call and completes before the batch starts; if
						// applyBatch then throws, the table stays empty and 0 is reported. An
						// empty response likewise leaves no scenes.
						getApplicationContext().getContentResolver().delete(KeppelAppProviderContract.SMART_THINGS_SCENE_URI, null, null);				
						getApplicationContext().getContentResolver().applyBatch("com.jalletia.parkplace.provider", operations);
						reportResult(SmartThingsSceneSyncServcie.this, response.code());
					} else {	
						ApiError error = ApiErrorParser.parse(response);
						// A 401 sends only this action broadcast and no RESULT broadcast.
						if (HttpURLConnection.HTTP_UNAUTHORIZED == error.getCode()) {
							LocalBroadcaster.getInstance(getApplicationContext())
									.sendBroadcast(new Intent().setAction(String.valueOf(error.getCode())));
						} else {
							// If reading the error body throws, the catch reports 0 instead of the
							// HTTP code.
							AppLog.info(TAG, "error result : " + response.code() + " " + response.errorBody().string());
							reportResult(SmartThingsSceneSyncServcie.this, response.code());
						}						
					}
				} catch (Exception e) {
					reportResult(SmartThingsSceneSyncServcie.this, 0);					
					e.printStackTrace();
				}
				
			}};
        try {
            callback.onResponse(call, call.execute());
        } catch (IOException | RuntimeException e) {
            callback.onFailure(call, e);
        }
	}
	
	@Override
	public void onCreate() {		
		super.onCreate();		
	}
	
	static void reportResult(SmartThingsSceneSyncServcie svc, int result){
	    svc.sendResult(result);
	}
	
}
