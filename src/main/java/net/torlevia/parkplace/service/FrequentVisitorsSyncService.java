/*
 * Fetches a condo unit's frequent visitors from the API, mirrors them into the content provider,
 * and announces the outcome as a local broadcast. start enqueues the intent. onHandleWork reads
 * the ids from the intent's extras, runs the Retrofit call synchronously and hands the response to
 * an inline callback. On success the callback turns each returned entity into an insert, adds one
 * delete for rows the response left out, and applies them all in one batch. resultCode carries the
 * HTTP code, or 0 when the request or its processing fails; a 401 instead broadcasts an intent
 * whose action is "401" and sends no result.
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
import net.torlevia.parkplace.model.FrequentVisitor;
import net.torlevia.parkplace.model.KeppelAppProviderContract;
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

public class FrequentVisitorsSyncService extends JobIntentService{
	

    public static final String TAG = FrequentVisitorsSyncService.class.toString();
    
    Bundle extras; 
    
    public static void start(Context context, Intent intent){
    	// JobIntentService expects one fixed job id, here 6, for every enqueue of the same service
    	// class, so keep it stable.
    	enqueueWork(context, FrequentVisitorsSyncService.class, 6, intent);
    }
    
    private void sendResult(int result) {
        Intent intent = new Intent("net.torlevia.keppelapp.FrequentVisitorsSyncService.RESULT");
        intent.putExtra("resultCode", result);

        LocalBroadcaster.getInstance(getApplicationContext()).sendBroadcast(intent);
    }
	
	@Override
    protected void onHandleWork(Intent intent) {
		AppLog.info(TAG, "onHandleIntent");
		extras = intent.getExtras();
		// getLong returns 0 for an absent key, so a missing id is sent to the API as 0 rather than
		// failing here.
		Long condoId = extras.getLong("net.torlevia.keppelapp.CONDO_ID");
		Long condoUnitId = extras.getLong("net.torlevia.keppelapp.UNIT_ID");
		String viewFormat = extras.getString("net.torlevia.keppelapp.VIEW_FORMAT", ViewFormat.EXTPUB.toString());
		
		final Gson gson = new GsonBuilder().create();
        Call<JsonObject> call = ApiClient.create(APIService.class).getFrequentVisitors(condoId, condoUnitId, viewFormat);
        // execute runs on the job's worker thread, so onHandleWork ends after the response is
        // handled. Callers learn the outcome only from the broadcast.
        Callback<JsonObject> callback = new Callback<JsonObject>(){

			@Override
			public void onFailure(Call<JsonObject> call, Throwable t) {
				AppLog.debug(TAG, "onFailure");
				reportResult(FrequentVisitorsSyncService.this, 0);
			}

			@Override
			public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
				AppLog.info(TAG, "result code: " + response.code() + " " + response.body());
				try {
					if (response.isSuccessful()) {
						// If "entities" is absent, getAsJsonArray returns null, the loop throws,
						// and the catch reports 0 before any row is written.
						JsonArray results = response.body().getAsJsonArray("entities");
						ArrayList<ContentProviderOperation> operations = new ArrayList<ContentProviderOperation>();
						List<String> newIds = new ArrayList<String>();
						for(JsonElement ticketJson : results){
							FrequentVisitor m = gson.fromJson(ticketJson, FrequentVisitor.class);
							m.set_id(m.getId());
							// The unit id is read from the raw JSON's nested condoUnit object; a
							// missing object or a non-numeric id throws and fails the whole sync
							// with result 0, leaving stored rows untouched.
							String condoUnitId = ticketJson.getAsJsonObject().getAsJsonObject("condoUnit").get("id").getAsString();
							AppLog.info(TAG, condoUnitId);
							m.setCondoUnitId(Long.parseLong(condoUnitId));
							newIds.add(String.valueOf(m.getId()));								
							operations.add(ContentProviderOperation.newInsert(KeppelAppProviderContract.FREQUENT_VISITOR_URI)
											.withValues(ContentValuesMapper.getInstance().forClass(FrequentVisitor.class).toValues(m))
											.withYieldAllowed(true)
											.build());							
						}
						AppLog.info(TAG, "new ids = " + newIds.size());
						// Drop stored rows the server no longer returns
						if(CollectionUtils.isNotEmpty(newIds)){
							// Added after the inserts, so freshly inserted rows survive; e.g.
							// returned ids 3 and 7 give one placeholder per id and args {"3","7"},
							// deleting every other stored row.
							operations.add(ContentProviderOperation.newDelete(KeppelAppProviderContract.FREQUENT_VISITOR_URI)
									.withSelection("id NOT IN ("+ DateUtils.makePlaceholders(newIds.size()) +")", 
											newIds.toArray(new String[newIds.size()]))
											.build());
						}else{
							// With no ids there is nothing to put in the IN list, so the delete
							// has no selection and removes every frequent visitor row.
							operations.add(ContentProviderOperation.newDelete(KeppelAppProviderContract.FREQUENT_VISITOR_URI).build());
						}
						getApplicationContext().getContentResolver().applyBatch("com.jalletia.parkplace.provider", operations);						 
						reportResult(FrequentVisitorsSyncService.this, response.code());
					} else {	
						ApiError error = ApiErrorParser.parse(response);
						// On 401 only this action broadcast goes out; listeners on the RESULT
						// action hear nothing.
						if (HttpURLConnection.HTTP_UNAUTHORIZED == error.getCode()) {
							LocalBroadcaster.getInstance(getApplicationContext())
									.sendBroadcast(new Intent().setAction(String.valueOf(error.getCode())));
						} else {
							// Reading the error body can throw, in which case the catch reports 0
							// instead of the HTTP code.
							AppLog.info(TAG, "error result : " + response.code() + " " + response.errorBody().string());
							reportResult(FrequentVisitorsSyncService.this, response.code());
						}						
					}
				} catch (Exception e) {
					reportResult(FrequentVisitorsSyncService.this, 0);					
					e.printStackTrace();
				}
				
			}};
        try {
            // IOExceptions and runtime errors from execute go to onFailure, which reports 0.
            callback.onResponse(call, call.execute());
        } catch (IOException | RuntimeException e) {
            callback.onFailure(call, e);
        }
	}
	
	@Override
	public void onCreate() {		
		super.onCreate();		
	}
	
	static void reportResult(FrequentVisitorsSyncService svc, int result){
	    svc.sendResult(result);
	}
	
}
