// Stand-in for the mobile-keys SDK (door keys by Bluetooth and NFC), which can't be had here: a
// phone's radio against door readers is a device, not rebuilt. The decompiled SDK internals under
// src/main/java/app/keys and app/opening stay out of the build; this file and the small classes in
// stubs/app, stubs/nfc, stubs/com/hid/origo and stubs/com/assaabloy/mobilekeys take their place, with
// the members the app calls.
// How it works: the endpoint (this phone) is set up with an invitation code that the issuing service
// stand-in (stubs/mobilekeys/KeyIssuer) handed to the condo backend; an empty, unknown or used code
// fails with INVALID_INVITATION_CODE. An endpoint update fetches the keys issued to the endpoint.
// Answers come on the main thread. Scanning and NFC card emulation are flags; a reader is brought in
// range with presentReader/tapNfc, which deliver the opening to the registered listeners.
package app.keys;

import android.app.Notification;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import app.opening.BaseOpeningController;
import app.opening.ScanConfigHolder;
import com.assaabloy.mobilekeys.api.ble.OpeningResult;
import com.assaabloy.mobilekeys.api.ble.OpeningStatus;
import com.assaabloy.mobilekeys.api.ble.OpeningType;
import com.assaabloy.mobilekeys.api.ble.Reader;
import com.assaabloy.mobilekeys.api.ble.ReaderConnectionCallback;
import com.assaabloy.mobilekeys.api.ble.ReaderConnectionListener;
import com.assaabloy.mobilekeys.api.hce.HceConnectionCallback;
import com.assaabloy.mobilekeys.api.hce.HceConnectionListener;
import com.hid.origo.api.OrigoApplicationProperty;
import com.hid.origo.api.OrigoEndpointInfo;
import com.hid.origo.api.OrigoMobileKey;
import com.hid.origo.api.OrigoMobileKeysApiErrorCode;
import com.hid.origo.api.OrigoMobileKeysCallback;
import com.hid.origo.api.OrigoMobileKeysException;
import com.hid.origo.api.OrigoMobileKeysProgressCallback;
import com.hid.origo.api.OrigoMobileKeysProgressEvent;
import java.util.ArrayList;
import java.util.List;
import mobilekeys.KeyIssuer;

public final class MobileKeysManager {
    private static MobileKeysManager instance;

    public final MobileKeysService mobileKeysImpl = new Endpoint();
    private final ReaderConnection readerConnection = new ReaderConnection();
    private final Handler main = new Handler(Looper.getMainLooper());
    private ScanConfigHolder scanConfig;
    private boolean initialized;
    private String seosId;
    private final List<OrigoMobileKey> keys = new ArrayList<>();

    public static synchronized MobileKeysManager getInstance() {
        if (instance == null) instance = new MobileKeysManager();
        return instance;
    }

    /** Wipes the phone's SDK state, as a fresh install does (tests start from it). */
    public static synchronized void reset() {
        instance = null;
    }

    public boolean isInitialized() { return initialized; }

    public void initialize(Context context, MobileKeysContext mobileKeysContext, ScanConfigHolder scanConfig, String applicationId) {
        this.scanConfig = scanConfig;
        initialized = true;
    }

    public ReaderConnection getReaderConnection() { return readerConnection; }

    private void answer(OrigoMobileKeysCallback callback, OrigoMobileKeysException failure) {
        main.post(() -> {
            if (failure == null) callback.handleMobileKeysTransactionCompleted();
            else callback.handleMobileKeysTransactionFailed(failure);
        });
    }

    private final class Endpoint implements MobileKeysService {
        @Override
        public void applicationStartup(OrigoMobileKeysCallback callback, OrigoApplicationProperty... properties) {
            answer(callback, null);
        }

        @Override
        public void endpointSetup(OrigoMobileKeysCallback callback, String code, OrigoApplicationProperty... properties) {
            String id = KeyIssuer.redeem(code);
            if (id == null) {
                answer(callback, new OrigoMobileKeysException(OrigoMobileKeysApiErrorCode.INVALID_INVITATION_CODE, "Invalid invitation code"));
                return;
            }
            synchronized (MobileKeysManager.this) {
                seosId = id;
                keys.clear();
            }
            answer(callback, null);
        }

        @Override
        public void endpointUpdate(OrigoMobileKeysProgressCallback callback) {
            String id;
            synchronized (MobileKeysManager.this) {
                id = seosId;
                if (id != null) {
                    keys.clear();
                    for (String card : KeyIssuer.keysFor(id)) keys.add(new OrigoMobileKey(card));
                }
            }
            if (id == null) {
                answer(callback, new OrigoMobileKeysException(OrigoMobileKeysApiErrorCode.ENDPOINT_NOT_SETUP, "Endpoint is not set up"));
                return;
            }
            main.post(() -> callback.handleMobileKeysTransactionProgress(new OrigoMobileKeysProgressEvent("keys fetched")));
            answer(callback, null);
        }

        @Override
        public OrigoEndpointInfo getEndpointInfo() throws OrigoMobileKeysException {
            synchronized (MobileKeysManager.this) {
                if (seosId == null) throw new OrigoMobileKeysException(OrigoMobileKeysApiErrorCode.ENDPOINT_NOT_SETUP, "Endpoint is not set up");
                return new OrigoEndpointInfo(seosId);
            }
        }

        @Override
        public boolean isEndpointSetupComplete() {
            synchronized (MobileKeysManager.this) {
                return seosId != null;
            }
        }

        @Override
        public List<OrigoMobileKey> listMobileKeys() {
            synchronized (MobileKeysManager.this) {
                return new ArrayList<>(keys);
            }
        }
    }

    /** The phone's Bluetooth scan for readers and its NFC card emulation. */
    public final class ReaderConnection {
        private boolean scanning, hce;
        private Notification foregroundNotification;

        public boolean isScanning() { return scanning; }

        public boolean isHceEnabled() { return hce; }

        public Notification getForegroundNotification() { return foregroundNotification; }

        public void startScanning() { scanning = true; }

        public void startForegroundScanning(Notification notification) {
            foregroundNotification = notification;
            scanning = true;
        }

        public void stopScanning() {
            scanning = false;
            foregroundNotification = null;
        }

        public void enableHce() { hce = true; }

        public ReaderConnection getConnection() { return this; }

        /**
         * A reader comes in range of a scanning phone that holds a key and answers with status; the
         * opening uses Twist and Go when the scan offers it. False when nothing was opened (no scan, no key).
         */
        public boolean presentReader(String readerName, OpeningStatus status) {
            if (!scanning || keys.isEmpty()) return false;
            OpeningType type = OpeningType.TAP;
            for (BaseOpeningController c : scanConfig.readers) if (c.getOpeningType() == OpeningType.MOTION) type = OpeningType.MOTION;
            Reader reader = new Reader(readerName);
            for (ReaderConnectionListener l : ReaderConnectionCallback.listeners()) {
                l.onReaderConnectionOpened(reader, type);
                if (status == OpeningStatus.SUCCESS) l.onReaderConnectionClosed(reader, new OpeningResult(status, type));
                else l.onReaderConnectionFailed(reader, type, status);
            }
            return true;
        }

        /** The phone is held at an NFC reader; false when card emulation is off or there is no key. */
        public boolean tapNfc() {
            if (!hce || keys.isEmpty()) return false;
            for (HceConnectionListener l : HceConnectionCallback.listeners()) {
                l.onHceSessionOpened();
                l.onHceSessionClosed(0);
            }
            return true;
        }
    }
}
