/*
 * Accepts cache-write requests from any thread and passes them to one background thread, which
 * records each entry, takes on its pruning settings, and then trims the directory that holds the
 * files. enqueue fills an EntryBuilder from the caller's arguments, starts a WriterThread once
 * behind a double-checked started flag, and offers the built CacheEntry to an unbounded
 * LinkedBlockingDeque. WriterThread.run blocks on take for the first entry and then drains later
 * ones with a two-second poll. When the queue stays quiet it runs cleanUp, which deletes files in
 * the order given by FileOrder.comparator(), either to a file count (mode 1) or to a total byte
 * size (mode 2). Static counters on CacheWriter, CacheEntry, EntryBuilder, WriterThread and
 * FileOrder are advanced modulo 128 on most calls, and their parity chooses between branches.
 */
package app.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import ed.LoggerFactory;
import ei.Logger2;
import ei.StoreProvider;
import app.store.Checks;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Objects;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.TimeUnit;

/**
 * Queues cache entries for a background writer thread that prunes the cache
 * directory by file count or total size.
 */
public final class CacheWriter {
    /**
     * Sets the key that decodeString mixes into every character. The static initializer calls this
     * before any other static member is touched, so cipherKey is in place before the first decode.
     */
    public static void initKey() {
        cipherKey = -3805064049728552568L;
    }

    /**
     * Logger obtained in the constructor from LoggerFactory under a name produced by decodeString;
     * nothing shown here writes to it.
     */
    public final Logger2 store;
    /**
     * Volatile so that the unlocked first test in enqueue sees the true that a caller wrote inside
     * the lock, and the false that resetStarted writes from the writer thread.
     */
    public volatile boolean started;
    /**
     * Unbounded queue that is filled by enqueue on caller threads and drained only by the writer
     * thread, reached there through queueOf.
     */
    public final LinkedBlockingDeque<CacheEntry> queue;
    /**
     * Shared FileOrder instance; cleanUp and trimToSize read it before sorting, but the comparator
     * itself comes from the static FileOrder.comparator().
     */
    public static final FileOrder fileOrder;
    /**
     * The FileNameComparator singleton that FileOrder.comparator() hands back for sorting file
     * listings.
     */
    public static final FileNameComparator lock;
    /**
     * phase and phaseNext are counters shared by most static methods of this class and by
     * FileOrder; each update keeps them in 0 to 127 with % 128.
     */
    public static int phase;
    public static int phaseNext;
    public static long cipherKey;

    static {
        // Must stay first in the static block so cipherKey is set before anything can decode a
        // string.
        CacheWriter.initKey();
        phase = 1;
        fileOrder = new FileOrder();
        lock = FileNameComparator.INSTANCE;
        // With phase set to 1 just above, step is 116, so phaseNext starts at 116 % 128 = 116.
        int step = phase + 115;
        phaseNext = step % 128;
        int parity = step % 2;
    }

    /**
     * Builds one writer with its own queue; the thread is not started here but on the first
     * enqueue. The cast below throws ClassCastException if LoggerFactory.get() returns a provider
     * that is not a CachedLoggerFactory.
     */
    public CacheWriter() {
        StoreProvider provider = LoggerFactory.get();
        // Shifting right by 16 gives 0 for any velocity below 65536, so the decode key depends
        // only on the high bits of the value returned.
        int key = ViewConfiguration.getMaximumFlingVelocity() >> 16;
        Object[] result = new Object[1];
        decodeString("", key, result);
        // The decoded name is interned, so equal logger names share one String instance.
        String name = ((String) result[0]).intern();
        this.store = ((CachedLoggerFactory) provider).getLogger(name);
        // Created last; enqueue and the writer thread rely on it being non-null.
        this.queue = new LinkedBlockingDeque<>();
    }

