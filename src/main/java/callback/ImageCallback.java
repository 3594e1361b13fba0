package callback;

import android.net.Uri;

import java.io.File;

/** An image taken with the camera or picked from the gallery, as a file and its content uri. */
public interface ImageCallback {
    void onImageReady(File file, Uri uri);
}
