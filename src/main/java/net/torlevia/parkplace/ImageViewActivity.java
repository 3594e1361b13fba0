/*
 * Full-screen image viewer driven by intent extras. onCreate picks the image source in priority
 * order: a local URI shown directly, else a remote URL fetched through APIService and decoded in
 * loadImage, else a placeholder drawable. An optional title extra fills the title view, and the
 * close icon finishes the activity.
 */
package net.torlevia.parkplace;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jalletia.parkplace.R;

import net.torlevia.parkplace.api.APIService;

import org.apache.commons.lang3.StringUtils;

import network.ApiClient;
import util.AppLog;
import util.DateUtils;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ImageViewActivity extends AppCompatActivity {
    private static final String TAG = ImageViewActivity.class.getName();
    ImageView imageView;
    TextView titleView;
    ImageView closeButton;

    /**
     * Created with the activity instance, so the Retrofit service exists before onCreate calls
     * loadImage.
     */
    APIService apiService = ApiClient.create(APIService.class);

    /**
     * Runs asynchronously: it returns right after enqueueing, and the callback later writes into
     * imageView, which onCreate assigns before calling here.
     */
    private void loadImage(String url){
        try {
            if(StringUtils.c(url)) return;
            apiService.getEventImage(url).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.isSuccessful()) {
                        // The body stream is decoded with 100 and 100 as the sizing arguments; a
                        // null bitmap leaves the current image untouched.
                        Bitmap bitmap = DateUtils.decodeSampledBitmap(response.body().byteStream(),
                                null, 100, 100);
                        if (bitmap != null) {
                            imageView.setImageBitmap(bitmap);
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // A network failure only logs the message, and the view keeps whatever it
                    // showed.
                    AppLog.log(TAG, t.getMessage());
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_view);
        titleView = findViewById(R.id.tvTitle);
        ProgressBar progressBar = findViewById(R.id.progress);
        imageView = findViewById(R.id.imgView);
        String uri = getIntent().getStringExtra("net.torlevia.keppelapp.WebViewActivity.ARG_URI");
        String imgUrl = getIntent().getStringExtra("net.torlevia.keppelapp.WebViewActivity.ARG_URL");
        // The URI extra wins over the URL extra when both pass the check.
        if(StringUtils.f(uri)){
            Uri imageUri = Uri.parse(getIntent().getExtras().getString("net.torlevia.keppelapp.WebViewActivity.ARG_URI"));
            imageView.setImageURI(imageUri);
        }else if(StringUtils.f(imgUrl)){
            loadImage(imgUrl);
        }else{
            imageView.setImageResource(R.drawable.photo_icon);
        }
        String title = getIntent().getStringExtra("net.torlevia.keppelapp.WebViewActivity.ARG_TITLE");
        if(StringUtils.f(title)) titleView.setText(title);
        closeButton = findViewById(R.id.ivClose);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

}
