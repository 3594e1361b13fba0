/*
 * Handles incoming push messages and token refreshes. A message with a notification payload is
 * posted as a system notification that opens MainActivity. A data-only message, if the preference
 * allows it, plays the default sound and starts MainActivity with the message attached. Each new
 * token is saved and marked pending, and it is uploaded only when a user profile is stored. The
 * pending mark clears only after a successful upload.
 */
package net.torlevia.parkplace.fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import network.ApiClient;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.jalletia.parkplace.R;

import push.FcmTokenStore;

import net.torlevia.parkplace.MainActivity;
import net.torlevia.parkplace.api.APIService;
import net.torlevia.parkplace.model.UserProfile;

import prefs.AppPrefs;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    private void showNotification(String title, String message) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(67108864);
        PendingIntent activity = PendingIntent.getActivity(this, 0, intent, 1073741824 | PendingIntent.FLAG_IMMUTABLE);
        // This one resource id names both the builder's channel and the channel created below, so
        // the two must stay in step.
        String string = getString(R.string.default_notification_channel_id);
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder contentIntent = new NotificationCompat.Builder(this, string).setSmallIcon(R.drawable.ic_pushnoti).setContentTitle(title).setContentText(message).setAutoCancel(true).setSound(soundUri).setContentIntent(activity);
        NotificationManager notificationManager = (NotificationManager) this.getSystemService(NOTIFICATION_SERVICE);
        // Channels exist only from API 26 on. Creating a channel whose id already exists does not
        // add a second one, so this runs on every call, and the current title becomes the channel
        // name.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel channel = new NotificationChannel(string, title, NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }

        System.currentTimeMillis();
        // With a fixed id of 0, a newer notification replaces one that is still showing instead of
        // stacking beside it.
        notificationManager.notify((int) 0, contentIntent.build());
    }

    /**
     * The token is saved before the upload because uploadDeviceToken reads it back from
     * FcmTokenStore and not from its argument.
     */
    private void storeTokenAndSync(String token) {
        UserProfile user = AppPrefs.getUserProfile(getApplicationContext());
        // Store token and mark it as not yet uploaded
        FcmTokenStore.saveToken(this.getApplicationContext(), token);
        FcmTokenStore.setSyncPending(this.getApplicationContext(), true);
        // If no profile is stored, no request is made and the token stays marked pending.
        if (user != null) {
            uploadDeviceToken(token);
        }
    }

    /**
     * Needs a stored user profile, because its authentication id is dereferenced with no null
     * check; storeTokenAndSync checks this before calling.
     */
    private void uploadDeviceToken(String token) {
        JsonObject dto = new JsonObject();
        dto.addProperty("devicePlatform", "ANDROID");
        dto.addProperty("deviceToken", FcmTokenStore.getToken(this.getApplicationContext()));
        UserProfile user = AppPrefs.getUserProfile(getApplicationContext());
        final APIService api = ApiClient.create(APIService.class);

        Call<JsonObject> call = api.getUpdateFCM(user.getAuthentication().getId(), dto);
        call.enqueue(new Callback<JsonObject>() {
            // A failed call leaves the pending mark set.
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) { }

            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // Only a 2xx response clears the pending mark.
                if (response.isSuccessful()) {
                    FcmTokenStore.setSyncPending(MyFirebaseMessagingService.this.getApplicationContext(), false);
                }
            }
        });
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // A notification payload is posted without checking the notification preference; that
        // preference gates only the data-only branch below.
        if (remoteMessage.getNotification() != null)
        {
            showNotification(remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getBody());
        }
        else
        {
            if (AppPrefs.isNotificationEnabled(this.getApplicationContext()) && remoteMessage.getData().size() > 0) {
                Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                Ringtone r = RingtoneManager.getRingtone(getApplicationContext(), soundUri);
                r.play();

                Intent mainActivity = new Intent(this, MainActivity.class);
                // RemoteMessage is Parcelable, so the whole message goes into the "fcm_message"
                // extra.
                mainActivity.putExtra("fcm_message", remoteMessage);
                // NEW_TASK is required to start an activity from a service context.
                mainActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(mainActivity);
            }
        }
    }

    @Override
    public void onNewToken(String token) {
        storeTokenAndSync(token);
    }
}
