/*
 * Wraps one MobileKeysApi instance for the app. getInstance creates the manager, and initialize
 * must run first. It stores the context, prepares logging through initConfig and secure
 * preferences, builds an ApiConfiguration from a MobileKeysContext and a ScanConfigHolder, starts
 * the SDK and creates the statistics object. Later calls depend on that state: getMobileKeysImpl
 * lazily wraps the SDK's MobileKeys, getReaderConnection wraps the reader controller, and
 * reportEvent and notifyAppStarted forward events only once statisticsCollector is set. Log texts
 * and the identifier are decoded at run time by decode and the constructor. Most methods first
 * advance shared static counters and let their parity choose between the normal path and one that
 * throws, so results depend on the order of earlier calls.
 */
package app.keys;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.assaabloy.mobilekeys.api.ApiConfiguration;
import com.assaabloy.mobilekeys.api.EndpointInfo;
import com.assaabloy.mobilekeys.api.MobileKeys;
import com.assaabloy.mobilekeys.api.MobileKeysApi;
import com.assaabloy.mobilekeys.api.MobileKeysException;
import com.assaabloy.mobilekeys.api.ReaderConnectionController;
import com.assaabloy.mobilekeys.api.ble.ScanConfiguration;
import com.hid.origo.OrigoMobileKeysImpl;
import com.hid.origo.api.OrigoEndpointInfo;
import com.hid.origo.statistics.StatisticsEvent;

import java.io.File;
import java.util.Objects;

import app.text.Strings;

import app.decode.ByteDecoder;
import app.decode.DecodeTable;

import app.util.SettingsHolder;
import app.util.FileHelper;
import app.util.AppLogger;
import app.secure.SecurePrefs;
import app.guard.ProcessGuard;
import app.opening.ScanConfigHolder;
import app.logging.Logger2;
import app.logsetup.LogProvider;
import app.config.EnvironmentConfig;
import app.nfc.NfcSettings;
import app.network.NetworkSettings;
import app.events.EventParameterDefaults;
import app.statistics.EventRecord;

/**
 * Singleton that manages the {@link MobileKeys} API instance.
 */
public final class MobileKeysManager {

    /**
     * Assigned by getInstance on its first call, inside a block synchronized on the class; the
     * constructor does not set it, so a manager built directly with new is not the one getInstance
     * returns.
     */
    public static MobileKeysManager instance;   // singleton instance

    // Branch counters advanced on every call; their parity selects the normal path or a trap.
    public static int flowKey;
    /**
     * flowState starts at 1 and flowKey at 0; each update has the form (counter + constant) % 128,
     * so the values stay in 0..127 while they start nonnegative. The fields are static and public,
     * so every instance and thread shares them, and the branch a method takes depends on all
     * earlier calls.
     */
    public static int flowState = 1;

    // Source bytes for the decoded identifier.
    public static byte[] encodedBytes = {};

    /**
     * Cache filled by getMobileKeysImpl. It is written even when no MobileKeys is available, so it
     * stays null then and the next call tries again.
     */
    public OrigoMobileKeysImpl mobileKeysImpl;

    /**
     * Created in initialize after the SDK is started; reportEvent and notifyAppStarted skip their
     * work while it is null.
     */
    public com.hid.origo.statistics.a_2 statisticsCollector;

    /**
     * Set in initialize with mode 0, which is Context.MODE_PRIVATE, under a name equal to the
     * package name.
     */
    public SharedPreferences sharedPreferences;
    /**
     * Stored at the start of initialize; getMobileKeysImpl passes it to ProcessGuard and
     * OrigoMobileKeysImpl, so initialize has to run first or they receive null.
     */
    public Context context;

    /**
     * Created per instance when the manager is constructed and tagged with the simple class name;
     * used to log MobileKeysException messages.
     */
    public Logger2 logger =
            LogProvider.getInstance().getLogger(MobileKeysManager.class.getSimpleName());

    /**
     * Stays empty until initialize stores the caller's value.
     */
    public String appId = "";
    public MobileKeysApi mobileKeysApi;
    /**
     * Decoded once in the constructor and interned; initialize passes it to the statistics object
     * as the device identifier.
     */
    public final String identifier;

