/*
 * Pulls the newest notifications for a user and unit from the API and replaces the provider's
 * notification rows with exactly the ones returned. start enqueues the intent. onHandleWork reads
 * ids and a push type to exclude from the intent's extras, runs the request synchronously and
 * passes the response to an inline callback. That callback batches one insert per entity plus a
 * delete of all other rows. A local broadcast then reports the HTTP code, or 0 on failure; a 401
 * sends only an action "401" broadcast.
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
import util.DateUtils;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import net.torlevia.parkplace.api.APIService;
import net.torlevia.parkplace.model.KeppelAppProviderContract;
import net.torlevia.parkplace.model.Notification;
import net.torlevia.parkplace.model.ViewFormat;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import network.ApiClient;
import network.ApiError;
import network.ApiErrorParser;
import collection.CollectionUtils;
import broadcast.LocalBroadcaster;
import mapper.ContentValuesMapper;

public class NotificationSyncService extends JobIntentService{
	
	public static final String TAG = NotificationSyncService.class.toString();
    
    Bundle extras; 
    
    public static void start(Context context, Intent intent){
    	// The job id 8 must stay the same for every enqueue of this class.
    	JobIntentService.enqueueWork(context, NotificationSyncService.class, 8, intent);
    }
    
    private void sendResult(int result) {
        Intent intent = new Intent("net.torlevia.keppelapp.NotificationSyncService.RESULT");
        intent.putExtra("resultCode", result);
        LocalBroadcaster.getInstance(getApplicationContext()).sendBroadcast(intent);
    }
	

	@Override
    protected void onHandleWork(Intent intent) {
		AppLog.info(TAG, "onHandleIntent");
		extras = intent.getExtras();
		// Absent long extras read as 0; absent string extras such as userId and excludePushMsgType
		// read as null and are passed on as such.
		Long condoId = extras.getLong("net.torlevia.keppelapp.CONDO_ID");
		Long unitId = extras.getLong("net.torlevia.keppelapp.UNIT_ID");
		String userId = extras.getString("net.torlevia.keppelapp.USER_ID");
		String excludePushMsgType = extras.getString("net.torlevia.keppelapp.EXCLUDE_PUSH_MSG_TYPE");
		
		final Gson gson = new GsonBuilder().create();
        AppLog.debug("current", ":"+unitId);
        // The paging, sort and view values are fixed strings in the request, so every run asks for
        // the same slice of the list.
        Call<JsonObject> call = ApiClient.create(APIService.class).getNotifications(condoId, unitId, userId, excludePushMsgType,
        		"1", "50", "createdDate", "0", ViewFormat.MAX.toString());
        Callback<JsonObject> callback = new Callback<JsonObject>(){

			@Override
			public void onFailure(Call<JsonObject> call, Throwable t) {
				AppLog.debug(TAG, "onFailure");
				reportResult(NotificationSyncService.this, 0);
			}

			@Override
			public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
				try {
					if (response.isSuccessful()) {
						// A body without "entities" makes results null, and the loop's failure is
						// reported as 0 with nothing written.
						JsonArray results = response.body().getAsJsonArray("entities");
						ArrayList<ContentProviderOperation> operations = new ArrayList<ContentProviderOperation>();
						
						List<String> newIds = new ArrayList<String>();
						for(JsonElement ticketJson : results){
							Notification m = gson.fromJson(ticketJson, Notification.class);
							m.set_id(m.getId());
							// Ids become strings because they are used as the delete's selection
							// arguments.
							newIds.add(String.valueOf(m.getId()));								
							operations.add(ContentProviderOperation.newInsert(KeppelAppProviderContract.NOTIFICATION_URI)
											.withValues(ContentValuesMapper.getInstance().forClass(Notification.class).toValues(m))
											.withYieldAllowed(true)
											.build());							
						}
						
						// Drop stored rows the server no longer returns
						if(CollectionUtils.isNotEmpty(newIds))
							operations.add(ContentProviderOperation.newDelete(KeppelAppProviderContract.NOTIFICATION_URI)
									.withSelection("id NOT IN ("+ DateUtils.makePlaceholders(newIds.size()) +")", 
											newIds.toArray(new String[newIds.size()])).build());
						else
							operations.add(ContentProviderOperation.newDelete(KeppelAppProviderContract.NOTIFICATION_URI).build());							
						
						// Inserts precede the delete in the list, so after a successful run the
						// table holds only ids from this response; an empty response clears it.
						getApplicationContext().getContentResolver().applyBatch("com.jalletia.parkplace.provider", operations);	
						
						reportResult(NotificationSyncService.this, response.code());
					} else {
						ApiError error = ApiErrorParser.parse(response);
						// A 401 sends only this action broadcast, so no RESULT broadcast follows.
						if (HttpURLConnection.HTTP_UNAUTHORIZED == error.getCode()) {
							LocalBroadcaster.getInstance(getApplicationContext())
									.sendBroadcast(new Intent().setAction(String.valueOf(error.getCode())));
						} else {
							// If reading the error body throws, the catch reports 0 in place of
							// the HTTP code.
							AppLog.info(TAG, "error result : " + response.code() + " " + response.errorBody().string());
							reportResult(NotificationSyncService.this, response.code());
						}						
					}
				} catch (Exception e) {
					reportResult(NotificationSyncService.this, 0);					
					e.printStackTrace();
				}
				
			}};
        try {
            // Network and runtime errors from execute reach onFailure and are reported as 0.
            callback.onResponse(call, call.execute());
        } catch (IOException | RuntimeException e) {
            callback.onFailure(call, e);
        }
	}

	
	@Override
	public void onCreate() {		
		super.onCreate();		
	}
	
	static void reportResult(NotificationSyncService svc, int result){
	    svc.sendResult(result);
	}
	
}
