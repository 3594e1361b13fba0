/*
 * Fetches one resident account by id and stores it inside the user profile kept in AppPrefs. start
 * enqueues the intent, and onHandleWork runs the request synchronously before feeding the response
 * to an inline callback. Apart from a 401, which triggers an action "401" broadcast, no outcome is
 * broadcast: failures are only logged.
 */
package net.torlevia.parkplace.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.JobIntentService;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import util.AppLog;
import util.AppPrefs;

import java.io.IOException;
import java.net.HttpURLConnection;

import net.torlevia.parkplace.api.APIService;
import net.torlevia.parkplace.model.Resident;
import net.torlevia.parkplace.model.UserProfile;
import net.torlevia.parkplace.model.ViewFormat;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import network.ApiClient;
import network.ApiError;
import network.ApiErrorParser;
import broadcast.LocalBroadcaster;

public class ResidentSyncService extends JobIntentService{
	

    public static final String TAG = ResidentSyncService.class.toString();
    
    Bundle extras; 
    
    public static void start(Context context, Intent intent){
        // The job id 10 must stay the same for every enqueue of this class.
        enqueueWork(context, ResidentSyncService.class, 10, intent);
    }
	
	@Override
    protected void onHandleWork(Intent intent) {
		AppLog.info(TAG, "onHandleIntent");
		extras = intent.getExtras();
		extras.getLong("net.torlevia.keppelapp.UNIT_ID");
		extras.getLong("net.torlevia.keppelapp.CONDO_ID");
		// An absent extra reads as 0, so the request is made for account id 0.
		Long residentAccId = extras.getLong("net.torlevia.keppelapp.RESIDENT_ACC_ID");
		String viewFormat = extras.getString("net.torlevia.keppelapp.VIEW_FORMAT", ViewFormat.EXTPUB.toString());
				
		final Gson gson = new GsonBuilder().create();
        Call<JsonObject> call = ApiClient.create(APIService.class).getResidentAccountById(residentAccId, viewFormat);
        Callback<JsonObject> callback = new Callback<JsonObject>(){

			@Override
			public void onFailure(Call<JsonObject> call, Throwable t) {
				// Only logs, so callers get no signal when the request itself fails.
				AppLog.debug(TAG, t.getMessage());
			}

			@Override
			public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
				AppLog.debug(TAG, "result code in REsident: " + response.code());
				try {
					if (response.isSuccessful()) {
						// A body without "entity" gives null here, the next line throws, and the
						// catch leaves the saved profile unchanged.
						JsonElement result = response.body().get("entity");
						AppLog.info(TAG, result.toString());
						Resident resident = gson.fromJson(result, Resident.class);
						// Store the fetched resident in the saved user profile
						UserProfile profile = AppPrefs.getUserProfile(getApplicationContext());
						// If no profile is stored and this is null, the call throws into the catch
						// and nothing is saved.
						profile.setResident(resident);
						AppPrefs.saveUserProfile(getApplicationContext(), profile);
					} else {	
						ApiError error = ApiErrorParser.parse(response);
						if (HttpURLConnection.HTTP_UNAUTHORIZED == error.getCode()) {
							LocalBroadcaster.getInstance(getApplicationContext())
									.sendBroadcast(new Intent().setAction(String.valueOf(error.getCode())));
						} else {
							AppLog.info(TAG, "error result : " + response.code() + " " + response.errorBody().string());
						}						
					}
				} catch (Exception e) {				
					// Every exception ends here and is only printed, with no broadcast.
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
	
}