    /**
     * The values read from ViewConfiguration, Gravity, TextUtils and View.MeasureSpec only feed
     * the decoding parameters below and are not kept. The decoded text passes through a
     * one-element array before it is interned into identifier.
     */
    public MobileKeysManager(MobileKeysApi mobileKeysApi) {
        this.mobileKeysApi = mobileKeysApi;
        int lengthBase = -74 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        short shift = (short) (ViewConfiguration.getFadingEdgeLength() >> 16);
        byte mask = (byte) Gravity.getAbsoluteGravity(0, 0);
        int charBase = -1744356834 - TextUtils.lastIndexOf("", '0');
        int offset = View.MeasureSpec.makeMeasureSpec(0, 0) + 1713481083;
        Object[] result = new Object[1];
        String decoded;
        // Decodes the identifier from encodedBytes, walking the array backwards.
        synchronized (ByteDecoder.LOCK) {
            StringBuilder builder = new StringBuilder();
            int length = lengthBase + 73;
            int lengthFromData;
            // When length comes out as -1, the length is instead read from the byte at offset -
            // 1713481083 plus 73 and one is added to the start index; otherwise the computed
            // length is used as is.
            if (length == -1) {
                lengthFromData = 1;
            } else {
                lengthFromData = 0;
            }
            if (lengthFromData != 0) {
                length = (byte) (encodedBytes[offset - 1713481083] + 73);
            }
            // A length of zero or less leaves the builder empty, so identifier becomes the empty
            // string.
            if (length > 0) {
                int start;
                try {
                    start = androidx.appcompat.widget.d_2.a(offset, length, -2, -1713481083) + (lengthFromData != 0 ? 1 : 0);
                } catch (Throwable t) {
                    throw new IllegalMonitorStateException();
                }
                ByteDecoder.position = start;
                // The first character comes from charBase alone. Each later one is the previous
                // character plus the next byte, first shifted by shift and then XORed with mask,
                // while position walks backwards, so every output character depends on all before
                // it.
                builder.append(ByteDecoder.current = (char) (charBase + 1744356882));
                ByteDecoder.previous = ByteDecoder.current;
                ByteDecoder.index = 1;
                while (ByteDecoder.index < length) {
                    byte value = encodedBytes[ByteDecoder.position--];
                    builder.append(ByteDecoder.current = (char) (ByteDecoder.previous + ((byte) (value + shift) ^ mask)));
                    ByteDecoder.previous = ByteDecoder.current;
                    ByteDecoder.index++;
                }
            }
            decoded = builder.toString();
        }
        result[0] = decoded;
        this.identifier = ((String) result[0]).intern();
    }

