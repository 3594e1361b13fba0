/*
 * A static file logger: the public log methods build a message string and pass it, with a numeric
 * priority and a tag, to writeLog. writeLog needs a non-null settings holder. It reloads the
 * enabled flag from shared preferences at most every two seconds, and it writes only when both the
 * settings flag and that flag are on. It formats a timestamped line with process and thread ids
 * and hands it, with a date-based file name, to the CacheWriter singleton. Two helpers turn int
 * arrays and byte strings back into text under shared locks; they supply the preference key in the
 * static initializer and various message strings. The flowSeed and flowState counters are shared
 * by nearly every method and are always stored reduced modulo 128.
 */
package app.util;

import android.content.Context;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewConfiguration;

import app.cipher.BlockState;
import app.cipher.DecodeStateB;
import app.store.Checks;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

public final class AppLogger {

/**
 * Preference-backed switch that loadPreferences sets and writeLog reads. It is volatile because it
 * may be read from any logging thread.
 */
public static volatile boolean enabled;
/**
 * Time in milliseconds of the last preference reload; writeLog compares the current time against
 * it.
 */
public static long lastPreferenceCheck;
/**
 * Holder of the current settings. It is volatile so that a holder assigned on one thread is seen
 * by loggers on other threads; while it is null, writeLog throws IllegalStateException.
 */
public static volatile SettingsHolder settings;
/**
 * Character table that decodeString reads, indexed by byte value plus shift.
 */
public static char[] strData;
/**
 * Amount subtracted from each table character in decodeString.
 */
public static int charOffset;
/**
 * Flag set in initDefaults and tested only in decodeString's uninitialized path.
 */
public static boolean scrambledOn;
/**
 * Set by initDefaults; decodeString produces output only once it is true.
 */
public static boolean initialized;
/**
 * Round and whitening keys for decryptToString. They are cloned before each use, so the shuffling
 * never changes this array.
 */
public static int[] keyTable;
/**
 * Counter kept in 0..127, updated together with flowState throughout the class.
 */
public static int flowSeed = 1;
/**
 * Preference key under which loadPreferences reads the enabled flag. It is assigned once in the
 * static initializer.
 */
public static final String tag;
public static int flowState;

/**
 * Writes one line to the log file when file logging is switched on in the settings
 * and in the shared preferences.
 */
public static void writeLog(int priority, Tag tag, String message) {
    // The step values below all derive from flowState, as read once here.
    int state = flowState;
    int step = state + 35;
    flowSeed = step % 128;
    int parity = step % 2;
    String tagValue;
    // A null tag leaves tagValue null. TextUtils.isEmpty treats null as empty, so the settings
    // dataDir is later used as the tag.
    if ((tag == null ? 1 : 0) != 0) {
        int nullStep = state + 61;
        flowSeed = nullStep % 128;
        int nullParity = nullStep % 2;
        tagValue = null;
    } else {
        tagValue = tag.value;
    }
    int next = state + 1;
    flowSeed = next % 128;
    // Logging continues only when state + 1 is odd; for example, state 4 gives 5, 5 % 2 is 1, the
    // chosen value is 15, and 15 differs from 37.
    if ((next % 2 == 0 ? 37 : 15) != 37) {
        if (settings != null) {
            int guardStep = flowState + 41;
            flowSeed = guardStep % 128;
            if ((guardStep % 2 == 0 ? 1 : 0) == 1) {
                try {
                    int trap = 32 / 0;
                } catch (Throwable th) {
                    throw th;
                }
            }
            SettingsHolder sch = settings;
            // Both the holder and its inner settings must be non-null before any field is read.
            Checks.checkNotNull(sch);
            Objects.requireNonNull(sch.settings);
            int seedStep = SettingsHolder.Settings.flowSeed + 103;
            int seedState = seedStep % 128;
            SettingsHolder.Settings.flowState = seedState;
            if ((seedStep % 2 != 0 ? 1 : 0) == 1) {
                try {
                    int trap = 29 / 0;
                } catch (Throwable th) {
                    throw th;
                }
            }
            seedState += 25;
            SettingsHolder.Settings.flowSeed = seedState % 128;
            int settingsParity = seedState % 2;
            // Negative priorities are dropped before the preference reload and before any
            // formatting, so they cost nothing.
            if (priority < 0) {
                return;
            }
            // An empty or null tag is replaced with the settings dataDir, so every written line
            // carries some tag.
            if (TextUtils.isEmpty(tagValue)) {
                SettingsHolder.Settings set = sch.settings;
                Objects.requireNonNull(set);
                int emptyStep = SettingsHolder.Settings.flowState + 75;
                SettingsHolder.Settings.flowSeed = emptyStep % 128;
                if ((emptyStep % 2 == 0 ? 37 : 53) == 37) {
                    try {
                        throw null;
                    } catch (Throwable th) {
                        throw th;
                    }
                }
                tagValue = set.dataDir;
            }
            Objects.requireNonNull(sch.settings);
            int formatStep = SettingsHolder.Settings.flowState + 123;
            int formatSeed = SettingsHolder.Settings.flowSeed = formatStep % 128;
            int formatParity = formatStep % 2;
            int formatNext = formatSeed + 85;
            SettingsHolder.Settings.flowState = formatNext % 128;
            if ((formatNext % 2 != 0 ? 1 : 0) != 0) {
                try {
                    int trap = 41 / 0;
                } catch (Throwable th) {
                    throw th;
                }
            }
            // Reload the preference flag at most every two seconds
            if (Calendar.getInstance().getTimeInMillis() - AppLogger.lastPreferenceCheck > 2000L) {
                // The timestamp is stored before the reload, so a slow or failing reload is not
                // retried until two more seconds pass.
                AppLogger.lastPreferenceCheck = Calendar.getInstance().getTimeInMillis();
                Context ctx = sch.settings.getContext();
                AppLogger.loadPreferences(ctx);
            }
            SettingsHolder.Settings set = sch.settings;
            Objects.requireNonNull(set);
            int enabledStep = SettingsHolder.Settings.flowSeed + 79;
            SettingsHolder.Settings.flowState = enabledStep % 128;
            if ((enabledStep % 2 != 0 ? 42 : 39) == 39) {
                // Both switches must be on: the settings flag and the flag loaded from shared
                // preferences. Otherwise the method returns at the plain return below.
                if ((set.enabled ? 34 : 30) != 30 && AppLogger.enabled) {
                    // A single timestamp is captured here and used for both the file-name date and
                    // the line time, so the two always agree.
                    long currentTimeMillis = System.currentTimeMillis();
                    Decoder decoder = sch.settings.getDecoder();
                    Checks.checkNotNull(decoder);
                    SettingsHolder.StringDecoder stringDecoder = (SettingsHolder.StringDecoder) decoder;
                    int headerStep = SettingsHolder.StringDecoder.flowSeed + 75;
                    SettingsHolder.StringDecoder.flowState = headerStep % 128;
                    int headerParity = headerStep % 2;
                    ((Date) stringDecoder.date.get()).setTime(currentTimeMillis);
                    String header = ((SimpleDateFormat) stringDecoder.fileDateFormat.get()).format((Date) stringDecoder.date.get());
                    int[] nameKey = {};
                    Object[] nameResult = new Object[1];
                    SettingsHolder.StringDecoder.decrypt(nameKey, "", nameResult);
                    // The file name is the file-date-formatted header followed by a decoded
                    // suffix.
                    String fileName = Checks.concat(header, ((String) nameResult[0]).intern());
                    int nameStep = SettingsHolder.StringDecoder.flowSeed + 57;
                    SettingsHolder.StringDecoder.flowState = nameStep % 128;
                    int nameParity = nameStep % 2;
                    Decoder lineDecoder = sch.settings.getDecoder();
                    Checks.checkNotNull(lineDecoder);
                    LogLevels.Companion levels = LogLevels.Companion;
                    // The priority indexes the level-name list; the public methods pass 0, 1, 2 or
                    // 4.
                    String type = LogLevels.Companion.names.get(priority);
                    SettingsHolder.StringDecoder lineStringDecoder = (SettingsHolder.StringDecoder) lineDecoder;
                    int lineStep = SettingsHolder.StringDecoder.flowSeed + 123;
                    SettingsHolder.StringDecoder.flowState = lineStep % 128;
                    int lineParity = lineStep % 2;
                    ((Date) lineStringDecoder.date.get()).setTime(currentTimeMillis);
                    String time = ((SimpleDateFormat) lineStringDecoder.lineDateFormat.get()).format((Date) lineStringDecoder.date.get());
                    int myPid = android.os.Process.myPid();
                    int myTid = android.os.Process.myTid();
                    // Six arguments are given in the order time, pid, tid, level name, tag,
                    // message; lineFormat must consume them in that order. Locale.ENGLISH keeps
                    // digits and formatting independent of the device locale.
                    String msgContent = String.format(Locale.ENGLISH, lineStringDecoder.lineFormat,
                            Arrays.copyOf(new Object[]{time, Integer.valueOf(myPid), Integer.valueOf(myTid), type, tagValue,
                            message}, 6));
                    int[] lineKey = {};
                    Object[] lineResult = new Object[1];
                    SettingsHolder.StringDecoder.decrypt(lineKey, "", lineResult);
                    // The formatted line is passed to Checks.checkResult together with a decoded
                    // string before it is submitted.
                    Checks.checkResult(msgContent, ((String) lineResult[0]).intern());
                    int writeStep = SettingsHolder.StringDecoder.flowState + 99;
                    SettingsHolder.StringDecoder.flowSeed = writeStep % 128;
                    if ((writeStep % 2 != 0 ? 84 : 47) != 84) {
                        if (priority == 4) {
                            int errorStep = flowSeed + 99;
                            flowState = errorStep % 128;
                            int errorParity = errorStep % 2;
                        }

                        // Settings are prepared, then the writer receives the context, file name,
                        // line, mode, retry count and maximum size.
                        try {
                            CacheWriter.FileOrder order = CacheWriter.fileOrder;
                            CacheWriter writer = CacheWriter.FileOrder.getInstance();
                            Context context = sch.settings.getContext();
                            sch.settings.prepare();
                            writer.submit(
                                    context,
                                    fileName,
                                    msgContent,
                                    sch.settings.getMode(),
                                    sch.settings.getRetries(),
                                    sch.settings.getMaxSize()
                            );
                            return;
                        } catch (GeneralSecurityException ge) {
                            ge.printStackTrace();
                            return;
                        } catch (IOException ie) {
                            ie.printStackTrace();
                            return;
                        }
                    }
                    try {
                        throw null;
                    } catch (Throwable th) {
                        throw th;
                    }
                }
                return;
            }
            try {
                throw null;
            } catch (Throwable th) {
                throw th;
            }
        }
        // This path is reached only when settings is null. The exception message is produced by
        // decryptToString.
        int[] key = {};
        int length = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 59;
        Object[] result = new Object[1];
        decryptToString(key, length, result);
        String text = ((String) result[0]).intern();
        throw new IllegalStateException(text.toString());
    }
    try {
        throw null;
    } catch (Throwable th) {
        throw th;
    }
}


