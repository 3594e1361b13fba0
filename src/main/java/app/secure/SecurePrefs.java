/*
 * Keeps a single SecurePrefs instance that wraps an EncryptedSharedPreferences file and offers a
 * static way to store ints in it. The static initializer fills the char table, builds the logger
 * and creates INSTANCE. init then builds the encrypted preferences from a Context through
 * createPrefs, followed by attachContext. getPrefs returns those preferences, or throws
 * IllegalStateException if createPrefs has not stored them yet. saveInt goes through
 * Companion.saveInt, which logs a message built around the key, creates the shared editor if it is
 * missing, and writes the value with apply. Most methods advance the static counters branchCounter
 * and branchState modulo 128, and the parity of the result picks which branch runs, so even plain
 * getters change shared static state.
 */
package app.secure;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKey;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.locks.ReentrantLock;

import app.store.i_2;

import logconfig.LogConfig;
import logging.Logger2;
import logging.LoggerProvider;

import decoding.ReaderScanEvent;
import decoding.DecodeState;
import decoding.CipherState2;

public final class SecurePrefs {

    /**
     * Source table for decode. Each call copies a slice of it, given by an offset and a length, so
     * it must be filled before any decode runs; the static block fills it before its first decode
     * and before the constructor runs.
     */
    public static char[] charTable;
    /**
     * Counter kept in 0..127 by the modulo-128 steps below. Methods add a constant to it or to
     * branchState, store the remainder, and test its parity to choose a branch.
     */
    public static int branchCounter;
    /**
     * Built once at class load from a decoded name and handed out by getLogger.
     */
    public static final Logger2 LOGGER;
    /**
     * The only instance, since the constructor is private. It is created after LOGGER, and its
     * constructor also calls decode.
     */
    public static final SecurePrefs INSTANCE;
    /**
     * Partner counter to branchCounter. The two are updated alternately, each from the other's
     * current value.
     */
    public static int branchState;
    /**
     * Stays null until createPrefs succeeds; while it is null, getPrefs throws
     * IllegalStateException.
     */
    public SharedPreferences prefs;
    /**
     * Set by createPrefs, or created on first use by Companion.saveInt; every later saveInt reuses
     * it.
     */
    public SharedPreferences.Editor editor;
    /**
     * File name passed to EncryptedSharedPreferences.create; decoded once at construction.
     */
    public final String prefsName;
    /**
     * Alias given to the MasterKey builder in createPrefs.
     */
    public final String masterKeyAlias;

    static {
        // Set before any other step reads it, so the arithmetic at class load starts from a known
        // value of 1.
        SecurePrefs.branchState = 1;
        initCharTable();
        new Companion((byte) 0);
        LoggerProvider provider = LogConfig.provider();
        int[] params = {};
        Object[] out = new Object[1];
        decode(params, true, "", out);
        LOGGER = provider.get(((String) out[0]).intern());
        INSTANCE = new SecurePrefs();
        // Worked example at class load, with branchCounter still 0: step = 0 + 19 = 19, so
        // branchState becomes 19 and step is odd.
        int step = branchCounter + 19;
        SecurePrefs.branchState = step % 128;
        if ((step % 2 == 0 ? 22 : 33) != 33) {
            try {
                int unused = 48 / 0;
            } catch (Throwable t) {
                throw t;
            }
        }
    }

    /**
     * Decodes the preference file name and the key alias once, so createPrefs can use them on
     * every call.
     */
    private SecurePrefs() {
        int[] params = {};
        Object[] out = new Object[1];
        decode(params, true, "", out);
        prefsName = ((String) out[0]).intern();
        int[] aliasParams = {};
        Object[] aliasOut = new Object[1];
        decode(aliasParams, true, "", aliasOut);
        masterKeyAlias = ((String) aliasOut[0]).intern();
        new ReentrantLock();
        new ArrayList<>();
    }

