/*
 * Shows a web page in a WebView under a title bar that has a close button. onCreate sets up the
 * WebView, clears all cookies and sets the stored ones for the ARG_URL host. It then takes the URL
 * from the intent's data string or, without one, from the ARG_URL extra, removes a corals, glades
 * or homeapp scheme prefix, and loads the result after a one-second delay. AppWebViewClient shows
 * the progress bar during each load, swaps in a bundled error page when the main frame fails, and
 * on pages from appHost fills the userid and username fields from the stored profile. Back moves
 * through the WebView's history before it leaves the activity.
 */
package net.torlevia.parkplace;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jalletia.parkplace.R;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONObject;

import java.lang.ref.WeakReference;
import java.util.Set;

import net.torlevia.parkplace.model.UserProfile;
import util.AppLog;
import util.AppPrefs;

public class WebViewActivity extends AppCompatActivity {

	TextView titleView;
	WebView webView;
	ProgressBar progressBar;
	ImageView closeButton;
	LinearLayout titleBarLayout;
	/**
	 * Runs the delayed loads; onStop removes any that are still pending.
	 */
	private WeakWebViewHandler handler = new WeakWebViewHandler(this);
	// Host of the page the app itself opened; only its pages get the user's id and name.
	private String appHost;


	/**
	 * Keeps every navigation inside this WebView and drives the progress bar and the error page.
	 */
	private class AppWebViewClient extends WebViewClient {

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			UserProfile userProfile = AppPrefs.getUserProfile(WebViewActivity.this);
			// The host must match exactly, so only pages from appHost get the values; appHost
			// stays null on the data-string path, and then no page gets them.
			if (userProfile!=null && appHost != null && appHost.equals(Uri.parse(url).getHost())){
				// inject code to populate userid
				StringBuilder sb = new StringBuilder();
				sb.append("if (document.getElementById('userid')) { ");
				sb.append("document.getElementById('userid').value =");
				// JSONObject.quote turns each value into a quoted, escaped JavaScript string
				// literal, so quotes in a name cannot end the statement early; e.g. id 42 becomes
				// "42".
				sb.append(JSONObject.quote(String.valueOf(userProfile.getAuthentication().getId())) + ";");
				sb.append("}");
				sb.append("document.getElementById('username').value = ");
				sb.append(JSONObject.quote(String.valueOf(userProfile.getAuthentication().getUserName())) + ";");
				view.evaluateJavascript(sb.toString(), null);
			}
			progressBar.setVisibility(View.GONE);
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			progressBar.setVisibility(View.VISIBLE);
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Returning false lets this WebView load every link itself, rather than handing it to
			// another app.
			return false;
		}

		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			// Loads the bundled error page in place of the page that failed.
			view.loadUrl("file:///android_asset/html/webview_error.html");
		}

		/**
		 * On API 23 and later this overload gets errors for every resource; only main-frame
		 * failures are passed on to the older overload, so a missing image does not replace the
		 * whole page.
		 */
		@TargetApi(Build.VERSION_CODES.M)
		@Override
		public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
			if (request.isForMainFrame()) {
				onReceivedError(view, error.getErrorCode(), error.getDescription().toString(), request.getUrl().toString());
			}
		}
	}

	static class WeakWebViewHandler extends Handler {
		private final WeakReference<WebViewActivity> activityRef;

		WeakWebViewHandler(WebViewActivity activity) {
			this.activityRef = new WeakReference<>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			final WebViewActivity activity = activityRef.get();
		}
	}

	/**
	 * Turns on cookies, third-party ones included, for this WebView, then removes all existing
	 * cookies. The stored ones are set only in the removal callback, so the removal cannot wipe
	 * them; any exception is just logged.
	 */
	private void loadUrlWithCookies(String url) {
		try {
			final Uri uri = Uri.parse(url);
			final CookieManager cookieManager = CookieManager.getInstance();
			cookieManager.setAcceptCookie(true);
			cookieManager.setAcceptThirdPartyCookies(webView, true);
			cookieManager.removeAllCookies(success -> setCookies(cookieManager, uri, url,success));
		} catch (Exception e) {
			AppLog.d("log", "Failed to add cookies");
		}
	}

	/**
	 * Sets each stored cookie string for the URL's host, skipping null entries and any that
	 * contain "deleteMe", then adds the session cookie if StringUtils.f accepts it. The last line
	 * only logs whether any cookie can now be read for the URL.
	 */
	private static void setCookies(CookieManager cookieManager, Uri uri, String url, Boolean isSuccessful) {
		AppLog.d("Webview", "removeAllCookies : " + isSuccessful);
		Set<String> cookies = AppPrefs.getCookies(App.getAppContext());
		if (cookies != null && !cookies.isEmpty()) {
			for(String cookie : cookies) {
				if(cookie != null && !cookie.contains("deleteMe")){
					AppLog.i("cookie", "cookie set for " + uri.getHost());
					cookieManager.setCookie(uri.getHost(), cookie);
				}
			}
		}
		final String sessionCookie = AppPrefs.getSessionCookie(App.getAppContext());
		if(StringUtils.f(sessionCookie)){
			cookieManager.setCookie(uri.getHost(), sessionCookie);
		}
		AppLog.d("Get cookie", String.valueOf(cookieManager.getCookie(url) != null));
	}

	@Override
	public void onBackPressed() {
		// Walks back through the page history first; only when no history is left does back close
		// the activity.
		if(webView.canGoBack()) {
			webView.goBack();
		}else {
			super.onBackPressed();
		}
	}

	@Override
	protected void onCreate(Bundle savedState) {
		super.onCreate(savedState);
		setContentView(R.layout.activity_web_view);

		titleView = (TextView) findViewById(R.id.tvTitle);
		titleBarLayout = (LinearLayout) findViewById(R.id.titleBarLayout);
		progressBar = (ProgressBar) findViewById(R.id.progress);

		webView = (WebView) findViewById(R.id.webView);
		// Clears the cache, disk files included, so each opening fetches its pages again.
		webView.clearCache(true);
		webView.setWebViewClient(new AppWebViewClient());
		webView.setWebChromeClient(new WebChromeClient());

		final WebSettings webSettings = webView.getSettings();
		// enable javascript
		webSettings.setJavaScriptEnabled(true);
		// zoom by gesture only, without on-screen zoom buttons
		webSettings.setBuiltInZoomControls(true);
		webSettings.setDisplayZoomControls(false);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setGeolocationEnabled(true);
		webSettings.setAppCacheEnabled(true);
		webSettings.setDatabaseEnabled(true);
		// DOM storage and databases let page scripts keep data on the device.
		webSettings.setDomStorageEnabled(true);

		// Cookies are set for the host of the ARG_URL extra, even when the intent's data string
		// decides which page loads.
		loadUrlWithCookies(getIntent().getStringExtra("net.torlevia.keppelapp.WebViewActivity.ARG_URL"));

		String dataString = getIntent().getDataString();
		if (StringUtils.f(dataString)) {
			String data = "";
			if (dataString.contains("corals://")) {
				data = getIntent().getDataString().replace("corals://", "");
			} else if (dataString.contains("glades://")) {
				data = getIntent().getDataString().replace("glades://", "");
			} else if (dataString.contains("homeapp://")) {
				data = getIntent().getDataString().replace("homeapp://", "");
			}
			if (!data.startsWith("http")) {
				data = "http://" + data;
			}
			if (StringUtils.f(data)) {
				final String finalData = data;
				// The load is posted with a one-second delay on the handler, so onStop can cancel
				// it if the activity stops first.
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						AppLog.d("WebViewActivity", "loading started");
						webView.loadUrl(finalData);
					}
				}, 1000);
			}
		} else {
			// On this path a URL without any of the three prefixes is used unchanged, and appHost
			// is set here, so only this path turns on the field filling.
			final String loadingUrl = getIntent().getExtras().getString("net.torlevia.keppelapp.WebViewActivity.ARG_URL");
			if (StringUtils.f(loadingUrl)) {
				String updatedUrl = "";
				if (loadingUrl.contains("corals://")) {
					updatedUrl = loadingUrl.replace("corals://", "");
				} else if (loadingUrl.contains("glades://")) {
					updatedUrl = loadingUrl.replace("glades://", "");
				} else if (loadingUrl.contains("homeapp://")) {
					updatedUrl = loadingUrl.replace("homeapp://", "");
				} else {
					updatedUrl = loadingUrl;
				}

				// Pages under the key-collection portal path hide the title bar.
				if (updatedUrl.contains("https://portal-prod.example/estate/front/key-collection")) {
					titleBarLayout.setVisibility(View.GONE);
				}

				final String finalUrl = updatedUrl;
				appHost = Uri.parse(finalUrl).getHost();
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						AppLog.d("WebViewActivity", "loading started");
						webView.loadUrl(finalUrl);
					}
				}, 1000);
			}

			// The title is applied only on this path; intents with a data string keep the layout's
			// default title.
			final String title = getIntent().getExtras().getString("net.torlevia.keppelapp.WebViewActivity.ARG_TITLE");
			if (StringUtils.f(title)) {
				titleView.setText(title);
			}
		}

		closeButton = (ImageView) findViewById(R.id.ivClose);
		closeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				WebViewActivity.this.finish();
			}
		});
	}

	@Override
	public void onStop() {
		super.onStop();
		// Cancels any pending delayed load when the activity is no longer visible.
		handler.removeCallbacksAndMessages(null);
	}

}