    /**
     * Builds the logging settings, validates them, installs them in {@link AppLogger}
     * and hands the decoded directory below the files dir to {@link FileHelper}.
     *
     * @param context          The application context
     */
    public static void initConfig(Context context) {
        // Settings starts from the context; the steps below then force enabled, maxSize and mode,
        // so whatever the constructor set for those three is replaced.
        SettingsHolder.Settings settings = new SettingsHolder.Settings(context);
        // Worked path: if Settings.flowState is 1, second is 44 (even, no throw), state becomes
        // 30, shiftedKey 45, check 164 (even, no throw), sizeCheck 104 takes the else branch, and
        // shiftedKey becomes 160, giving marker 69 and the normal path. An even starting state
        // makes second odd and throws ArithmeticException here.
        int state = SettingsHolder.Settings.flowState;
        int first = state + 83;
        SettingsHolder.Settings.flowKey = first % 128;
        int firstParity = first % 2;
        int second = state + 43;
        SettingsHolder.Settings.flowKey = second % 128;
        if ((second % 2 != 0 ? 0 : 1) == 0) {
            try {
                int trap = 17 / 0;
            } catch (Throwable t) {
                throw t;
            }
        }
        int third = state + 27;
        SettingsHolder.Settings.flowKey = third % 128;
        int thirdParity = third % 2;
        settings.enabled = true;
        state += 29;
        int key = SettingsHolder.Settings.flowKey = state % 128;
        int stateParity = state % 2;
        int shifted = key + 15;
        int shiftedKey = shifted % 128;
        SettingsHolder.Settings.flowState = shiftedKey;
        int shiftedParity = shifted % 2;
        int check = shiftedKey + 119;
        SettingsHolder.Settings.flowKey = check % 128;
        if ((check % 2 != 0 ? 1 : 0) == 1) {
            try {
                int trap = 31 / 0;
            } catch (Throwable t) {
                throw t;
            }
        }
        int sizeCheck = shiftedKey + 59;
        SettingsHolder.Settings.flowKey = sizeCheck % 128;
        if ((sizeCheck % 2 != 0 ? 0 : 1) != 1) {
            // Both branches store the same maxSize; only the branch taken when sizeCheck is odd
            // then throws.
            settings.maxSize = 15728640L;
            try {
                int trap = 18 / 0;
            } catch (Throwable t) {
                throw t;
            }
        } else {
            settings.maxSize = 15728640L;
        }
        int modeStep = shiftedKey + 27;
        SettingsHolder.Settings.flowKey = modeStep % 128;
        int modeParity = modeStep % 2;
        // Mode is fixed at 1 here, so in this method only the retries check below can reject the
        // settings; the negative-mode and mode 2 checks pass with this value.
        settings.mode = 1;
        shiftedKey += 115;
        SettingsHolder.Settings.flowKey = shiftedKey % 128;
        int marker = shiftedKey % 2 != 0 ? 61 : 69;
        // Used as the files path when getFilesDir returns null.
        String missing = null;
        if (marker != 61) {
            // A null or empty dataDir is filled with the result of FileHelper.getAppLabel.
            if (TextUtils.isEmpty(settings.dataDir)) {
                int labelStep = SettingsHolder.Settings.flowState + 69;
                SettingsHolder.Settings.flowKey = labelStep % 128;
                int labelParity = labelStep % 2;
                FileHelper helper = FileHelper.INSTANCE;
                settings.dataDir = FileHelper.getAppLabel(settings.context);
            }
            if (settings.enabled) {
                int decoderStep = SettingsHolder.Settings.flowState + 33;
                SettingsHolder.Settings.flowKey = decoderStep % 128;
                decoderCheck:
                {
                    // An odd decoderStep throws ArithmeticException before the decoder is
                    // examined; an even one keeps an existing decoder and creates a StringDecoder
                    // only when none is set.
                    if (decoderStep % 2 != 0) {
                        SettingsHolder.StringDecoder decoder = settings.decoder;
                        try {
                            int trap = 26 / 0;
                        } catch (Throwable t) {
                            throw t;
                        }
                        if (decoder != null) {
                            break decoderCheck;
                        }
                    } else if (settings.decoder != null) {
                        break decoderCheck;
                    }
                    settings.decoder = new SettingsHolder.StringDecoder();
                }
                int mode = settings.mode;
                int validMode;
                // A negative mode is rejected with IllegalArgumentException whose message is the
                // decoded text followed by getMode(); zero or more passes and advances flowState.
                if ((mode >= 0 ? 84 : 97) != 84) {
                    validMode = 0;
                } else {
                    int modeCheck = SettingsHolder.Settings.flowKey + 27;
                    SettingsHolder.Settings.flowState = modeCheck % 128;
                    int modeCheckParity = modeCheck % 2;
                    validMode = 1;
                }
                if (validMode == 0) {
                    int messageKey = 86 - (ViewConfiguration.getLongPressTimeout() >> 16);
                    int messageLength = View.resolveSize(0, 0) + 26;
                    char messageSeed = (char) (15670 - View.combineMeasuredStates(0, 0));
                    Object[] out = new Object[1];
                    SettingsHolder.Settings.decodeMessage(messageKey, messageLength, messageSeed, out);
                    String message = Strings.concat(((String) out[0]).intern(), settings.getMode()).toString();
                    throw new IllegalArgumentException(message);
                }
                if (mode != 1) {
                    // Mode 2 is rejected only when maxSize is zero or negative; any mode other
                    // than 1 and 2 passes without further checks.
                    if (mode == 2 && (settings.maxSize > 0L ? 1 : 0) == 0) {
                        int messageKey = (KeyEvent.getMaxKeyCode() >> 16) + 138;
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        int messageLength = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 25;
                        long uptimeMillis = SystemClock.uptimeMillis();
                        char messageSeed = (char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                        Object[] out = new Object[1];
                        SettingsHolder.Settings.decodeMessage(messageKey, messageLength, messageSeed, out);
                        String message = ((String) out[0]).intern().toString();
                        throw new IllegalArgumentException(message);
                    }
                } else {
                    int retriesValid;
                    // retries must be positive, and even then retriesStep must be odd for it to
                    // count as valid; an even step makes a positive value fail exactly like zero
                    // or a negative one, with IllegalArgumentException.
                    if ((settings.retries > 0 ? 91 : 77) == 91) {
                        int retriesStep = SettingsHolder.Settings.flowKey + 81;
                        SettingsHolder.Settings.flowState = retriesStep % 128;
                        if (retriesStep % 2 != 0) {
                            retriesValid = 1;
                        } else {
                            retriesValid = 0;
                        }
                    } else {
                        retriesValid = 0;
                    }
                    if (retriesValid == 0) {
                        int messageKey = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 112;
                        int messageLength = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 26;
                        char messageSeed = (char) (TextUtils.indexOf("", '0', 0) + 1);
                        Object[] out = new Object[1];
                        SettingsHolder.Settings.decodeMessage(messageKey, messageLength, messageSeed, out);
                        String message = ((String) out[0]).intern().toString();
                        throw new IllegalArgumentException(message);
                    }
                }
            }
            // The validated settings are wrapped and installed as AppLogger.configuration before
            // AppLogger.init is called.
            SettingsHolder holder = new SettingsHolder(settings);
            int loggerStep = AppLogger.flowKey + 67;
            AppLogger.flowState = loggerStep % 128;
            // An even loggerStep leads on and an odd one throws NullPointerException at the end of
            // the method; inside, cleanupStep must be odd for init to run.
            int loggerMarker = loggerStep % 2 != 0 ? 0 : 1;
            AppLogger.configuration = holder;
            if (loggerMarker == 1) {
                int cleanupStep = AppLogger.flowState + 43;
                AppLogger.flowKey = cleanupStep % 128;
                if ((cleanupStep % 2 == 0 ? 11 : 18) != 11) {
                    AppLogger.init(context);
                    int textKey = Color.green(0) + 127;
                    Object[] out = new Object[1];
                    AppLogger.decodeText("", textKey, out);
                    ((String) out[0]).intern();
                    FileHelper helper = FileHelper.INSTANCE;
                    File filesDir = context.getFilesDir();
                    // Without a files dir the path falls back to missing, which is null, before
                    // being joined with the decoded suffix.
                    String filesPath = filesDir != null ? filesDir.getAbsolutePath() : missing;
                    int[] codes = {};
                    int codesKey = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 20;
                    Object[] codesOut = new Object[1];
                    AppLogger.decodeCodes(codes, codesKey, codesOut);
                    String logDir = Strings.concat(filesPath, ((String) codesOut[0]).intern());
                    // Deletes that directory and its contents each time this path completes, so
                    // files left there earlier are gone after every initialize that reaches this
                    // step.
                    FileHelper.deleteRecursively(new File(logDir));
                    // Advances this class's counters, not those of Settings or AppLogger.
                    int finishStep = MobileKeysManager.flowState + 63;
                    flowKey = finishStep % 128;
                    int finishParity = finishStep % 2;
                    return;
                }
                try {
                    // throw null raises NullPointerException; these tails are reached only when a
                    // parity check above picks the other branch.
                    throw null;
                } catch (Throwable t) {
                    throw t;
                }
            }
            try {
                throw null;
            } catch (Throwable t) {
                throw t;
            }
        }
        try {
            throw null;
        } catch (Throwable t) {
            throw t;
        }
    }

    /**
     * Joins manufacturer, model, decoded release text and the given API version with '|'.
     */
    public static String buildDeviceInfo(String apiVersion) {
        // flowKey is set from flowState + 75 and reread below: with flowState 1, step and flowKey
        // are 76, and next is 193, odd, so the result is returned.
        int step = flowState + 75;
        int key = step % 128;
        flowKey = key;
        int parity = step % 2;
        int zero = 0;
        // A null apiVersion is replaced by decoded fallback text; both branches do the same work,
        // so this parity only changes flowState.
        if ((apiVersion == null ? 47 : 96) == 47) {
            key += 67;
            flowState = key % 128;
            int even = key % 2 == 0 ? 1 : 0;
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            Object fallback;
            if (even != 0) {
                Object[] out = new Object[1];
                decode("",
                        1 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1), out);
                fallback = out[0];
            } else {
                Object[] out = new Object[1];
                decode("",
                        1 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1), out);
                fallback = out[0];
            }
            apiVersion = ((String) fallback).intern();
        }
        // The result has the shape manufacturer|model|<decoded prefix>release|apiVersion;
        // manufacturer M, model X, release R and version V give M|X|<prefix>R|V.
        StringBuilder builder = new StringBuilder().append(Build.MANUFACTURER).append('|').append(Build.MODEL)
                .append('|');
        StringBuilder versionBuilder = new StringBuilder();
        int alpha = Color.alpha(0);
        Object[] out = new Object[1];
        decode("", alpha, out);
        String release = versionBuilder.append(((String) out[0]).intern()).append(Build.VERSION.RELEASE).toString();
        int next = flowKey + 117;
        flowState = next % 128;
        // An even next throws NullPointerException instead of returning, after the parts were
        // already built.
        if ((next % 2 != 0 ? 1 : zero) == 1) {
            String deviceInfo = builder.append(release).append('|').append(apiVersion).toString();
            int done = flowState + 41;
            flowKey = done % 128;
            int doneParity = done % 2;
            return deviceInfo;
        }
        try {
            throw null;
        } catch (Throwable t) {
            throw t;
        }
    }

    /**
     * The unsynchronized test avoids taking the class lock once the instance exists, and the
     * second test inside the lock keeps two threads from both constructing one. The manager wraps
     * whatever MobileKeysApi.getInstance returns at that moment.
     */
    public static MobileKeysManager getInstance() {
        if (instance == null) {
            synchronized (MobileKeysManager.class) {
                if (instance == null) {
                    instance = new MobileKeysManager(MobileKeysApi.getInstance());
                }
            }
        }

        return instance;
    }

    /**
     * Decodes an encrypted string and stores the result in out[0].
     */
    public static void decode(String encoded, int key, Object[] out) {
        // encoded must not be null, since toCharArray is called on it at once.
        char[] chars = encoded.toCharArray();
        String decoded;
        // DecodeTable.index and offset are static, so this lock keeps concurrent calls from
        // corrupting each other's progress.
        synchronized (DecodeTable.LOCK) {
            // The first four characters of the expanded buffer serve only as key material and are
            // left out of the result.
            char[] buffer = DecodeTable.expand(-637797358699490710L, chars, key);
            DecodeTable.index = 4;
            while (true) {
                int position = DecodeTable.index;
                if (position >= buffer.length) {
                    break;
                }
                position -= 4;
                DecodeTable.offset = position;
                int current = DecodeTable.index;
                // Each character from index 4 on is XORed with one of the first four (index % 4
                // cycles through 0 to 3) and with the low 16 bits of (index - 4) times the seed;
                // at index 6 that is buffer[2] and 2 times the seed.
                buffer[current] = (char) (int) (buffer[current] ^ buffer[current % 4] ^ DecodeTable.offset * -637797358699490710L);
                DecodeTable.index++;
            }
            decoded = new String(buffer, 4, buffer.length - 4);
        }
        out[0] = decoded;
    }

    /**
     * Lazily creates and caches an OrigoMobileKeysImpl for the SDK's MobileKeys and attaches
     * its EndpointInfo. Stays null when the SDK has no MobileKeys instance.
     */
    public final MobileKeysService getMobileKeysImpl() {
        // Proceeds only when step is odd, that is when flowKey is even; otherwise it throws
        // NullPointerException without touching the cache. For flowKey 0, step is 119, so the
        // cache is checked.
        int step = flowKey + 119;
        flowState = step % 128;
        int even = step % 2 == 0 ? 1 : 0;
        OrigoMobileKeysImpl impl = null;
        if (even == 0) {
            if (mobileKeysImpl == null) {
                // ProcessGuard.checkAsync runs on every call that finds the cache still null,
                // before the wrapper is built.
                new ProcessGuard(context).checkAsync();
                MobileKeys mobileKeys = mobileKeysApi.getMobileKeys();
                int next;
                // Without a MobileKeys from the SDK, impl stays null; the two branches otherwise
                // differ only in the counter step.
                if ((mobileKeys == null ? 2 : 27) != 27) {
                    next = flowKey + 117;
                } else {
                    impl = new OrigoMobileKeysImpl(mobileKeys, context);
                    next = flowKey + 49;
                }
                flowState = next % 128;
                int nextParity = next % 2;
                mobileKeysImpl = impl;
                if (impl != null) {
                    try {
                        EndpointInfo endpointInfo = impl.getMobileKeys().getEndpointInfo();
                        OrigoEndpointInfo origoEndpointInfo = new OrigoEndpointInfo(endpointInfo);
                        int endpointState = OrigoEndpointInfo.b;
                        // ((s | 0x4f) << 1) - (s ^ 0x4f) equals s + 0x4f, and the next line works
                        // out to s + 0x36 - 1; both results go to OrigoEndpointInfo.c, the second
                        // replacing the first.
                        int endpointStep = ((endpointState | 0x4f) << 1) - (endpointState ^ 0x4f);
                        OrigoEndpointInfo.c = endpointStep % 128;
                        int endpointParity = endpointStep % 2;
                        int endpointNext = (endpointState ^ 0x36) + ((endpointState & 0x36) << 1) - 1;
                        OrigoEndpointInfo.c = endpointNext % 128;
                        int endpointNextParity = endpointNext % 2;
                        // The endpoint info is attached after the wrapper is cached, so a failure
                        // while fetching it still leaves the wrapper cached.
                        mobileKeysImpl.setOrigoEndpointInfo(origoEndpointInfo);
                    } catch (MobileKeysException e) {
                        Logger2 log = logger;
                        StringBuilder builder = new StringBuilder();
                        int messageKey = ExpandableListView.getPackedPositionChild(0L) + 1;
                        Object[] out = new Object[1];
                        decode("",
                                messageKey, out);
                        log.error(builder.append(((String) out[0]).intern()).append(e.getMessage()).toString());
                        return mobileKeysImpl;
                    }
                }
                int finish = flowKey + 49;
                flowState = finish % 128;
                int finishParity = finish % 2;
            }
            // OrigoMobileKeysImpl is returned as MobileKeysService, so it must be a subtype of
            // that type.
            return mobileKeysImpl;
        }
        try {
            throw null;
        } catch (Throwable t) {
            throw t;
        }
    }

    /**
     * Returns a new ReaderRegistry around the SDK controller on every call whenever one exists,
     * whatever the counters say. With no controller it returns null when next is odd and throws
     * ArithmeticException when next is even, that is when flowKey is odd.
     */
    public final synchronized ReaderRegistry getReaderConnection() {
        int step = flowKey + 99;
        flowState = step % 128;
        int parity = step % 2;
        ReaderConnectionController readerConnectionController = mobileKeysApi.getReaderConnectionController();
        if ((readerConnectionController == null ? 13 : 56) != 13) {
            return new ReaderRegistry(readerConnectionController);
        }
        int next = flowKey + 91;
        flowState = next % 128;
        if ((next % 2 == 0 ? 40 : 83) != 83) {
            try {
                int trap = 75 / 0;
            } catch (Throwable t) {
                throw t;
            }
        }
        return null;
    }

    /**
     * Sets up logging and secure preferences, builds the SDK configuration from the
     * supplied parameters, initializes the SDK and starts the statistics collector.
     *
     * @param context               The application context
     * @param mobileKeysContext     The application parameters required by the API
     * @param scanConfigHolder      The configuration for BLE scanning
     * @param appId                 The application id used for statistics
     */
    public final void initialize(Context context, MobileKeysContext mobileKeysContext, ScanConfigHolder scanConfigHolder, String appId) {
        // context is stored before the parity check, so it is kept even when the method later
        // throws.
        this.context = context;
        int step = flowKey + 29;
        flowState = step % 128;
        int parity = step % 2;
        int zero = 0;
        // Only an odd step (flowKey even) follows the full path; an even step runs initConfig and
        // SecurePrefs.init and then throws NullPointerException.
        if ((parity == 0 ? 1 : 0) != 1) {
            initConfig(context);
            SecurePrefs.init(context);
            sharedPreferences = context.getSharedPreferences(context.getPackageName() + "", 0);
            this.appId = appId;
            MobileKeysApi api = mobileKeysApi;
            ApiConfiguration.Builder builder = new ApiConfiguration.Builder();
            int contextState = MobileKeysContext.flowState;
            // Each of these bit expressions reduces to the counter plus a constant, since (a | b)
            // * 2 - (a ^ b) equals a + b; startSum is contextState + 0x4b. With contextState 1,
            // startSum is 76, even, so the configuration is built.
            int startOr = contextState | 0x4b;
            int startShift = startOr << 1;
            int startNeg = -(~(contextState & 0x4b) & startOr);
            int startSum = (startShift & startNeg) + (startNeg | startShift);
            MobileKeysContext.flowKey = startSum % 128;
            if ((startSum % 2 != 0 ? 0 : 1) == 1) {
                String applicationId = mobileKeysContext.apiConfiguration.applicationId();
                int idState = MobileKeysContext.flowState;
                int idXor = idState & ~0x69 | ~idState & 0x69;
                int idCarry = -(-((idState & 0x69) << 1));
                int idSum = (idXor ^ idCarry) + ((idCarry & idXor) << 1);
                MobileKeysContext.flowKey = idSum % 128;
                int idParity = idSum % 2;
                ApiConfiguration.Builder withId = builder.setApplicationId(applicationId);
                int descState = MobileKeysContext.flowState;
                int descAnd = descState & 0x15;
                int descXor = (descState | 0x15) & ~descAnd;
                int descCarry = descAnd << 1;
                int descSum = (descXor & descCarry) + (descXor | descCarry);
                MobileKeysContext.flowKey = descSum % 128;
                String applicationDescription;
                // An odd descSum (descState + 0x15) reads the description and then throws
                // ArithmeticException; an even one reads it normally.
                if ((descSum % 2 != 0 ? 85 : 96) != 96) {
                    applicationDescription = mobileKeysContext.apiConfiguration.applicationDescription();
                    try {
                        int trap = 63 / 0;
                    } catch (Throwable t) {
                        throw t;
                    }
                } else {
                    applicationDescription = mobileKeysContext.apiConfiguration.applicationDescription();
                }
                ApiConfiguration.Builder withDescription = withId.setApplicationDescription(applicationDescription);
                int envSum = MobileKeysContext.flowState + 123 - 1;
                // envStep works out to envSum - 1, that is MobileKeysContext.flowState + 121, and
                // must be even for the environment and later settings to be applied.
                int envStep = (envSum & ~0) + (envSum | 0xffffffff);
                MobileKeysContext.flowKey = envStep % 128;
                int envParity = envStep % 2;
                int oddMarker = 71;
                if ((envParity != 0 ? 71 : 17) == 17) {
                    EnvironmentConfig environment = (EnvironmentConfig) mobileKeysContext.apiConfiguration.environment();
                    int envState = MobileKeysContext.flowState;
                    int envShift = (envState | 0x4b) << 1;
                    int envNeg = -(~envState & 0x4b | envState & ~0x4b);
                    int envMix = (envShift & envNeg) + (envNeg | envShift);
                    MobileKeysContext.flowKey = envMix % 128;
                    int envMixParity = envMix % 2;
                    // On this path the event parameters are EventParameterDefaults.DEFAULT;
                    // mobileKeysContext supplies only the environment.
                    ApiConfiguration.Builder withEnvironment = withDescription.setEnvironment(environment).setEventParameters(EventParameterDefaults.DEFAULT);
                    int nfcState = MobileKeysContext.flowKey;
                    int nfcSum = (nfcState & 0xf) + (nfcState | 0xf);
                    int nfcKey = nfcSum % 128;
                    MobileKeysContext.flowState = nfcKey;
                    int nfcParity = nfcSum % 2;
                    NfcSettings nfcParameters = mobileKeysContext.nfcParameters;
                    int nfcMix = (nfcKey & ~0x53 | ~nfcKey & 0x53) + ((nfcKey & 0x53) << 1);
                    MobileKeysContext.flowKey = nfcMix % 128;
                    int nfcMixParity = nfcMix % 2;
                    ApiConfiguration.Builder withNfc = withEnvironment.setNfcParameters(nfcParameters);
                    int netState = MobileKeysContext.flowKey;
                    int netAnd = netState & 0x49;
                    int netMix = ((netState ^ 0x49 | netAnd) << 1) - (~netAnd & (netState | 0x49));
                    MobileKeysContext.flowState = netMix % 128;
                    int netParity = netMix % 2;
                    // Network parameters come from the keyClient field.
                    NetworkSettings networkParameters = mobileKeysContext.keyClient;
                    int netSum = (netState & 0x5f) + (netState | 0x5f);
                    MobileKeysContext.flowState = netSum % 128;
                    int netSumParity = netSum % 2;
                    ApiConfiguration.Builder withNetwork = withNfc.setNetworkParameters(networkParameters);
                    int notifState = MobileKeysContext.flowKey;
                    int notifSum = (notifState ^ 0x20) + ((notifState & 0x20) << 1);
                    // notifStep reduces to notifSum - 1, that is flowKey + 0x1f.
                    int notifStep = ((notifSum | 0xffffffff) << 1) - ~notifSum;
                    MobileKeysContext.flowState = notifStep % 128;
                    int notifParity = notifStep % 2;
                    String appIdForNotification = mobileKeysContext.apiConfiguration.appIdForNotification();
                    int buildState = MobileKeysContext.flowKey;
                    int buildMix = (buildState & ~0x23 | ~buildState & 0x23) + ((buildState & 0x23) << 1);
                    MobileKeysContext.flowState = buildMix % 128;
                    // buildMix (flowKey + 0x23) must be odd for the configuration to be built and
                    // the SDK started; an even value throws NullPointerException.
                    if ((buildMix % 2 != 0 ? 73 : oddMarker) == 73) {
                        ApiConfiguration apiConfig = withNetwork.setAppIdForNotification(appIdForNotification).build();
                        int initStep = flowKey + 105;
                        flowState = initStep % 128;
                        int initParity = initStep % 2;
                        // A null scanConfigHolder throws NullPointerException here, after the
                        // configuration is built but before the SDK is initialized.
                        Objects.requireNonNull(scanConfigHolder);
                        int scanState = ScanConfigHolder.flowKey;
                        int scanOr = ((scanState | 0x20) << 1) - (scanState ^ 0x20);
                        int scanStep = ((scanOr | 0xffffffff) << 1) - ~scanOr;
                        int scanKey = scanStep % 128;
                        int scanParity = scanStep % 2;
                        ScanConfiguration scanConfiguration = scanConfigHolder.configuration;
                        int scanMix = ((scanKey | 0x33) << 1) - (scanKey ^ 0x33);
                        ScanConfigHolder.flowKey = scanMix % 128;
                        int scanMixParity = scanMix % 2;
                        // initialize the SDK
                        api.initialize(context, apiConfig, scanConfiguration);
                        try {
                            long collectorSetting = com.hid.origo.statistics.a_2.j;
                            int statsStep = flowKey + 121;
                            flowState = statsStep % 128;
                            // An even statsStep throws after the SDK is already initialized,
                            // leaving the SDK running with no statisticsCollector.
                            if ((statsStep % 2 == 0 ? 53 : 36) == 53) {
                                try {
                                    throw null;
                                } catch (Throwable t) {
                                    throw t;
                                }
                            }
                            String deviceIdentifier = this.identifier;
                            // buildDeviceInfo and the plain version string each call
                            // getEndpointInfo; if either throws MobileKeysException the collector
                            // is not created, the error is logged after a decoded prefix and the
                            // method returns normally. A null MobileKeys raises
                            // NullPointerException, which this catch does not handle.
                            String deviceInfo = buildDeviceInfo(mobileKeysApi.getMobileKeys().getEndpointInfo().getMobileKeysAPIVersion());
                            String mobileKeysAPIVersion = mobileKeysApi.getMobileKeys().getEndpointInfo().getMobileKeysAPIVersion();
                            (statisticsCollector = new com.hid.origo.statistics.a_2(context, appId, deviceIdentifier, deviceInfo, mobileKeysAPIVersion)).d();
                            // notifyAppStarted runs only after statisticsCollector is assigned, so
                            // its null check passes here, but it can still throw when flowKey is
                            // odd.
                            notifyAppStarted();
                        } catch (MobileKeysException e) {
                            Logger2 log = logger;
                            StringBuilder messageBuilder = new StringBuilder();
                            int packedPositionType = ExpandableListView.getPackedPositionType(0L);
                            Object[] out = new Object[1];
                            decode("",
                                    packedPositionType, out);
                            log.error(messageBuilder.append(((String) out[0]).intern()).append(e.getMessage()).toString());
                            return;
                        }
                        int finishStep = flowState + 63;
                        flowKey = finishStep % 128;
                        // An odd finishStep throws NullPointerException even though setup has
                        // finished.
                        if ((finishStep % 2 != 0 ? 1 : zero) != 1) {
                            return;
                        }
                        try {
                            throw null;
                        } catch (Throwable t) {
                            throw t;
                        }
                    }
                    try {
                        throw null;
                    } catch (Throwable t) {
                        throw t;
                    }
                }
                EnvironmentConfig environment = (EnvironmentConfig) mobileKeysContext.apiConfiguration.environment();
                try {
                    throw null;
                } catch (Throwable t) {
                    throw t;
                }
            }
            mobileKeysContext.apiConfiguration.applicationId();
            try {
                throw null;
            } catch (Throwable t) {
                throw t;
            }
        }
        // Reached when step was even: logging and secure preferences are set up but the SDK is
        // not, and the method then throws.
        initConfig(context);
        SecurePrefs.init(context);
        try {
            throw null;
        } catch (Throwable t) {
            throw t;
        }
    }

    public final void reportEvent(StatisticsEvent.EventType eventType) {
        // Runs only when step is even (flowState odd). Nothing here changes flowState, so next is
        // step + 26 with the same parity, and a call that passes the first check returns normally
        // unless another thread changes flowState in between.
        int step = flowState + 5;
        flowKey = step % 128;
        if (step % 2 == 0) {
            com.hid.origo.statistics.a_2 collector = statisticsCollector;
            // With no statisticsCollector the event is dropped without error.
            if ((collector != null ? 81 : 1) != 1) {
                Objects.requireNonNull(collector);
                int collectorStep = com.hid.origo.statistics.a_2.p + 45;
                com.hid.origo.statistics.a_2.o = collectorStep % 128;
                int collectorParity = collectorStep % 2;
                collector.e.l(eventType.eventName());
                int collectorNext = com.hid.origo.statistics.a_2.o + 101;
                com.hid.origo.statistics.a_2.p = collectorNext % 128;
                int collectorNextParity = collectorNext % 2;
            }
            int next = flowState + 31;
            flowKey = next % 128;
            if (next % 2 == 0) {
                return;
            }
            try {
                throw null;
            } catch (Throwable t) {
                throw t;
            }
        }
        try {
            throw null;
        } catch (Throwable t) {
            throw t;
        }
    }

    /**
     * Records an APP_STARTED EventRecord when statisticsCollector is set and does nothing
     * otherwise. flowKey is not changed here, so next is flowKey + 51: an even flowKey returns, an
     * odd one throws NullPointerException after the event was already passed on.
     */
    public final void notifyAppStarted() {
        int step = flowKey + 105;
        flowState = step % 128;
        int parity = step % 2;
        if (statisticsCollector != null) {
            EventRecord eventRecord = new EventRecord(StatisticsEvent.EventType.APP_STARTED);
            statisticsCollector.a(eventRecord);
        }
        int next = flowKey + 51;
        flowState = next % 128;
        if ((next % 2 == 0 ? 69 : 41) == 41) {
            return;
        }
        try {
            throw null;
        } catch (Throwable t) {
            throw t;
        }
    }

    /**
     * Returns 1 when flowState + 3 is odd, i.e. flowState even, and 0 otherwise, as a boxed Short;
     * flowState 1 gives 4 and so 0. It also stores the step in flowKey, which shifts later
     * branches.
     */
    public static Short currentParity() {
        int step = flowState + 3;
        flowKey = step % 128;
        return (step % 2 != 0 ? 1 : 0) != 1 ? Short.valueOf((short) 0) : Short.valueOf((short) 1);
    }

    /**
     * Changes only the counters. An even flowState makes step odd and throws ArithmeticException;
     * an odd flowState makes step even and key odd after adding 101, so it returns. For flowState
     * 1: step 20, key 121, return with flowState 121.
     */
    public final void checkState() {
        int step = flowState + 19;
        int key = step % 128;
        flowKey = key;
        int marker = step % 2 != 0 ? 35 : 54;
        int zero = 0;
        if (marker == 35) {
            try {
                int trap = 76 / 0;
            } catch (Throwable t) {
                throw t;
            }
        }
        key += 101;
        flowState = key % 128;
        if ((key % 2 == 0 ? 1 : zero) == 0) {
            return;
        }
        try {
            throw null;
        } catch (Throwable t) {
            throw t;
        }
    }

    /**
     * Holds the instance lock while reading mobileKeysApi.isInitialized(). next equals (flowKey +
     * 123) % 128 + 125, which has the parity of flowKey, so the answer is returned when flowKey is
     * even and NullPointerException is thrown when it is odd; flowKey 0 gives 123, then 248,
     * returned.
     */
    public final synchronized boolean isInitialized() {
        int step = flowKey + 123;
        flowState = step % 128;
        int parity = step % 2;
        boolean initialized = mobileKeysApi.isInitialized();
        int next = flowState + 125;
        flowKey = next % 128;
        if ((next % 2 != 0 ? 0 : 1) != 0) {
            return initialized;
        }
        try {
            throw null;
        } catch (Throwable t) {
            throw t;
        }
    }
}
