/*
 * Runs a throttled native integrity check off the caller's thread and terminates the app's own
 * process when that check does not report success. checkAsync wraps a CheckTask in a coroutine on
 * a context that gains the default dispatcher when no interceptor is present. The task asks
 * isThrottled whether a check is due, stamps lastCheckMillis, and calls the native status
 * function. On any status other than 1, including a failed link, it logs the status and calls
 * killProcess. The static counter, guardIndex and key fields are shared by all instances and the
 * nested task.
 */
package app.guard;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Process;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import app.store.Intrinsics;

import cipher.XorState;

import continuations.ContinuationImpl;

import coroutines.Continuation;
import coroutines.CoroutineContextKeys;
import coroutines.DispatcherKeys;

import functions.Function2;

import java.util.Objects;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.b0_2;
import kotlinx.coroutines.q_2;
import kotlinx.coroutines.t0_2;
import kotlinx.coroutines.u;
import kotlinx.coroutines.z0_2;

import logging.Logger;

import runtime.Unit;
import runtime.ViewBindings;

import scheduling.DefaultDispatcher;

public final class ProcessGuard extends PlatformHelper {


    /**
     * counter and guardIndex are rewritten on nearly every call and always reduced modulo 128, so
     * they stay in 0..127.
     */
    public static int counter = 1;
    /**
     * key must be set before any constructor decodes its message; the static initializer calls
     * initKey first to ensure this.
     */
    public static long key;
    public static int guardIndex;

    public final Context context;
    /**
     * Wall-clock milliseconds of the last check that got past the throttle. It starts at 0, so the
     * first check is always due, since the current time is far above 2000 under either comparison.
     */
    public long lastCheckMillis;

    static {
        initKey();
        int step = counter + 39;
        guardIndex = step % 128;
        int parity = step % 2;
    }

    public ProcessGuard(Context context) {
        int seed = 46888 - Process.getGidForName("");
        Object[] obj = new Object[1];
        char[] encoded = "\u863b\u311e\ue864\ua357\u5a99\u15ed\uccda".toCharArray();
        String decoded;
        // XOR-decode under the shared decoder lock
        synchronized (XorState.lock) {
            // Seed and index are shared static fields, so the whole decode has to stay inside the
            // lock or concurrent decoders would overwrite each other's position and seed.
            XorState.seed = seed;
            char[] chars = new char[encoded.length];
            XorState.index = 0;
            while (true) {
                int index = XorState.index;
                if (index >= encoded.length) {
                    break;
                }
                // Each char is XORed with seed times its position and with key, and the casts keep
                // only the low 16 bits. For example, position 0 depends only on key, because seed
                // * 0 is 0.
                chars[index] = (char) (int) (encoded[index] ^ XorState.seed * index ^ key);
                XorState.index++;
            }
            decoded = new String(chars);
        }
        obj[0] = decoded;
        // The decoded, interned text is only the message argument for the null check on context,
        // which happens before the field is assigned.
        Intrinsics.checkNotNull(context, ((String) obj[0]).intern());
        this.context = context;
    }

    /**
     * Sends the kill signal to the calling process itself, so the counter updates after
     * Process.killProcess do not normally run.
     */
    public static final void killProcess() {
        int index = guardIndex;
        int step = index + 61;
        counter = step % 128;
        int stepParity = step % 2;
        int next = index + 59;
        counter = next % 128;
        int nextParity = next % 2;
        Process.killProcess(Process.myPid());
        int current = guardIndex;
        int after = current + 23;
        counter = after % 128;
        if (after % 2 != 0) {
            current += 21;
            counter = current % 128;
            if (current % 2 != 0) {
                return;
            }
            throw null;
        }
        throw null;
    }

    /**
     * Returns true when a check is due and false when it should be skipped. With an odd nextParity
     * it compares now | last against 2000; otherwise it compares the elapsed now - last. For
     * example, now = 10000 and last = 9000 give an elapsed 1000 ≤ 2000, so due becomes false.
     */
    public static final boolean isThrottled(ProcessGuard processGuard) {
        int step = guardIndex + 55;
        counter = step % 128;
        int stepParity = step % 2;
        Objects.requireNonNull(processGuard);
        int next = counter + 121;
        guardIndex = next % 128;
        int nextParity = next % 2;
        boolean due = true;
        long now = System.currentTimeMillis();
        long last = processGuard.lastCheckMillis;
        if (nextParity != 0 ? (now | last) <= 2000L : now - last <= 2000L) {
            int skip = counter + 39;
            guardIndex = skip % 128;
            int skipParity = skip % 2;
            due = false;
        }
        int end = counter + 87;
        guardIndex = end % 128;
        int endParity = end % 2;
        return due;
    }

    public final void checkAsync() {
        CheckTask task = new CheckTask(this, null);
        DispatcherKeys emptyContext = DispatcherKeys.INSTANCE;
        CoroutineStart start = CoroutineStart.DEFAULT;
        CoroutineContext coroutineContext = q_2.a(emptyContext, emptyContext, true);
        DefaultDispatcher dispatcher = b0_2.a;
        // Fall back to the default dispatcher when no interceptor is present
        if (coroutineContext != dispatcher && coroutineContext.get(CoroutineContextKeys.Key.INSTANCE) == null) {
            coroutineContext = coroutineContext.plus(dispatcher);
        }
        z0_2 coroutine;
        // CoroutineStart.DEFAULT is not lazy, so the z0_2 branch is taken here; the t0_2 branch
        // only matters if start is changed.
        if (start.isLazy()) {
            coroutine = new t0_2(coroutineContext, task);
        } else {
            coroutine = new z0_2(coroutineContext, true);
        }
        // The task is the coroutine body and the coroutine object is both receiver and completion,
        // so the task's invoke later receives that coroutine as its scope; checkAsync returns as
        // soon as the task is started.
        start.invoke(task, coroutine, coroutine);
        int step = guardIndex + 65;
        counter = step % 128;
        int parity = step % 2;
    }

