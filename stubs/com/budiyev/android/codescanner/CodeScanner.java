// Stand-in for the code-scanner library (com.budiyev.android.codescanner), which is not served here and
// needs a camera. Only the members the app calls, plus scan(text): the host hands a decoded text to the
// scanner that is previewing, which reports it on its own decoder thread as the library does.
package com.budiyev.android.codescanner;

import android.app.Activity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

public final class CodeScanner {
    private static CodeScanner previewing;

    private final CodeScannerView view;
    private DecodeCallback decodeCallback;

    public CodeScanner(Activity activity, CodeScannerView view) {
        this.view = view;
    }

    public void setDecodeCallback(DecodeCallback callback) {
        decodeCallback = callback;
    }

    public DecodeCallback getDecodeCallback() {
        return decodeCallback;
    }

    public void startPreview() {
        synchronized (CodeScanner.class) {
            previewing = this;
        }
    }

    public void releaseResources() {
        synchronized (CodeScanner.class) {
            if (previewing == this) previewing = null;
        }
    }

    /** Hands text to the scanner that is previewing as a decoded QR code; false when none is. */
    public static boolean scan(String text) {
        final CodeScanner scanner;
        synchronized (CodeScanner.class) {
            scanner = previewing;
            previewing = null;   // the library stops previewing once it has decoded a code
        }
        if (scanner == null || scanner.decodeCallback == null) return false;
        final Result result = new Result(text, null, null, BarcodeFormat.QR_CODE);
        Thread decoder = new Thread(() -> scanner.decodeCallback.onDecoded(result), "cs-decoder");
        decoder.start();
        return true;
    }
}