    /**
     * Decrypts pairs of packed ints with a 16-round Feistel network and stores the
     * first {@code length} characters as a string in {@code result[0]}.
     */
    public static void decryptToString(int[] data, int length, Object[] result) {
        String str;
        // All working state (index, left, right) lives in static BlockState fields, so concurrent
        // calls must be serialized on this lock.
        synchronized (BlockState.lock)
        {
          char[] block = new char[4];
          // Each input int yields two 16-bit chars, so the output holds twice as many chars as
          // data has ints; length must not exceed data.length * 2.
          char[] output = new char[data.length << 1];
          int[] keys = (int[]) AppLogger.keyTable.clone();
          BlockState.index = 0;
          while (true) {
            int index = BlockState.index;
            if (index >= data.length) {
              break;
            }
            // Each 32-bit int is split into its high and low 16-bit halves. For example,
            // 0x00410042 becomes chars 0x0041 and 0x0042.
            block[0] = (char) (data[index] >> 16);
            block[1] = (char) data[index];
            index++;
            block[2] = (char) (data[index] >> 16);
            block[3] = (char) data[index];
            // The four chars are recombined into two 32-bit halves of a 64-bit block, taken from
            // data[index] and data[index + 1].
            BlockState.left = (block[0] << 16) + block[1];
            BlockState.right = (block[2] << 16) + block[3];
            // The key copy is reordered before the rounds and again after them, so each block sees
            // keys in a different arrangement.
            BlockState.shuffle(keys);
            // Sixteen Feistel rounds. Each round XORs left with the next key, mixes it through
            // round into right, then swaps the halves.
            for (int step = 0; step < 16; step++)
            {
              BlockState.right = BlockState.round(BlockState.left ^= keys[step]) ^ BlockState.right;
              int swap = BlockState.left;
              BlockState.left = BlockState.right;
              BlockState.right = swap;
            }
            // This swap cancels the swap from the last round. The two halves are then XORed with
            // keys[16] and keys[17].
            int swap = BlockState.left;
            BlockState.left = BlockState.right;
            BlockState.right = swap;
            BlockState.right = swap ^ keys[16];
            BlockState.left ^= keys[17];
            int rightCopy = BlockState.right;
            int left = BlockState.left;
            block[0] = (char) (left >>> 16);
            block[1] = (char) left;
            int right = BlockState.right;
            block[2] = (char) (right >>> 16);
            block[3] = (char) right;
            BlockState.shuffle(keys);
            // The output offset is the int index times two. For example, index 2 writes chars 4
            // through 7, and index then advances by 2 to the next pair.
            int position = BlockState.index;
            int offset = position << 1;
            output[offset] = block[0];
            output[offset + 1] = block[1];
            output[offset + 2] = block[2];
            output[offset + 3] = block[3];
            BlockState.index = position + 2;
          }
          // Only the first length chars become the result; any trailing padding from the last
          // block is dropped.
          str = new String(output, 0, length);
        }
        result[0] = str;
      }