    // Rebuilds a hidden string from a slice of the shared char table.
    public static void decode(int[] params, boolean reverse, String mask, Object[] out) {
        // Any throwable raised here is rethrown without being declared, through sneakyThrow,
        // including checked ones from getBytes.
        try {
            byte[] maskBytes = mask.getBytes("");
            String result;
            // The loop index lives in the shared static DecodeState.index, so every pass runs
            // under this lock to keep concurrent callers from overwriting each other's position.
            synchronized (DecodeState.lock) {
                // params must hold at least four entries: offset, length, shift, rotation. offset
                // + length must lie inside charTable, or arraycopy throws.
                int offset = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] table = SecurePrefs.charTable;
                char[] chars = new char[length];
                System.arraycopy(table, offset, chars, 0, length);
                // Each output char is twice the input char, plus the mask bit, minus the previous
                // decoded char. For example, chars {3, 5} with mask {1, 0} give 6+1-0 = 7 and then
                // 10-7 = 3. The mask must therefore have at least length bytes.
                if (maskBytes != null) {
                    char[] decoded = new char[length];
                    DecodeState.index = 0;
                    char previous = '\0';
                    while (true) {
                        int index = DecodeState.index;
                        if (index >= length) {
                            break;
                        }
                        if (maskBytes[index] == 1) {
                            decoded[index] = (char) ((chars[index] << 1) + 1 - previous);
                        } else {
                            decoded[index] = (char) ((chars[index] << 1) - previous);
                        }
                        previous = decoded[index];
                        index++;
                        DecodeState.index = index;
                    }
                    chars = decoded;
                }
                // Moves the first rotation chars to the end. For example, "abcde" with rotation 2
                // gives split 3, and the result is "cdeab".
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                // Reverses the whole buffer after the rotation. The order matters, because
                // rotating and reversing do not commute.
                if (reverse) {
                    char[] reversed = new char[length];
                    DecodeState.index = 0;
                    while (true) {
                        int index = DecodeState.index;
                        if (index >= length) {
                            break;
                        }
                        reversed[index] = chars[length - index - 1];
                        index++;
                        DecodeState.index = index;
                    }
                    chars = reversed;
                }
                // Subtracts the shift from every char. The subtraction uses char arithmetic, so it
                // wraps modulo 65536 instead of going negative.
                if (shift > 0) {
                    DecodeState.index = 0;
                    while (true) {
                        int index = DecodeState.index;
                        if (index >= length) {
                            break;
                        }
                        chars[index] -= params[2];
                        index++;
                        DecodeState.index = index;
                    }
                }
                result = new String(chars);
            }
            // The result is published through out[0] after the lock is released; callers cast it
            // to String.
            out[0] = result;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Rejects a null securePrefs, then builds a ContextInitializer around the given context. The
     * new object is not kept.
     */
    public static final void attachContext(SecurePrefs securePrefs, Context context) {
        int step = SecurePrefs.branchState + 125;
        SecurePrefs.branchCounter = step % 128;
        int parity = step % 2;
        Objects.requireNonNull(securePrefs);
        new ContextInitializer(context);
        int counter = SecurePrefs.branchCounter;
        int next = counter + 11;
        SecurePrefs.branchState = next % 128;
        int nextParity = next % 2;
        int last = counter + 39;
        SecurePrefs.branchState = last % 128;
        if ((last % 2 == 0 ? 0 : 1) == 1) {
            return;
        }
        try {
            throw null;
        } catch (Throwable t) {
            throw t;
        }
    }

    /**
     * Builds the encrypted preferences only while prefs is null. When prefs is already set, only
     * the counters move, so a second init does not reopen the file.
     */
    public static final void createPrefs(SecurePrefs securePrefs, Context context) {
        int step = SecurePrefs.branchCounter + 125;
        SecurePrefs.branchState = step % 128;
        int parity = step % 2;
        Objects.requireNonNull(securePrefs);
        int counter = SecurePrefs.branchCounter;
        int next = counter + 125;
        SecurePrefs.branchState = next % 128;
        if ((next % 2 == 0 ? 1 : 0) != 1) {
            if (securePrefs.prefs != null) {
                counter += 11;
                SecurePrefs.branchState = counter % 128;
                int counterParity = counter % 2;
            } else {
                SharedPreferences preferences;
                try {
                    String fileName = securePrefs.prefsName;
                    String alias = securePrefs.masterKeyAlias;
                    // Creates or loads the master key under masterKeyAlias with the AES256_GCM key
                    // scheme.
                    MasterKey.Builder builder = new MasterKey.Builder(context, alias);
                    builder.setKeyScheme(MasterKey.KeyScheme.AES256_GCM);
                    MasterKey key = builder.build();
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme keyScheme = EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV;
                    EncryptedSharedPreferences.PrefValueEncryptionScheme valueScheme = EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM;
                    // Preference keys are encrypted deterministically with AES256_SIV, so the same
                    // key always maps to the same stored entry; values use AES256_GCM.
                    preferences = EncryptedSharedPreferences.create(fileName, key.getKeyAlias(), context, keyScheme, valueScheme);
                    // The editor is taken from the new preferences, so later saveInt calls can
                    // write without building one.
                    securePrefs.editor = preferences.edit();
                    int[] params = {};
                    Object[] out = new Object[1];
                    decode(params, false,
                            "",
                            out);
                    ((String) out[0]).intern();
                } catch (GeneralSecurityException e) {
                    int[] params = {};
                    Object[] out = new Object[1];
                    decode(params, true,
                            "",
                            out);
                    // Both checked failures are wrapped in RuntimeException with the original
                    // exception as the cause. Because prefs is assigned only after this block, a
                    // failure leaves prefs null.
                    String message = i_2.l(((String) out[0]).intern(), e.getMessage());
                    throw new RuntimeException(message, e);
                } catch (IOException e) {
                    int[] params = {};
                    Object[] out = new Object[1];
                    decode(params, true,
                            "",
                            out);
                    String message = i_2.l(((String) out[0]).intern(), e.getMessage());
                    throw new RuntimeException(message, e);
                }
                int after = SecurePrefs.branchCounter + 103;
                SecurePrefs.branchState = after % 128;
                int marker = after % 2 == 0 ? 65 : 34;
                // Stored only once creation has fully succeeded; from here on, getPrefs can return
                // it.
                securePrefs.prefs = preferences;
                if (marker != 34) {
                    try {
                        throw null;
                    } catch (Throwable t) {
                        throw t;
                    }
                }
            }
            int tail = SecurePrefs.branchCounter + 33;
            SecurePrefs.branchState = tail % 128;
            if ((tail % 2 == 0 ? 36 : 77) != 36) {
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
     * Public entry point; it must run before getPrefs, sharedPrefsOf or saveInt.
     */
    public static final void init(Context context) {
        int step = branchCounter + 77;
        SecurePrefs.branchState = step % 128;
        int parity = step % 2;
        int companionStep = Companion.branchState + 119;
        Companion.branchCounter = companionStep % 128;
        // The parity of the companion counter chooses one of two decodePairs calls. Their lengths
        // and keys come from ViewConfiguration values, and the interned result is not kept.
        if ((companionStep % 2 != 0 ? 64 : 92) != 64) {
            byte key = (byte) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 35);
            int length = 7 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
            Object[] out = new Object[1];
            Companion.decodePairs("", key, length, out);
            ((String) out[0]).intern();
        } else {
            byte key = (byte) (115 - (ViewConfiguration.getScrollBarFadeDuration() >> 65));
            int length = 59 << ViewConfiguration.getKeyRepeatTimeout() - 5;
            Object[] out = new Object[1];
            Companion.decodePairs("", key, length, out);
            ((String) out[0]).intern();
        }
        // createPrefs runs before attachContext, so the preferences exist by the time the context
        // is handed on.
        createPrefs(getInstance(), context);
        attachContext(getInstance(), context);
        int after = Companion.branchState + 103;
        Companion.branchCounter = after % 128;
        int afterParity = after % 2;
        int tail = SecurePrefs.branchState + 97;
        branchCounter = tail % 128;
        if ((tail % 2 != 0 ? 83 : 71) != 83) {
            return;
        }
        try {
            int unused = 91 / 0;
            return;
        } catch (Throwable t) {
            throw t;
        }
    }

    /**
     * Returns the stored preferences. While they are still null, it throws IllegalStateException
     * with a decoded message, which signals that init was never called or failed.
     */
    public final SharedPreferences getPrefs() {
        int step = branchCounter + 43;
        int state = step % 128;
        SecurePrefs.branchState = state;
        int parity = step % 2;
        SharedPreferences current = this.prefs;
        if (current != null) {
            if ((current == null ? 0 : 1) != 0) {
                state += 43;
                branchCounter = state % 128;
                int stateParity = state % 2;
                return current;
            }
            int[] params = {};
            Object[] out = new Object[1];
            decode(params, true, "", out);
            i_2.n(((String) out[0]).intern());
            throw null;
        }
        int[] params = {};
        Object[] out = new Object[1];
        decode(params, true,
                "",
                out);
        String message = ((String) out[0]).intern();
        throw new IllegalStateException(message);
    }

    /**
     * Static route to getPrefs. It throws NullPointerException for a null securePrefs and
     * IllegalStateException before init.
     */
    public static final SharedPreferences sharedPrefsOf(SecurePrefs securePrefs) {
        int step = SecurePrefs.branchState + 35;
        branchCounter = step % 128;
        int parity = step % 2;
        SharedPreferences preferences = securePrefs.getPrefs();
        int next = SecurePrefs.branchState + 11;
        branchCounter = next % 128;
        int nextParity = next % 2;
        return preferences;
    }

    /**
     * Returns LOGGER on one parity of the updated counter. Companion.saveInt uses it to log every
     * write.
     */
    public static final Logger2 getLogger() {
        int step = branchCounter + 59;
        int state = SecurePrefs.branchState = step % 128;
        int parity = step % 2;
        Logger2 logger = SecurePrefs.LOGGER;
        int next = state + 103;
        branchCounter = next % 128;
        if ((next % 2 != 0 ? 34 : 81) == 81) {
            return logger;
        }
        try {
            throw null;
        } catch (Throwable t) {
            throw t;
        }
    }

    /**
     * Hands out INSTANCE; each call also advances branchCounter and branchState.
     */
    public static final SecurePrefs getInstance() {
        int step = SecurePrefs.branchState + 109;
        int counter = step % 128;
        branchCounter = counter;
        if ((step % 2 != 0 ? 1 : 0) != 1) {
            SecurePrefs instance = SecurePrefs.INSTANCE;
            counter += 49;
            SecurePrefs.branchState = counter % 128;
            int parity = counter % 2;
            return instance;
        }
        try {
            throw null;
        } catch (Throwable t) {
            throw t;
        }
    }

    /**
     * The parity marker is worked out before the call, so the counters that Companion.saveInt
     * changes do not affect which way this method leaves.
     */
    public static final void saveInt(String key, int value) {
        int step = SecurePrefs.branchState + 61;
        branchCounter = step % 128;
        int marker = step % 2 != 0 ? 63 : 22;
        Companion.saveInt(key, value);
        if (marker == 22) {
            int next = SecurePrefs.branchState + 13;
            branchCounter = next % 128;
            int parity = next % 2;
            return;
        }
        try {
            throw null;
        } catch (Throwable t) {
            throw t;
        }
    }

    public static void initCharTable() {
        charTable = new char[]{};
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Holds the string decoders and the int writer. It keeps its own branchCounter and
     * branchState, separate from those of SecurePrefs.
     */
    public static final class Companion {
        public static int branchCounter;
        public static int branchState = 1;
        /**
         * Grid for decodePairs, read as 6 rows of 6 cells.
         */
        public static char[] table = {};

        // Decodes character pairs through a 6x6 grid of the companion table.
        public static void decodePairs(String encoded, byte key, int length, Object[] out) {
            // encoded must have at least length chars, or the pair loop reads past the end.
            char[] chars = encoded.toCharArray();
            String result;
            // The pair loop keeps its index and working values in static CipherState2 fields, so
            // the lock keeps concurrent decodes apart.
            synchronized (CipherState2.lock) {
                char[] grid = table;
                char[] decoded = new char[length];
                int pairLength;
                // With an odd length, the last char cannot form a pair, so it is decoded alone by
                // subtracting key. The loop then handles only the even prefix.
                if (length % 2 != 0) {
                    pairLength = length - 1;
                    decoded[pairLength] = (char) (chars[pairLength] - key);
                } else {
                    pairLength = length;
                }
                if (pairLength > 1) {
                    CipherState2.index = 0;
                    while (true) {
                        int index = CipherState2.index;
                        if (index >= pairLength) {
                            break;
                        }
                        CipherState2.first = chars[index];
                        CipherState2.second = chars[CipherState2.index + 1];
                        // Two equal chars in a pair skip the grid and are each decoded by
                        // subtracting key.
                        if (CipherState2.first == CipherState2.second) {
                            decoded[CipherState2.index] = (char) (CipherState2.first - key);
                            decoded[CipherState2.index + 1] = (char) (CipherState2.second - key);
                        } else {
                            // Each char value is treated as a grid cell: row = value / 6 and
                            // column = value % 6. Values must stay below 36 to land inside the
                            // grid.
                            CipherState2.firstRow = CipherState2.first / 6;
                            CipherState2.firstColumn = CipherState2.first % 6;
                            CipherState2.secondRow = CipherState2.second / 6;
                            CipherState2.secondColumn = CipherState2.second % 6;
                            // In the same column, each char moves up one row, and row 0 wraps to
                            // 5. For example, 8 (row 1, column 2) and 20 (row 3, column 2) become
                            // cells 2 and 14.
                            if (CipherState2.firstColumn == CipherState2.secondColumn) {
                                CipherState2.firstRow = (CipherState2.firstRow + 6 - 1) % 6;
                                CipherState2.secondRow = (CipherState2.secondRow + 6 - 1) % 6;
                                int firstCell = CipherState2.firstRow * 6 + CipherState2.firstColumn;
                                int secondCell = CipherState2.secondRow * 6 + CipherState2.secondColumn;
                                int position = CipherState2.index;
                                decoded[position] = grid[firstCell];
                                decoded[position + 1] = grid[secondCell];
                            } else if (CipherState2.firstRow == CipherState2.secondRow) {
                                CipherState2.firstColumn = (CipherState2.firstColumn + 6 - 1) % 6;
                                CipherState2.secondColumn = (CipherState2.secondColumn + 6 - 1) % 6;
                                int firstCell = CipherState2.firstRow * 6 + CipherState2.firstColumn;
                                int secondCell = CipherState2.secondRow * 6 + CipherState2.secondColumn;
                                int position = CipherState2.index;
                                decoded[position] = grid[firstCell];
                                decoded[position + 1] = grid[secondCell];
                            } else {
                                // Otherwise each char takes the row of its own cell and the column
                                // of the other. For example, 7 (row 1, column 1) and 16 (row 2,
                                // column 4) become cells 10 and 13.
                                int firstCell = CipherState2.firstRow * 6 + CipherState2.secondColumn;
                                int secondCell = CipherState2.secondRow * 6 + CipherState2.firstColumn;
                                int position = CipherState2.index;
                                decoded[position] = grid[firstCell];
                                decoded[position + 1] = grid[secondCell];
                            }
                        }
                        CipherState2.index += 2;
                    }
                }
                for (int position = 0; position < length; position++) {
                    // Every decoded char is XORed with the same constant, whichever path produced
                    // it, including the chars decoded by subtracting key.
                    decoded[position] ^= 0x359a;
                }
                result = new String(decoded);
            }
            out[0] = result;
        }

        // Decodes two-character blocks with a 16-round Feistel-style cipher.
        public static void decodeBlocks(String encoded, int length, Object[] out) {
            // The loop reads two chars per step, so encoded must have an even length.
            char[] chars = encoded.toCharArray();
            String result;
            // The position is kept in the shared static ReaderScanEvent.index, so decodes are
            // serialized on its lock.
            synchronized (ReaderScanEvent.lock) {
                char[] decoded = new char[chars.length];
                ReaderScanEvent.index = 0;
                char[] block = new char[2];
                while (true) {
                    int index = ReaderScanEvent.index;
                    if (index >= chars.length) {
                        break;
                    }
                    block[0] = chars[index];
                    index++;
                    block[1] = chars[index];
                    // sum starts at 58224 and falls by 40503 in each of the 16 rounds. The
                    // arithmetic is done in int, and only the low 16 bits are kept when a char is
                    // stored.
                    int sum = 58224;
                    for (int round = 0; round < 16; round++) {
                        // Each round first adjusts the second char from the first one and sum,
                        // then the first char from the updated second one. Each half depends on
                        // the other, so the order cannot be swapped.
                        block[1] -= block[0] + sum ^ (block[0] << 4) + 30241 ^ (block[0] >>> 5) + 60243;
                        block[0] -= block[1] + sum ^ (block[1] << 4) + 61171 ^ (block[1] >>> 5) + 25820;
                        sum -= 40503;
                    }
                    int position = ReaderScanEvent.index;
                    decoded[position] = block[0];
                    decoded[position + 1] = block[1];
                    ReaderScanEvent.index = position + 2;
                }
                // Only the first length chars are returned, so length must not exceed the decoded
                // buffer.
                result = new String(decoded, 0, length);
            }
            out[0] = result;
        }

        public static void saveInt(String key, int value) {
            // Decodes a string and passes it to i_2.f together with the key, before anything is
            // logged or written.
            int length = (ViewConfiguration.getLongPressTimeout() >> 16) + 3;
            Object[] out = new Object[1];
            decodeBlocks("", length, out);
            i_2.f(key, ((String) out[0]).intern());
            // The log message is a decoded prefix, then the key, then a decoded suffix. It is
            // emitted before the value is written.
            Logger2 logger = SecurePrefs.getLogger();
            StringBuilder builder = new StringBuilder();
            byte prefixKey = (byte) (View.resolveSizeAndState(0, 0, 0) + 10);
            int prefixLength = 4 - TextUtils.indexOf("", '0', 0, 0);
            Object[] prefixOut = new Object[1];
            decodePairs("", prefixKey, prefixLength, prefixOut);
            StringBuilder message = builder.append(((String) prefixOut[0]).intern()).append(key);
            byte suffixKey = (byte) (View.MeasureSpec.makeMeasureSpec(0, 0) + 7);
            int suffixLength = 20 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
            Object[] suffixOut = new Object[1];
            decodePairs("",
                    suffixKey, suffixLength, suffixOut);
            logger.log(message.append(((String) suffixOut[0]).intern()).toString());
            // The return value is not kept; the call still advances the SecurePrefs counters that
            // the next parity checks read.
            SecurePrefs.getInstance();
            int state = SecurePrefs.branchState;
            int step = state + 91;
            SecurePrefs.branchCounter = step % 128;
            int parity = step % 2;
            int next = state + 53;
            SecurePrefs.branchCounter = next % 128;
            if ((next % 2 != 0 ? 33 : 59) != 33) {
                SecurePrefs instance = SecurePrefs.INSTANCE;
                // Creates the shared editor on first use. getPrefs throws IllegalStateException
                // here if init has not run.
                if (instance.editor == null) {
                    instance.editor = instance.getPrefs().edit();
                    int afterEdit = SecurePrefs.branchState + 23;
                    SecurePrefs.branchCounter = afterEdit % 128;
                    int afterEditParity = afterEdit % 2;
                }
                SharedPreferences.Editor editor = instance.editor;
                i_2.c(editor);
                int check = SecurePrefs.branchState + 1;
                SecurePrefs.branchCounter = check % 128;
                if ((check % 2 != 0 ? 1 : 0) != 1) {
                    // apply commits the change to the in-memory preferences at once and writes it
                    // to disk in the background. The same editor is reused by later calls.
                    editor.putInt(key, value).apply();
                    int done = Companion.branchCounter + 9;
                    Companion.branchState = done % 128;
                    if ((done % 2 == 0 ? 36 : 75) != 36) {
                        return;
                    }
                    try {
                        int unused = 6 / 0;
                        return;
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
            SharedPreferences.Editor editor = SecurePrefs.INSTANCE.editor;
            try {
                throw null;
            } catch (Throwable t) {
                throw t;
            }
        }

        private Companion() {}

        /**
         * The byte argument is ignored; this constructor only delegates to the private one.
         */
        public Companion(byte marker) {
            this();
        }
    }
}