    /**
     * Coroutine body for one check; create copies it so each run has its own continuation state
     * while sharing owner.
     */
    private static final class CheckTask extends ContinuationImpl implements Function2 {

        public static int seq;
        public static int seqNext = 1;

        public ProcessGuard owner;


        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            CheckTask task = new CheckTask(owner, (Continuation) completion);
            int step = seq + 119;
            seqNext = step % 128;
            if (step % 2 != 0) {
                return (Continuation<Unit>) (Continuation) task;
            }
            throw null;
        }

        public final void runCheck(u scope, Continuation continuation) {
            int step = seq + 97;
            seqNext = step % 128;
            int parity = step % 2;
            ((CheckTask) (Object) create(scope, continuation)).invokeSuspend(Unit.instance);
            int next = seq + 69;
            seqNext = next % 128;
            if (next % 2 != 0) {
                return;
            }
            throw null;
        }


        @Override
        public final Object invokeSuspend(Object obj) {
            int step = seqNext + 5;
            seq = step % 128;
            boolean failed = false;
            boolean due;
            if (step % 2 != 0) {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ViewBindings.checkResult(obj);
                // The throttle is consulted before lastCheckMillis changes, so the stamp below
                // only moves when a check actually proceeds.
                due = ProcessGuard.isThrottled(this.owner);
                int trap = 66 / 0;
            } else {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ViewBindings.checkResult(obj);
                due = ProcessGuard.isThrottled(this.owner);
            }
            if (due) {
                ProcessGuard processGuard = this.owner;
                long now = System.currentTimeMillis();
                int nextIndex = counter + 45;
                guardIndex = nextIndex % 128;
                int nextIndexParity = nextIndex % 2;
                // The time is stored before the native call, so a run that goes on to kill the
                // process still counts toward the 2000 ms window.
                processGuard.lastCheckMillis = now;
                if (nextIndexParity != 0) {
                    throw null;
                }
                PlatformHelper.SelfProtectHelper helper = PlatformHelper.init;
                ProcessGuard guard = this.owner;
                int index = guardIndex;
                int next = index + 103;
                counter = next % 128;
                int nextParity = next % 2;
                Context context = guard.context;
                int after = index + 87;
                counter = after % 128;
                int afterParity = after % 2;
                // The decode arguments come from platform calls on constant inputs; the decoded
                // text only serves as the null-check message for the owner's context.
                int mode = View.MeasureSpec.getMode(0);
                int length = TextUtils.indexOf("", "", 0) + 7;
                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                char seed = (char) (5918 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1));
                Object[] obj2 = new Object[1];
                PlatformHelper.SelfProtectHelper.decode(mode, length, seed, obj2);
                Intrinsics.checkNotNull(context, ((String) obj2[0]).intern());
                // status starts at -1, so a missing native library or class keeps a non-1 value.
                // For example, an UnsatisfiedLinkError leaves -1, which is logged and then ends
                // the process.
                int status = -1;
                try {
                    status = com.d.e.d.b.c_2.f();
                } catch (UnsatisfiedLinkError | NoClassDefFoundError ignored) {
                }
                // Only exactly 1 counts as success; any other value is appended to a decoded
                // prefix and logged.
                if (status != 1) {
                    Logger logger = PlatformHelper.logger();
                    int offset = Color.rgb(0, 0, 0) + 16777223;
                    int count = 20 - Drawable.resolveOpacity(0, 0);
                    char seedChar = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
                    Object[] obj3 = new Object[1];
                    PlatformHelper.SelfProtectHelper.decode(offset, count, seedChar, obj3);
                    logger.log(Intrinsics.concat(((String) obj3[0]).intern(), status));
                    failed = true;
                }
                // failed is set only in the branch above, so the process is killed only after a
                // non-1 status has been logged.
                if (failed) {
                    ProcessGuard.killProcess();
                    int killed = seq + 113;
                    seqNext = killed % 128;
                    int killedParity = killed % 2;
                }
            }
            // When no check is due, nothing else happens and Unit.instance is returned.
            Unit result = Unit.instance;
            int last = seq + 1;
            seqNext = last % 128;
            int lastParity = last % 2;
            return result;
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            int step = seq + 59;
            seqNext = step % 128;
            int flag = step % 2 == 0 ? 0 : 60;
            runCheck((u) obj, (Continuation) obj2);
            if (flag != 0) {
                return Unit.instance;
            }
            throw null;
        }

        public CheckTask(ProcessGuard processGuard, Continuation<? super CheckTask> continuation) {
            super(continuation);
            this.owner = processGuard;
        }
    }

    /**
     * Sets the XOR key used by the constructor's decode; the static initializer calls it before
     * any instance exists.
     */
    public static void initKey() {
        key = 1102798671415772760L;
    }
}