    /**
     * Maps the bytes of {@code data}, read back to front, through the character table
     * and stores the resulting string in {@code result[0]}.
     */
    public static void decodeString(String data, int shift, Object[] result) {
      try {
        // The bytes come from a charset looked up by name; any exception from this or from
        // decoding is rethrown unchecked via sneakyThrow.
        byte[] bytes = data.getBytes("");
        String text;
        // The index and length live in static DecodeStateB fields, so the whole decode runs under
        // its lock.
        synchronized (DecodeStateB.lock)
        {
          char[] table = strData;
          int offset = charOffset;
          if (!initialized)
          {
            if (scrambledOn) {
              throw null;
            }
            throw null;
          }
          // The output has one char per input byte, and the shared length is recorded at the same
          // moment.
          char[] chars = new char[DecodeStateB.length = bytes.length];
          DecodeStateB.index = 0;
          while (DecodeStateB.index < DecodeStateB.length)
          {
            int position = DecodeStateB.index;
            int last = DecodeStateB.length - 1;
            int current = DecodeStateB.index;
            // Bytes are read from the end: with three bytes, chars[0] comes from bytes[2] and
            // chars[2] from bytes[0]. Each byte plus shift indexes the table, and charOffset is
            // subtracted.
            chars[position] = (char) (table[bytes[last - current] + shift] - offset);
            DecodeStateB.index = current + 1;
          }
          text = new String(chars);
        }
        result[0] = text;
      }
      catch (Throwable thrown)
      {
        throw sneakyThrow(thrown);
      }
    }

/**
 * Sets the decoding tables and flags. The static initializer calls it before its first
 * decodeString call, so initialized is true by then.
 */
public static void initDefaults() {
    initialized = true;
     strData = new char[]{};
     scrambledOn = true;
     charOffset = 135;
    keyTable = new int[]{};
}
      /**
       * Returns the preference-backed flag only. It does not check whether settings exist or
       * whether the settings flag is on.
       */
      public static final boolean isEnabled()
      {
          int a = flowSeed + 83;
          flowState = a % 128;
          int parity = a % 2;
          boolean result = AppLogger.enabled;
          int a3 = flowState + 95;
          flowSeed = a3 % 128;
          if ((a3 % 2 == 0 ? 0 : 1) != 0) {
              return result;
          }
          try {
              throw null;
          } catch (Throwable th) {
              throw th;
          }
      }

public static final void logWarning(final Tag tag, final String msg, final Throwable throwable) {
    FileHelper helper = FileHelper.INSTANCE;
    // A null message is passed through FileHelper.orDefault before it seeds the builder.
    final StringBuilder builder = new StringBuilder(FileHelper.orDefault(msg));
    // With a throwable, its full stack trace is appended directly after the message text, with no
    // separator added here.
    if ((throwable != null ? 1 : 0) == 1) {
        int a = flowSeed + 71;
        flowState = a % 128;
        if ((a % 2 != 0 ? 33 : 23) != 23) {
            builder.append(Log.getStackTraceString(throwable));
            try {
                throw null;
            } catch (Throwable th) {
                throw th;
            }
        }
        builder.append(Log.getStackTraceString(throwable));
        int a4 = flowSeed + 59;
        flowState = a4 % 128;
        int a5 = a4 % 2;
    }
    // Warnings are written with priority 1.
    writeLog(1, tag, builder.toString());
}

/**
 * Same as logWarning, but written at priority 4.
 */
public static final void logError(final Tag tag, final String msg, final Throwable throwable) {
    FileHelper helper = FileHelper.INSTANCE;
    final StringBuilder builder = new StringBuilder(FileHelper.orDefault(msg));
    if ((throwable != null ? 69 : 13) == 69) {
        int a = flowSeed + 35;
        flowState = a % 128;
        if ((a % 2 != 0 ? 0 : 1) != 1) {
            builder.append(Log.getStackTraceString(throwable));
            try {
                throw null;
            } catch (Throwable th) {
                throw th;
            }
        }
        builder.append(Log.getStackTraceString(throwable));
        int a4 = flowSeed + 9;
        flowState = a4 % 128;
        int a5 = a4 % 2;
    }
    writeLog(4, tag, builder.toString());
}

/**
 * Formats msg with a copy of args through FileHelper.logFormatted and writes it at priority 2.
 */
public static final void logDebug(final Tag tag, final String msg, final Object... args) {
    int a = flowState + 19;
    flowSeed = a % 128;
    int parity = a % 2;
    int[] key = {};
    int length = 4 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
    Object[] result = new Object[1];
    decryptToString(key, length, result);
    ((String) result[0]).intern();
    FileHelper helper = FileHelper.INSTANCE;
    // Arrays.copyOf passes a fresh array of the same length, so the formatter cannot alter the
    // caller's varargs array.
    writeLog(2, tag, FileHelper.logFormatted(msg, Arrays.copyOf(args, args.length)));
    a = flowState + 123;
    flowSeed = a % 128;
    int endParity = a % 2;
}

/**
 * Formats the message like logDebug but writes it at priority 4. Both branches build the text the
 * same way.
 */
public static final void logErrorFormatted(Tag tag, String msg, Object... args) {
    int a = flowSeed + 125;
    flowState = a % 128;
    String text;
    if ((a % 2 != 0 ? 1 : 0) != 0) {
        int[] key = {};
        int length = 4 - (ViewConfiguration.getScrollBarSize() >>> 48);
        Object[] result = new Object[1];
        decryptToString(key, length, result);
        ((String) result[0]).intern();
        FileHelper helper = FileHelper.INSTANCE;
        text = FileHelper.logFormatted(msg, Arrays.copyOf(args, args.length));
    } else {
        int[] key = {};
        int length = 4 - (ViewConfiguration.getScrollBarSize() >> 8);
        Object[] result = new Object[1];
        decryptToString(key, length, result);
        ((String) result[0]).intern();
        FileHelper helper = FileHelper.INSTANCE;
        text = FileHelper.logFormatted(msg, Arrays.copyOf(args, args.length));
    }
    writeLog(4, tag, text);
    int a3 = flowSeed + 109;
    flowState = a3 % 128;
    int parity = a3 % 2;
}

/**
 * Reads the enabled flag from a private (mode 0) shared preferences file, using the key in tag and
 * defaulting to false when the key is absent.
 */
public static final void loadPreferences(final Context context) {
    int a = flowState + 65;
    flowSeed = a % 128;
    int parity = a % 2;
    int offset = TextUtils.getCapsMode("", 0, 0) + 127;
    Object[] result = new Object[1];
    decodeString("", offset, result);
    // The context is validated through Checks.checkArgument before it is used.
    Checks.checkArgument(context, ((String) result[0]).intern());
    float minVolume = AudioTrack.getMinVolume();
    // The comparison yields the sign of the minimum volume: 1, 0 or -1. The decode offset is that
    // sign plus 127.
    int nameOffset = (minVolume > 0.0f ? 1 : (minVolume == 0.0f ? 0 : -1)) + 127;
    Object[] nameResult = new Object[1];
    decodeString("", nameOffset, nameResult);
    enabled = context.getSharedPreferences(((String) nameResult[0]).intern(), 0).getBoolean(tag, false);
    a = flowSeed + 43;
    flowState = a % 128;
    if ((a % 2 != 0 ? 1 : 0) != 1) {
        return;
    }
    try {
        throw null;
    } catch (Throwable th) {
        throw th;
    }
}
    /**
     * The logged priority depends on the counter parity, not on the caller: one branch writes
     * priority 0 and the other priority 1.
     */
    public static final void logVerbose(final Tag tag, final String msg, final Object... args)
    {
       int a = flowSeed + 103;
        flowState = a % 128;
        if ((a % 2 != 0 ? 0 : 1) != 1) {
            int[] key = {};
            int length = 2 / TextUtils.indexOf("", '&', 1);
            Object[] result = new Object[1];
            decryptToString(key, length, result);
            ((String) result[0]).intern();
            FileHelper helper = FileHelper.INSTANCE;
            writeLog(0, tag, FileHelper.logFormatted(msg, Arrays.copyOf(args, args.length)));
        } else {
            int[] key = {};
            int length = 3 - TextUtils.indexOf("", '0', 0);
            Object[] result = new Object[1];
            decryptToString(key, length, result);
            ((String) result[0]).intern();
            FileHelper helper = FileHelper.INSTANCE;
            writeLog(1, tag, FileHelper.logFormatted(msg, Arrays.copyOf(args, args.length)));
        }
    }

static {
    // Must run before decodeString, which produces output only after initDefaults has set
    // initialized.
    initDefaults();
    float maxVolume = AudioTrack.getMaxVolume();
    // The comparison yields the sign of the maximum volume, and the offset is 128 minus that sign.
    int offset = 128 - (maxVolume > 0.0f ? 1 : (maxVolume == 0.0f ? 0 : -1));
    Object[] objArr = new Object[1];
    decodeString("", offset, objArr);
    tag = ((String) objArr[0]).intern();
    int a3 = flowSeed + 23;
    flowState = a3 % 128;
    int a4 = a3 % 2;
}

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
