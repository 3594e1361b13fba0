package callback;

import android.net.Uri;

import java.io.File;

/** A document picked with the file picker, as a file and its content uri. */
public interface FileCallback {
    void onFileReady(File file, Uri uri);
}
