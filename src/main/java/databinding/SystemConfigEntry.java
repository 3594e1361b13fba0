package databinding;

import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/** View binding of layout fragment_notification_details (written by hand in the form view binding generates; the screen binds it). */
public final class SystemConfigEntry implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView tvMsg;
    public final TextView tvTime;
    public final TextView tvTitle;
    public final WebView webviewHtmlMsg;

    public SystemConfigEntry(LinearLayout rootView, TextView tvMsg, TextView tvTime, TextView tvTitle, WebView webviewHtmlMsg) {
        this.rootView = rootView;
        this.tvMsg = tvMsg;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
        this.webviewHtmlMsg = webviewHtmlMsg;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
