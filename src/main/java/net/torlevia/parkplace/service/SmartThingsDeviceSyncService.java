/*
 * Downloads a unit's SmartThings devices, flattens their nested parts into JSON text, and replaces
 * every stored device row with the result. start enqueues the intent. onHandleWork runs the
 * request synchronously and passes the response to an inline callback. That callback flags the
 * user profile when devices exist, rebuilds each device, and applies a batch that deletes all rows
 * before inserting. A local broadcast reports the HTTP code, or 0 on failure; a 401 sends only an
 * action "401" broadcast.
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
import util.AppPrefs;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;

import net.torlevia.parkplace.api.APIService;
import net.torlevia.parkplace.model.KeppelAppProviderContract;
import net.torlevia.parkplace.model.SmartThingsDevice;
import net.torlevia.parkplace.model.SmartThingsDeviceData;
import net.torlevia.parkplace.model.UserProfile;
import net.torlevia.parkplace.model.ViewFormat;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import network.ApiClient;
import network.ApiError;
import network.ApiErrorParser;
import mapper.ContentValuesMapper;
import broadcast.LocalBroadcaster;

public class SmartThingsDeviceSyncService extends JobIntentService{
	

    public static final String TAG = SmartThingsDeviceSyncService.class.toString();
    
    Bundle extras; 
    
    public static void start(Context context, Intent intent){
    	// The job id 11 must stay the same for every enqueue of this class.
    	JobIntentService.enqueueWork(context, SmartThingsDeviceSyncService.class, 11, intent);
    }
    
	private void sendResult(int result) {
        Intent intent = new Intent("net.torlevia.keppelapp.SmartThingsDeviceSyncService.RESULT");
        intent.putExtra("resultCode", result);
        LocalBroadcaster.getInstance(getApplicationContext()).sendBroadcast(intent);
    }
	
	@Override
    protected void onHandleWork(Intent intent) {
		AppLog.info(TAG, "onHandleIntent");
		extras = intent.getExtras();
		// Absent extras read as 0 and are sent to the API as such.
		Long condoId = extras.getLong("net.torlevia.keppelapp.CONDO_ID");
		Long condoUnitId = extras.getLong("net.torlevia.keppelapp.UNIT_ID");
		
		AppLog.debug("smart device", "="+condoId);
		String viewFormat = extras.getString("net.torlevia.keppelapp.VIEW_FORMAT", ViewFormat.EXTPUB.toString());
		
		final Gson gson = new GsonBuilder().create();
        Call<JsonObject> call = ApiClient.create(APIService.class).getSmartThingsDevices(condoId, condoUnitId, viewFormat);
        Callback<JsonObject> callback = new Callback<JsonObject>(){

			@Override
			public void onFailure(Call<JsonObject> call, Throwable t) {
				AppLog.debug(TAG, "onFailure");
				reportResult(SmartThingsDeviceSyncService.this, 0);
			}

			@Override
			public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
				AppLog.info(TAG, "result code: " + response.code());
				try {
					if (response.isSuccessful()) {
						// If "entities" is absent, results is null; the guard below skips the
						// flag, but the loop throws and the sync reports 0.
						JsonArray results = response.body().getAsJsonArray("entities");
						ArrayList<ContentProviderOperation> operations = new ArrayList<ContentProviderOperation>();
						// Remember in the profile that the unit has devices
						if (results != null && results.size() > 0) {
							UserProfile profile = AppPrefs.getUserProfile(getApplicationContext());
							if (profile != null) {
								// This sync only ever sets the flag to true, and it is saved
								// before the batch, so it stays set even if the later steps fail.
								profile.setHasSmartThingsDevice(true);
								AppPrefs.saveUserProfile(getApplicationContext(), profile);
							}
						}
						for(JsonElement ticketJson : results){
							SmartThingsDevice m = gson.fromJson(ticketJson, SmartThingsDevice.class);
							m.set_id(m.getId());
							// Events and schedule groups are kept as JSON strings on the model
							// before toValues maps it to columns.
							m.setDeviceEventsJson(gson.toJson(m.getDeviceEvents()));
							m.setDeviceScheduleConfigGroupsJson(gson.toJson(m.getSmartThingsScheduleConfigGroups()));
							
							// The data field is parsed into its own type; if it yields null, the
							// next line throws and the whole sync reports 0.
							SmartThingsDeviceData stdd = gson.fromJson(m.getData(), SmartThingsDeviceData.class);
							stdd.setPresetsJson(gson.toJson(stdd.getPresets()));
							// Presets are stored as a JSON string inside the re-serialised data,
							// so readers must parse data and then presetsJson.
							m.setData(gson.toJson(stdd));								
							operations.add(ContentProviderOperation.newInsert(KeppelAppProviderContract.SMART_THINGS_DEVICE_URI)
											.withValues(ContentValuesMapper.getInstance().forClass(SmartThingsDevice.class).toValues(m))
											.withYieldAllowed(true)
											.build());							
						}
				
						// The delete runs as the first operation of the batch, so it is applied
						// together with the inserts.
						operations.add(0, ContentProviderOperation.newDelete(KeppelAppProviderContract.SMART_THINGS_DEVICE_URI).build());
						// With no devices returned, the batch holds only the delete and clears the
						// table.
						getApplicationContext().getContentResolver().applyBatch("com.jalletia.parkplace.provider", operations);
						reportResult(SmartThingsDeviceSyncService.this, response.code());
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
							reportResult(SmartThingsDeviceSyncService.this, response.code());
						}						
					}
				} catch (Exception e) {
					reportResult(SmartThingsDeviceSyncService.this, 0);					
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
	
	static void reportResult(SmartThingsDeviceSyncService svc, int result){
	    svc.sendResult(result);
	}
	
}