    /**
     * Orders two files by File.lastModified(): -1 when the first is older, 1 when it is newer, 0
     * when the stamps match. For example, stamps 100 and 200 give -1, and 200 and 100 give 1. A
     * file that does not exist reports 0 and so counts as oldest.
     */
    public static final int compareModified(File first, File second) {
        int step = phase + 65;
        phaseNext = step % 128;
        int parity = step % 2;
        long start = first.lastModified();
        long end = second.lastModified();
        // The marker 6 stands for start < end; any other marker means start is at least end.
        if ((start < end ? 6 : 91) != 6) {
            // Reaching this line means start >= end, so any inequality means the first file is
            // newer.
            if ((start == end ? 1 : 0) != 1) {
                return 1;
            }
            // Only equal timestamps reach here; the counters are advanced before 0 is returned.
            int step2 = phase + 123;
            int next = phaseNext = step2 % 128;
            int parity2 = step2 % 2;
            int step3 = next + 111;
            phase = step3 % 128;
            if ((step3 % 2 == 0 ? 80 : 70) != 70) {
                try {
                    int trap = 64 / 0;
                    return 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return 0;
        }
        return -1;
    }

    // Decodes an obfuscated string through the shared cipher table using cipherKey.
    public static void decodeString(String encoded, int key, Object[] result) {
        // Expands the input with cipherKey and the caller's key into an array whose first four
        // chars act as a header. Each char from index 4 on is XORed with header char position % 4
        // and with (position - 4) * cipherKey, truncated to a char, and the text after the header
        // is the result. The whole loop runs under DecodeTable.lock because index and offset are
        // static fields of that table that every caller shares; without the lock, two threads
        // would step on each other's counters.
        char[] chars = encoded.toCharArray();
        String decoded;
        synchronized (z2.DecodeTable.lock) {
            char[] expanded = z2.DecodeTable.expand(cipherKey, chars, key);
            z2.DecodeTable.index = 4;
            while (true) {
                int index = z2.DecodeTable.index;
                if (index >= expanded.length) {
                    break;
                }
                // offset is the char's distance from the end of the header: 0 for the first
                // decoded char, 1 for the second, and so on.
                index -= 4;
                z2.DecodeTable.offset = index;
                int position = z2.DecodeTable.index;
                expanded[position] = (char) (int) (expanded[position] ^ expanded[position % 4]
                        ^ z2.DecodeTable.offset * cipherKey);
                z2.DecodeTable.index++;
            }
            // The header is skipped. expand must return at least four chars, or this constructor
            // throws because the length would be negative.
            decoded = new String(expanded, 4, expanded.length - 4);
        }
        // The result goes back through a one-slot array, and each caller casts it to String.
        result[0] = decoded;
    }

    /**
     * Checks the context, makes sure the writer thread is running, then builds a CacheEntry from
     * all six arguments and queues it for the writer thread; the call returns without waiting for
     * any file work. Checks.checkParameter receives the context with a decoded message and runs
     * before the thread is started or anything is queued.
     */
    public final void enqueue(Context context, String fileName, String alias, int mode, int limit, long maxSize)
            throws GeneralSecurityException, IOException {
        int key = ViewConfiguration.getKeyRepeatDelay() >> 16;
        int flag = 1;
        Object[] result = new Object[1];
        decodeString("", key, result);
        Checks.checkParameter(context, ((String) result[0]).intern());
        // Double-checked start: the unlocked test skips locking once the thread runs, and the test
        // inside synchronized(this) stops two first callers from both starting a thread. This
        // relies on started being volatile.
        if (!started) {
            synchronized (this) {
                if (!started) {
                    started = true;
                    // The thread gets this writer so it can reach the queue and clear started if
                    // it ends.
                    new WriterThread(this).start();
                }
            }
        }
        // Local reference to the shared queue; the entry is offered to it only after every builder
        // field is set.
        LinkedBlockingDeque<CacheEntry> pending = queue;
        CacheEntry.EntryBuilder builder = new CacheEntry.EntryBuilder();
        int step = CacheEntry.EntryBuilder.tickNext + 19;
        CacheEntry.EntryBuilder.tick = step % 128;
        int parity = step % 2;
        // The inputs to decodeText come from platform calls on constant arguments; the decoded
        // text is interned but its value is not used afterwards.
        byte mask = (byte) (-112 - ImageFormat.getBitsPerPixel(0));
        int index = 1657177309 - View.MeasureSpec.getMode(0);
        int length = (byte) KeyEvent.getModifierMetaStateMask() - 64;
        short shift = (short) (-127 - MotionEvent.axisFromString(""));
        int seed = 1124333123 - Gravity.getAbsoluteGravity(0, 0);
        Object[] text = new Object[1];
        CacheEntry.EntryBuilder.decodeText(mask, index, length, shift, seed, text);
        ((String) text[0]).intern();
        int step2 = CacheEntry.EntryBuilder.tickNext + 53;
        CacheEntry.EntryBuilder.tick = step2 % 128;
        int parity2 = step2 % 2;
        byte mask2 = (byte) (-62 - KeyEvent.normalizeMetaState(0));
        long nanos = SystemClock.elapsedRealtimeNanos();
        int index2 = 1657177303 - (nanos < 0L ? -1 : nanos == 0L ? 0 : 1);
        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        int length2 = -66 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
        short shift2 = (short) (Drawable.resolveOpacity(0, 0) + 68);
        int seed2 = (ViewConfiguration.getFadingEdgeLength() >> 16) + 1124333084;
        Object[] text2 = new Object[1];
        CacheEntry.EntryBuilder.decodeText(mask2, index2, length2, shift2, seed2, text2);
        ((String) text2[0]).intern();
        // Context is copied first; CacheEntry's constructor fails when this is null.
        builder.context = context;
        int tick = CacheEntry.EntryBuilder.tick;
        int step3 = tick + 45;
        CacheEntry.EntryBuilder.tickNext = step3 % 128;
        int parity3 = step3 % 2;
        int step4 = tick + 51;
        CacheEntry.EntryBuilder.tickNext = step4 % 128;
        int parity4 = step4 % 2;
        int step5 = tick + 121;
        int counter = step5 % 128;
        CacheEntry.EntryBuilder.tickNext = counter;
        // On the path that reaches the offer, the builder fields are set in the order fileName,
        // alias, mode, limit and maxSize, each after another counter update.
        if ((step5 % 2 == 0 ? 0 : 1) == 1) {
            builder.fileName = fileName;
            int step6 = counter + 39;
            CacheEntry.EntryBuilder.tick = step6 % 128;
            if ((step6 % 2 != 0 ? 1 : 0) == 0) {
                int step7 = counter + 51;
                CacheEntry.EntryBuilder.tick = step7 % 128;
                int parity7 = step7 % 2;
                builder.alias = alias;
                counter += 81;
                int counter2 = counter % 128;
                CacheEntry.EntryBuilder.tick = counter2;
                if ((counter % 2 != 0 ? 77 : 44) != 77) {
                    int step8 = counter2 + 29;
                    CacheEntry.EntryBuilder.tickNext = step8 % 128;
                    int parity8 = step8 % 2;
                    builder.mode = mode;
                    int step9 = counter2 + 23;
                    CacheEntry.EntryBuilder.tickNext = step9 % 128;
                    int parity9 = step9 % 2;
                    int step10 = counter2 + 3;
                    CacheEntry.EntryBuilder.tickNext = step10 % 128;
                    if ((step10 % 2 == 0 ? 52 : 23) != 52) {
                        builder.limit = limit;
                        counter2 += 41;
                        int counter3 = counter2 % 128;
                        CacheEntry.EntryBuilder.tickNext = counter3;
                        if ((counter2 % 2 != 0 ? 0 : flag) != 0) {
                            try {
                                int trap = 25 / 0;
                            } catch (Throwable e) {
                                throw e;
                            }
                        }
                        counter3 += 21;
                        int counter4 = counter3 % 128;
                        CacheEntry.EntryBuilder.tick = counter4;
                        if ((counter3 % 2 != 0 ? 86 : 32) != 86) {
                            builder.maxSize = maxSize;
                        } else {
                            builder.maxSize = maxSize;
                            try {
                                int trap = 24 / 0;
                            } catch (Throwable e) {
                                throw e;
                            }
                        }
                        int step11 = counter4 + 113;
                        CacheEntry.EntryBuilder.tickNext = step11 % 128;
                        if ((step11 % 2 == 0 ? 8 : 86) == 86) {
                            int step12 = counter4 + 35;
                            CacheEntry.EntryBuilder.tickNext = step12 % 128;
                            int parity12 = step12 % 2;
                            int step13 = counter4 + 63;
                            CacheEntry.EntryBuilder.tickNext = step13 % 128;
                            int parity13 = step13 % 2;
                            counter4 += 117;
                            CacheEntry.EntryBuilder.tickNext = counter4 % 128;
                            int parity14 = counter4 % 2;
                            // The constructor copies every builder field, so later changes to
                            // builder do not reach the queued entry.
                            CacheEntry entry = new CacheEntry(builder);
                            int step15 = CacheEntry.EntryBuilder.tick + 35;
                            CacheEntry.EntryBuilder.tickNext = step15 % 128;
                            if ((step15 % 2 == 0 ? 5 : 55) == 55) {
                                // offer on an unbounded LinkedBlockingDeque does not block and
                                // returns true, so the caller never waits on the writer thread
                                // here.
                                pending.offer(entry);
                                int step16 = CacheWriter.phase + 117;
                                phaseNext = step16 % 128;
                                if ((step16 % 2 != 0 ? 99 : 67) != 99) {
                                    return;
                                }
                                try {
                                    int trap = 58 / 0;
                                    return;
                                } catch (Throwable e) {
                                    throw e;
                                }
                            }
                            try {
                                throw null;
                            } catch (Throwable e) {
                                throw e;
                            }
                        }
                        try {
                            throw null;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    builder.limit = limit;
                    try {
                        throw null;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        builder.fileName = fileName;
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Throws NullPointerException when writer is null; otherwise it only advances phase.
     * writeEntry calls it after preparing the target file.
     */
    public static final void ensureInit(CacheWriter writer) {
        int step = phaseNext + 89;
        phase = step % 128;
        int marker = step % 2 == 0 ? 18 : 31;
        Objects.requireNonNull(writer);
        if (marker == 31) {
            int step2 = phaseNext + 109;
            phase = step2 % 128;
            if ((step2 % 2 == 0 ? 1 : 0) == 0) {
                return;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Only advances phase and phaseNext; run calls it for each entry drained by poll.
     */
    public static final void touch(CacheWriter writer) {
        int step = phase + 101;
        int next = phaseNext = step % 128;
        int parity = step % 2;
        int step2 = next + 3;
        phase = step2 % 128;
        if ((step2 % 2 == 0 ? 3 : 27) != 3) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Gives the writer thread access to the writer's queue, advancing the counters on the way. A
     * null writer throws NullPointerException when the field is read.
     */
    public static final BlockingQueue queueOf(CacheWriter writer) {
        int step = phaseNext + 9;
        int next = phase = step % 128;
        int parity = step % 2;
        // Returns the same deque object enqueue offers to, so producers and the consumer share one
        // queue.
        LinkedBlockingDeque<CacheEntry> queue = writer.queue;
        int step2 = next + 93;
        phaseNext = step2 % 128;
        int parity2 = step2 % 2;
        return queue;
    }

    /**
     * Clears started so the next enqueue starts a fresh writer thread. handleCrash and run's
     * interrupt path both call this once the thread is about to end.
     */
    public static final void resetStarted(CacheWriter writer) {
        int step = phaseNext + 67;
        phase = step % 128;
        int parity = step % 2;
        // Written before the counter check so the flag is cleared on every path that gets this
        // far.
        writer.started = false;
        int step2 = phaseNext + 79;
        phase = step2 % 128;
        if ((step2 % 2 == 0 ? 1 : 0) != 1) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Holder for the shared CacheWriter. The JVM initializes this nested class, and so builds the
     * writer, only when FileOrder.getInstance first reads cacheWriter, and class initialization
     * runs once even under concurrent callers.
     */
    public static final class Instances {
        public static final Instances instance = new Instances();
        public static final CacheWriter cacheWriter = new CacheWriter();
    }

    /**
     * One queued write request: the context whose files directory is used, a file name, an alias,
     * and the pruning settings mode, limit and maxSize that the writer thread takes on after
     * writing. Every field is final except maxSize.
     */
    public static final class CacheEntry {
        /**
         * Counters used by the getters and by WriterThread.applyLimits; they are separate from
         * EntryBuilder's counters of the same names.
         */
        public static int tick;
        public static int tickNext = 1;
        public final Context context;
        public final String fileName;
        public final String alias;
        public final int mode;
        public final int limit;
        public long maxSize;

        /**
         * Copies the builder's fields in the order context, fileName, alias, mode, limit, maxSize.
         * A null context sends control to the end of the constructor, where
         * Checks.throwUninitialized is called with a decoded message and no entry is built.
         */
        public CacheEntry(EntryBuilder builder) {
            // TextUtils.lastIndexOf finds no '0' in an empty string and returns -1, so key is 0.
            int key = TextUtils.lastIndexOf("", '0', 0, 0) + 1;
            Object[] result = new Object[1];
            char[] chars = "".toCharArray();
            String decoded;
            // Same header-and-XOR decode as decodeString, but with a fixed constant in place of
            // cipherKey; the result is interned and not used further.
            synchronized (z2.DecodeTable.lock) {
                char[] expanded = z2.DecodeTable.expand(5435260434373734338L, chars, key);
                z2.DecodeTable.index = 4;
                while (true) {
                    int index = z2.DecodeTable.index;
                    if (index >= expanded.length) {
                        break;
                    }
                    index -= 4;
                    z2.DecodeTable.offset = index;
                    int position = z2.DecodeTable.index;
                    expanded[position] = (char) (int) (expanded[position] ^ expanded[position % 4]
                            ^ z2.DecodeTable.offset * 5435260434373734338L);
                    z2.DecodeTable.index++;
                }
                decoded = new String(expanded, 4, expanded.length - 4);
            }
            result[0] = decoded;
            ((String) result[0]).intern();
            // The counters used from here on belong to EntryBuilder, not CacheEntry.
            int builderNext = EntryBuilder.tickNext;
            int counter = builderNext + 111;
            EntryBuilder.tick = counter % 128;
            int parity = counter % 2;
            Context builderContext = builder.context;
            // The 0 marker means a context was supplied; only this branch assigns the final
            // fields.
            if ((builderContext != null ? 0 : 1) == 0) {
                int counter2 = builderNext + 17;
                int builderTick = counter2 % 128;
                EntryBuilder.tick = builderTick;
                int parity2 = counter2 % 2;
                context = builderContext;
                int counter3 = builderTick + 123;
                EntryBuilder.tickNext = counter3 % 128;
                if ((counter3 % 2 == 0 ? 98 : 39) != 98) {
                    String builderFileName = builder.fileName;
                    int counter4 = builderTick + 113;
                    EntryBuilder.tickNext = counter4 % 128;
                    if ((counter4 % 2 == 0 ? 84 : 55) == 55) {
                        fileName = builderFileName;
                        int counter5 = builderTick + 31;
                        EntryBuilder.tickNext = counter5 % 128;
                        int parity5 = counter5 % 2;
                        String builderAlias = builder.alias;
                        int counter6 = builderTick + 7;
                        EntryBuilder.tickNext = counter6 % 128;
                        if ((counter6 % 2 == 0 ? 1 : 0) == 1) {
                            try {
                                int trap = 17 / 0;
                            } catch (Throwable e) {
                                throw e;
                            }
                        }
                        alias = builderAlias;
                        builderTick += 73;
                        int builderNext2 = builderTick % 128;
                        EntryBuilder.tickNext = builderNext2;
                        int parity6 = builderTick % 2;
                        int builderMode = builder.mode;
                        int counter7 = builderNext2 + 63;
                        EntryBuilder.tick = counter7 % 128;
                        if ((counter7 % 2 != 0 ? 65 : 87) == 87) {
                            mode = builderMode;
                            int counter8 = builderNext2 + 107;
                            EntryBuilder.tick = counter8 % 128;
                            int parity8 = counter8 % 2;
                            int builderLimit = builder.limit;
                            builderNext2 += 121;
                            int builderTick2 = EntryBuilder.tick = builderNext2 % 128;
                            int parity9 = builderNext2 % 2;
                            limit = builderLimit;
                            int counter9 = builderTick2 + 109;
                            EntryBuilder.tickNext = counter9 % 128;
                            if ((counter9 % 2 == 0 ? 53 : 3) == 3) {
                                // maxSize is the last field copied, so once this returns every
                                // field holds the builder's value.
                                maxSize = builder.maxSize;
                                return;
                            }
                            try {
                                throw null;
                            } catch (Throwable e) {
                                throw e;
                            }
                        }
                        try {
                            throw null;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    try {
                        throw null;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            // Reached only when builder.context is null; the arguments for decodeText come from
            // platform calls on constant inputs.
            byte mask = (byte) (-122 - Color.green(0));
            int index = KeyEvent.normalizeMetaState(0) + 1657177294;
            int length = (ViewConfiguration.getScrollBarSize() >> 8) - 65;
            long elapsed = SystemClock.elapsedRealtime();
            short shift = (short) (-36 - (elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1));
            int seed = 1124333118 - TextUtils.lastIndexOf("", '0');
            Object[] text = new Object[1];
            EntryBuilder.decodeText(mask, index, length, shift, seed, text);
            Checks.throwUninitialized(((String) text[0]).intern());
            throw null;
        }

        /**
         * Returns alias, which writeEntry uses to decide whether the entry is written at all; the
         * counters are advanced around the read.
         */
        public final String getAlias() {
            int counter = tick + 77;
            int next = tickNext = counter % 128;
            int parity = counter % 2;
            String value = alias;
            int counter2 = next + 115;
            tick = counter2 % 128;
            if ((counter2 % 2 != 0 ? 24 : 85) == 85) {
                return value;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }

        /**
         * Returns the target file name; writeEntry calls this both to test for emptiness and to
         * name the file.
         */
        public final String getFileName() {
            int counter = tickNext + 111;
            tick = counter % 128;
            if ((counter % 2 != 0 ? 64 : 43) != 64) {
                return fileName;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }

        /**
         * Returns the context captured when the entry was built; writeEntry reads its files
         * directory.
         */
        public final Context getContext() {
            int tickValue = CacheEntry.tick;
            int counter = tickValue + 69;
            tickNext = counter % 128;
            if ((counter % 2 == 0 ? 18 : 71) == 71) {
                Context value = context;
                tickValue += 115;
                tickNext = tickValue % 128;
                int parity = tickValue % 2;
                return value;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }

        /**
         * Mutable staging object that enqueue fills before the CacheEntry constructor copies it.
         * The static table is the byte source for decodeText.
         */
        public static final class EntryBuilder {
            public static int tick;
            public static int tickNext = 1;
            public static byte[] table = {};
            public Context context;
            public String fileName;
            public String alias;
            public int mode;
            public int limit;
            public long maxSize;

            // Decodes an obfuscated string from the byte table as a running sum of masked deltas.
            public static void decodeText(byte mask, int index, int length, short shift, int seed, Object[] result) {
                // count is length + 64. When that equals -1 the real count is read from table at
                // index - 1657177294 plus 64, and reading starts one byte further on. The first
                // output char is seed - 1124333024, and each later char is the previous char plus
                // ((value + shift) as a byte) XOR mask, with table read backwards from the
                // position returned by the helper. For example, length -63 gives count 1, so only
                // the seed char is emitted and table is not read. A count of 0 or less gives an
                // empty string.
                String decoded;
                // The cursor fields position, current, previous and counter are static on
                // ByteTableCipher, so decoding must hold its lock.
                synchronized (z2.ByteTableCipher.lock) {
                    StringBuilder builder = new StringBuilder();
                    int count = length + 64;
                    int fromTable;
                    if (count == -1) {
                        fromTable = 1;
                    } else {
                        fromTable = 0;
                    }
                    if (fromTable != 0) {
                        count = (byte) (table[index - 1657177294] + 64);
                    }
                    if (count > 0) {
                        int position;
                        try {
                            // Any failure in the position helper is rethrown as
                            // IllegalMonitorStateException, and the original cause is dropped.
                            position = androidx.appcompat.widget.d_2.a(index, count, -2, -1657177294)
                                    + (fromTable != 0 ? 1 : 0);
                        } catch (Throwable e) {
                            throw new IllegalMonitorStateException();
                        }
                        z2.ByteTableCipher.position = position;
                        builder.append(z2.ByteTableCipher.current = (char) (seed - 1124333024));
                        z2.ByteTableCipher.previous = z2.ByteTableCipher.current;
                        z2.ByteTableCipher.counter = 1;
                        while (z2.ByteTableCipher.counter < count) {
                            // The post-decrement walks table towards lower indexes, one byte per
                            // output char after the first.
                            byte value = table[z2.ByteTableCipher.position--];
                            builder.append(z2.ByteTableCipher.current =
                                    (char) (z2.ByteTableCipher.previous + ((byte) (value + shift) ^ mask)));
                            z2.ByteTableCipher.previous = z2.ByteTableCipher.current;
                            z2.ByteTableCipher.counter++;
                        }
                    }
                    decoded = builder.toString();
                }
                // As with the other decoders, the string goes back through the caller's one-slot
                // array.
                result[0] = decoded;
            }
        }
    }

    /**
     * Background consumer for one CacheWriter. It writes each queued entry, takes on that entry's
     * pruning settings, and prunes the parent directory of filePath once the queue has been idle
     * for two seconds. mode, maxCount and maxSize hold the settings of the last entry applied.
     */
    public static final class WriterThread extends Thread {
        public static int step;
        public static int stepNext = 1;
        public static char[] charTable = {};
        public static char[] xorTable = {};
        public String filePath;
        public int mode;
        public int maxCount;
        public long maxSize;
        public CacheWriter writer;
        /**
         * Monitor that run holds for the whole life of the thread.
         */
        public final Object lock = new Object();

        /**
         * Rejects a null owner through Checks.checkParameter before storing it, so run can use
         * writer without a null check.
         */
        public WriterThread(CacheWriter owner) {
            int[] layout = {};
            Object[] result = new Object[1];
            decodeChars(layout, false, "", result);
            Checks.checkParameter(owner, ((String) result[0]).intern());
            writer = owner;
        }

        // Decodes an obfuscated string by XOR-ing a slice of the xor table with its index and a key.
        public static void decodeXor(int offset, int length, char key, Object[] result) {
            // Output char i is xorTable[offset + i] XOR (i times a fixed 64-bit constant) XOR key,
            // truncated to 16 bits, so each char depends on its position as well as the key. Needs
            // offset + length within xorTable, or the read throws ArrayIndexOutOfBoundsException.
            // Holds XorTableCipher.lock because the loop index is a static field of that class.
            String decoded;
            synchronized (z2.XorTableCipher.lock) {
                char[] chars = new char[length];
                z2.XorTableCipher.index = 0;
                while (true) {
                    int index = z2.XorTableCipher.index;
                    if (index >= length) {
                        break;
                    }
                    chars[index] = (char) (int) (xorTable[offset + index] ^ index * -5390031217485748031L ^ key);
                    index++;
                    z2.XorTableCipher.index = index;
                }
                decoded = new String(chars);
            }
            result[0] = decoded;
        }

        // Decodes an obfuscated string from a slice of the char table, then rotates, reverses and shifts it.
        public static void decodeChars(int[] layout, boolean reverse, String mask, Object[] result) {
            // layout must hold at least four ints: offset, length, shift and rotation into
            // charTable. The steps run in a fixed order: copy the slice, unpack it with the mask
            // bytes, rotate, optionally reverse, then subtract shift. Changing that order changes
            // the result.
            byte[] bytes;
            try {
                // An unknown charset name raises UnsupportedEncodingException, which is rethrown
                // unchecked as IllegalStateException.
                bytes = mask.getBytes("");
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
            String decoded;
            // All cursor state sits on CharTableCipher, so the whole pipeline runs under its lock.
            synchronized (z2.CharTableCipher.lock) {
                int offset = layout[0];
                int length = layout[1];
                int shift = layout[2];
                int rotation = layout[3];
                char[] table = charTable;
                char[] chars = new char[length];
                System.arraycopy(table, offset, chars, 0, length);
                // Unpacking is a running difference: each char is twice the table char, plus one
                // where the mask byte is 1, minus the previous output char. The mask must have at
                // least length bytes.
                if (bytes != null) {
                    char[] unpacked = new char[length];
                    z2.CharTableCipher.index = 0;
                    char previous = '\0';
                    while (true) {
                        int index = z2.CharTableCipher.index;
                        if (index >= length) {
                            break;
                        }
                        if (bytes[index] == 1) {
                            unpacked[index] = (char) ((chars[index] << 1) + 1 - previous);
                        } else {
                            unpacked[index] = (char) ((chars[index] << 1) - previous);
                        }
                        previous = unpacked[index];
                        index++;
                        z2.CharTableCipher.index = index;
                    }
                    chars = unpacked;
                }
                // Moves the first rotation chars to the end: "abcde" with rotation 2 becomes
                // "cdeab", because split is 3 and the two copies place "cde" first and "ab" after
                // it.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                // Reverses the rotated text when the caller asks for it; each call to this method
                // in run passes true.
                if (reverse) {
                    char[] reversed = new char[length];
                    z2.CharTableCipher.index = 0;
                    while (true) {
                        int index = z2.CharTableCipher.index;
                        if (index >= length) {
                            break;
                        }
                        reversed[index] = chars[length - index - 1];
                        index++;
                        z2.CharTableCipher.index = index;
                    }
                    chars = reversed;
                }
                // Subtracts layout[2], which equals shift, from every char; nothing is subtracted
                // when shift is 0 or negative.
                if (shift > 0) {
                    z2.CharTableCipher.index = 0;
                    while (true) {
                        int index = z2.CharTableCipher.index;
                        if (index >= length) {
                            break;
                        }
                        chars[index] -= layout[2];
                        index++;
                        z2.CharTableCipher.index = index;
                    }
                }
                decoded = new String(chars);
            }
            result[0] = decoded;
        }

        /**
         * Rejects a null owner, prints the stack trace, then clears the owner's started flag so a
         * later enqueue starts a replacement thread. Both branches of the counter test do the same
         * check.
         */
        public static final void handleCrash(CacheWriter owner, Throwable error) {
            int counter = step + 73;
            stepNext = counter % 128;
            if ((counter % 2 == 0 ? 46 : 71) != 46) {
                int[] layout = {};
                Object[] result = new Object[1];
                decodeChars(layout, false, "", result);
                Checks.checkParameter(owner, ((String) result[0]).intern());
            } else {
                int[] layout = {};
                Object[] result = new Object[1];
                decodeChars(layout, false, "", result);
                Checks.checkParameter(owner, ((String) result[0]).intern());
            }
            error.printStackTrace();
            CacheWriter.resetStarted(owner);
        }

        /**
         * Prunes the directory that contains filePath, using the mode set by applyLimits. An empty
         * or null path returns at once. Mode 1 keeps at most maxCount files, mode 2 hands off to
         * trimToSize with maxSize, and any other mode deletes nothing.
         */
        public final void cleanUp() {
            if (TextUtils.isEmpty(filePath)) {
                return;
            }
            int currentMode = mode;
            int index = 0;
            if (currentMode == 1) {
                int count = maxCount;
                int counter = step + 125;
                int next = counter % 128;
                stepNext = next;
                int parity = counter % 2;
                int enabled;
                // Marker 2 means maxCount is positive; zero or a negative count goes to the
                // IllegalStateException at the end of this branch, which carries a decoded message
                // and the count.
                if ((count > 0 ? 2 : 71) != 71) {
                    next += 115;
                    step = next % 128;
                    int parity2 = next % 2;
                    enabled = 1;
                } else {
                    enabled = 0;
                }
                if (enabled != 0) {
                    File parentFile = new File(filePath).getParentFile();
                    // A path with no parent directory leaves nothing to prune.
                    if (parentFile == null) {
                        int counter2 = step + 75;
                        stepNext = counter2 % 128;
                        if ((counter2 % 2 == 0 ? 9 : 8) != 8) {
                            try {
                                int trap = 40 / 0;
                            } catch (Throwable e) {
                                throw e;
                            }
                        }
                    } else {
                        File[] files = parentFile.listFiles();
                        // listFiles returns null when the parent is not a directory or cannot be
                        // read, and the pruning is then skipped.
                        if (files != null) {
                            int counter2 = stepNext + 53;
                            step = counter2 % 128;
                            int parity2 = counter2 % 2;
                            if (files.length > count) {
                                FileOrder order = CacheWriter.fileOrder;
                                Arrays.sort(files, FileOrder.comparator());
                                // Deletes the first files.length - count files in sorted order.
                                // For example, 12 files with a count of 10 delete the first 2. The
                                // return value of delete is ignored, so a file that cannot be
                                // removed simply stays.
                                int excess = files.length - count;
                                for (; index < excess; index++) {
                                    files[index].delete();
                                }
                            }
                        }
                    }
                    return;
                }
                int[] layout = {};
                Object[] result = new Object[1];
                decodeChars(layout, true, "", result);
                String message = Checks.concat(((String) result[0]).intern(), count);
                throw new IllegalStateException(message.toString());
            }
            // Mode 2 limits the directory by total bytes instead of file count.
            if ((currentMode == 2 ? 1 : 0) == 1) {
                int counter = step + 67;
                stepNext = counter % 128;
                if ((counter % 2 == 0 ? 1 : 0) == 1) {
                    trimToSize(maxSize);
                    try {
                        throw null;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                trimToSize(maxSize);
            }
            int counter = step + 107;
            stepNext = counter % 128;
            if (counter % 2 == 0) {
                try {
                    int trap = 67 / 0;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }

        /**
         * Deletes files in the directory that contains filePath, in FileOrder.comparator() order,
         * until the combined size is at most limit. A limit of 0 or less reaches the
         * IllegalStateException at the end, which carries a decoded message and the limit.
         */
        public final void trimToSize(long limit) {
            int counter = step;
            int counter2 = counter + 81;
            stepNext = counter2 % 128;
            int parity = counter2 % 2;
            long total = 0L;
            int index = 0;
            int enabled;
            if ((limit > 0L ? 0 : 1) != 1) {
                enabled = 1;
            } else {
                counter += 47;
                stepNext = counter % 128;
                int parity2 = counter % 2;
                enabled = 0;
            }
            if (enabled != 0) {
                File parentFile = new File(filePath).getParentFile();
                if (parentFile == null) {
                    int counter3 = step + 29;
                    stepNext = counter3 % 128;
                    if (counter3 % 2 != 0) {
                        return;
                    }
                    try {
                        throw null;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                File[] files = parentFile.listFiles();
                if (files == null) {
                    return;
                }
                // Sums File.length() over every entry the listing returns; subdirectories add
                // whatever length they report.
                int length = files.length;
                int counter3 = step + 25;
                stepNext = counter3 % 128;
                int parity3 = counter3 % 2;
                int position = 0;
                while (position < length) {
                    File file = files[position];
                    position++;
                    total += file.length();
                }
                // Nothing is deleted when the directory already fits.
                if (total <= limit) {
                    return;
                }
                FileOrder order = CacheWriter.fileOrder;
                Arrays.sort(files, FileOrder.comparator());
                int fileCount = files.length;
                while (true) {
                    if ((index < fileCount ? 10 : 31) == 10) {
                        int counter4 = step + 73;
                        stepNext = counter4 % 128;
                        long fileLength;
                        if ((counter4 % 2 == 0 ? 81 : 12) != 81) {
                            File file = files[index];
                            index++;
                            // The length is read before deleting because File.length() returns 0
                            // once the file is gone. A failed delete skips the subtraction, so the
                            // total keeps counting that file.
                            fileLength = file.length();
                            if (!file.delete()) {
                                continue;
                            }
                        } else {
                            File file = files[index];
                            index += 101;
                            fileLength = file.length();
                            if (!file.delete()) {
                                continue;
                            }
                        }
                        total -= fileLength;
                        // Stops once the total drops to the limit. For example, files of 40, 30
                        // and 50 bytes in sorted order with a limit of 100 total 120; deleting the
                        // 40-byte file leaves 80 and ends the loop.
                        if (total > limit) {
                            continue;
                        }
                    }
                    int counter4 = stepNext + 39;
                    step = counter4 % 128;
                    if (counter4 % 2 == 0) {
                        return;
                    }
                    try {
                        throw null;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            }
            int offset = View.resolveSizeAndState(0, 0, 0) + 42;
            int count = 24 - View.combineMeasuredStates(0, 0);
            char key = (char) (33046 - (ViewConfiguration.getPressedStateDuration() >> 16));
            Object[] result = new Object[1];
            decodeXor(offset, count, key, result);
            String message = Checks.concat(((String) result[0]).intern(), limit);
            throw new IllegalStateException(message.toString());
        }

        /**
         * Handles one entry on the writer thread. An empty file name throws IllegalStateException,
         * whose message is a decoded prefix, the name and a closing bracket. An empty alias is
         * skipped without error. Otherwise it resolves a subdirectory of the context's files
         * directory, makes sure it exists, and prepares the named file inside it. Being
         * synchronized, it never runs twice at once on the same thread object.
         */
        public final synchronized void writeEntry(CacheEntry entry) {
            if (((!TextUtils.isEmpty(entry.getFileName()) ? 4 : 93) != 4 ? 0 : 1) != 0) {
                if (TextUtils.isEmpty(entry.getAlias())) {
                    return;
                }
                Context context = entry.getContext();
                // Checks.checkNotNull receives the context before its files directory is read.
                Checks.checkNotNull(context);
                String filesDir = context.getFilesDir().toString();
                int offset = ExpandableListView.getPackedPositionType(0L) + 20;
                int length = 18 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                char key = (char) (MotionEvent.axisFromString("") + 14471);
                Object[] result = new Object[1];
                decodeXor(offset, length, key, result);
                // The directory path is the files-directory string joined by Checks.concat with a
                // decoded suffix.
                String directoryPath = Checks.concat(filesDir, ((String) result[0]).intern());
                File directory = new File(directoryPath);
                FileHelper helper = FileHelper.INSTANCE;
                // If FileHelper cannot provide the directory, the entry is dropped without writing
                // anything.
                if (!FileHelper.ensureDirectory(directory)) {
                    return;
                }
                String absolutePath = directory.getAbsolutePath();
                String name = entry.getFileName();
                // The target is the entry's file name resolved inside that directory.
                File target = new File(absolutePath, name);
                target.getAbsolutePath();
                FileHelper.prepareFile(target);
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    if (false) {
                        throw (GeneralSecurityException) null;
                    }
                    CacheWriter.ensureInit(writer);
                    return;
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                } catch (GeneralSecurityException e) {
                    e.printStackTrace();
                    return;
                }
            }
            StringBuilder builder = new StringBuilder();
            int offset = KeyEvent.getMaxKeyCode() >> 16;
            int length = Gravity.getAbsoluteGravity(0, 0) + 20;
            char key = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
            Object[] result = new Object[1];
            decodeXor(offset, length, key, result);
            String message = builder.append(((String) result[0]).intern()).append((Object) entry.getFileName())
                    .append(']').toString().toString();
            throw new IllegalStateException(message);
        }

        /**
         * Copies the entry's mode, limit and maxSize into this thread's mode, maxCount and
         * maxSize. Each entry overwrites the previous values, so cleanUp prunes with the settings
         * of the last entry in a batch.
         */
        public final void applyLimits(CacheEntry entry) {
            int counter = step + 1;
            int next = counter % 128;
            stepNext = next;
            int parity = counter % 2;
            int entryStep = CacheEntry.tick + 19;
            int entryNext = CacheEntry.tickNext = entryStep % 128;
            int parity2 = entryStep % 2;
            int entryMode = entry.mode;
            int entryStep2 = entryNext + 1;
            int entryTick = CacheEntry.tick = entryStep2 % 128;
            if ((entryStep2 % 2 != 0 ? 1 : 0) != 0) {
                try {
                    int trap = 90 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
            mode = entryMode;
            int entryStep3 = entryTick + 1;
            int entryNext2 = entryStep3 % 128;
            CacheEntry.tickNext = entryNext2;
            int parity3 = entryStep3 % 2;
            int entryLimit = entry.limit;
            int entryStep4 = entryNext2 + 115;
            CacheEntry.tick = entryStep4 % 128;
            int parity4 = entryStep4 % 2;
            maxCount = entryLimit;
            int entryStep5 = entryNext2 + 55;
            int entryTick2 = entryStep5 % 128;
            CacheEntry.tick = entryTick2;
            if ((entryStep5 % 2 != 0 ? 53 : 11) != 53) {
                long entryMaxSize = entry.maxSize;
                entryTick2 += 73;
                CacheEntry.tickNext = entryTick2 % 128;
                if ((entryTick2 % 2 == 0 ? 57 : 92) != 92) {
                    try {
                        int trap = 33 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                maxSize = entryMaxSize;
                next += 107;
                step = next % 128;
                int parity5 = next % 2;
                return;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }

        /**
         * Runs for the life of the thread while holding lock, and installs WriterCrashHandler for
         * the owner so an uncaught error goes to that handler. Each round blocks on take until an
         * entry arrives, then keeps polling with a two-second timeout and calls cleanUp once poll
         * times out. For example, entries at 0 s, 1.5 s and 3 s form one batch, and cleanUp runs
         * about 5 s in. An interrupt prints the trace, clears started and ends the thread.
         */
        @Override
        public final void run() {
            // Thread.run does nothing here, because this thread was created without a Runnable.
            super.run();
            Object monitor = lock;
            CacheWriter owner = writer;
            synchronized (monitor) {
                Thread.currentThread().setUncaughtExceptionHandler(new WriterCrashHandler(owner));
                try {
                    while (true) {
                        // take blocks without a timeout, so an idle writer thread waits here and
                        // uses no CPU.
                        Object next = ((LinkedBlockingDeque) CacheWriter.queueOf(owner)).take();
                        int[] layout = {};
                        Object[] result = new Object[1];
                        decodeChars(layout, true, "", result);
                        // Checks.checkExpression is given the dequeued object with a decoded
                        // message; the entry is written first and its limits are applied
                        // afterwards.
                        Checks.checkExpression(next, ((String) result[0]).intern());
                        writeEntry((CacheEntry) next);
                        int[] layout2 = {};
                        Object[] result2 = new Object[1];
                        decodeChars(layout2, true, "", result2);
                        ((String) result2[0]).intern();
                        applyLimits((CacheEntry) next);
                        while (true) {
                            BlockingQueue pending = CacheWriter.queueOf(owner);
                            TimeUnit unit = TimeUnit.SECONDS;
                            // A null result means two seconds passed with no new entry, which ends
                            // the batch.
                            Object polled = ((LinkedBlockingDeque) pending).poll(2L, unit);
                            CacheEntry entry = (CacheEntry) polled;
                            if (polled == null) {
                                break;
                            }
                            CacheWriter.touch(owner);
                            int[] layout3 = {};
                            Object[] result3 = new Object[1];
                            decodeChars(layout3, true, "", result3);
                            Checks.checkExpression(entry, ((String) result3[0]).intern());
                            writeEntry(entry);
                            int[] layout4 = {};
                            Object[] result4 = new Object[1];
                            decodeChars(layout4, true, "", result4);
                            ((String) result4[0]).intern();
                            applyLimits(entry);
                        }
                        // Pruning runs once per batch, after every queued entry has been written
                        // and its limits applied.
                        cleanUp();
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    CacheWriter.resetStarted(owner);
                }
            }
        }
    }

    /**
     * Supplies the comparator used to order files for deletion, and the shared CacheWriter. order
     * and orderNext are its own counters, kept in 0 to 127.
     */
    public static final class FileOrder {
        public static int order;
        public static int orderNext = 1;

        /**
         * Returns CacheWriter.lock, the FileNameComparator singleton, on the path chosen by the
         * counters. The bit expressions are additions: (both ^ either) + ((either & both) << 1)
         * equals current + 0x67. With orderNext 1 that is 102 + 2 = 104.
         */
        public static Comparator<File> comparator() {
            int current = orderNext;
            int both = current & 0x67;
            int either = current | 0x67;
            int flag = 1;
            int sum = (both ^ either) + ((either & both) << 1);
            order = sum % 128;
            int parity = sum % 2;
            int step = CacheWriter.phaseNext + 35;
            CacheWriter.phase = step % 128;
            if ((step % 2 == 0 ? 1 : 0) == 0) {
                FileNameComparator comparator = CacheWriter.lock;
                int current2 = orderNext;
                // (c & 4) + (c | 4) is c + 4, and adding (sum2 | -1), which is -1, subtracts one,
                // so order becomes (orderNext + 3) % 128.
                int sum2 = (current2 & 4) + (current2 | 4);
                int sum3 = (sum2 & ~0) + (sum2 | 0xffffffff);
                order = sum3 % 128;
                if ((sum3 % 2 == 0 ? 0 : flag) == 0) {
                    return comparator;
                }
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }

        /**
         * Returns the CacheWriter held by Instances; the first call initializes Instances and so
         * constructs the writer.
         */
        public static CacheWriter getInstance() {
            int current = order;
            int masked = current & 0x77;
            // This equals (c & 0x77) + (c | 0x77), which is c + 0x77. For example, order 0 gives 0
            // - ~119 - 1 = 0 + 120 - 1 = 119.
            int sum = masked - ~(current ^ 0x77 | masked) - 1;
            orderNext = sum % 128;
            int parity = sum % 2;
            Instances holder = Instances.instance;
            CacheWriter writer = Instances.cacheWriter;
            int current2 = orderNext;
            // This reduces to (c | 0x43) + (c & 0x43), which is c + 0x43, so order becomes
            // (orderNext + 67) % 128.
            int sum2 = ((current2 ^ 0x43 | current2 & 0x43) << 1) - ~-(~current2 & 0x43 | current2 & ~0x43) - 1;
            order = sum2 % 128;
            if ((sum2 % 2 != 0 ? 12 : 75) != 75) {
                try {
                    int trap = 77 / 0;
                    return writer;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return writer;
        }
    }
}
