/*
 * Runs a one-shot coroutine body that ends the current process when
 * PlatformHelper.SelfProtectHelper.isReady() reports true. invoke casts its two untyped arguments
 * and passes them to runCoroutine. runCoroutine calls create to get a fresh copy bound to the same
 * ProcessGuard, then runs that copy's invokeSuspend directly with Unit.instance, without a
 * dispatcher. The static seq and seqNext fields are shared by every instance and rewritten on each
 * call.
 */
package app.guard;

import continuations.ContinuationImpl;

import coroutines.Continuation;

import functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.u;

import runtime.Unit;
import runtime.ViewBindings;

public final class CheckContinuation extends ContinuationImpl implements Function2 {

    /**
     * Both counters are static, so every instance and thread writes the same pair; each update
     * reduces them modulo 128, keeping them in 0..127.
     */
    public static int seq;
    public static int seqNext = 1;

    public ProcessGuard owner;


    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // The value argument is ignored; the new instance only copies owner and the completion, so
        // each run starts with fresh continuation state.
        CheckContinuation checkContinuation = new CheckContinuation(owner, (Continuation) completion);
        int step = seqNext + 9;
        seq = step % 128;
        int parity = step % 2;
        return (Continuation<Unit>) (Continuation) checkContinuation;
    }

    public final Object runCoroutine(u scope, Continuation<? super Unit> continuation) {
        int step = seqNext + 19;
        seq = step % 128;
        int flag = step % 2 != 0 ? 50 : 26;
        // The copied body runs synchronously on the caller's thread; its return value is discarded
        // and Unit.instance is returned instead.
        CheckContinuation checkContinuation = (CheckContinuation) (Object) create(scope, continuation);
        Unit result = Unit.instance;
        checkContinuation.invokeSuspend(result);
        if (flag != 26) {
            int trap = 28 / 0;
        }
        return result;
    }


    @Override
    public final Object invokeSuspend(Object obj) {
        int step = seqNext + 43;
        seq = step % 128;
        if (step % 2 == 0) {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            ViewBindings.checkResult(obj);
            PlatformHelper.SelfProtectHelper helper = PlatformHelper.init;
            // Only a true readiness result ends the process; otherwise the method falls through
            // and returns Unit.instance.
            if (PlatformHelper.SelfProtectHelper.isReady()) {
                ProcessGuard.killProcess();
            }
            Unit result = Unit.instance;
            int next = seq + 123;
            seqNext = next % 128;
            int parity = next % 2;
            return result;
        }
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ViewBindings.checkResult(obj);
        PlatformHelper.SelfProtectHelper helper = PlatformHelper.init;
        PlatformHelper.SelfProtectHelper.isReady();
        throw null;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int step = seqNext + 71;
        seq = step % 128;
        int flag = step % 2 != 0 ? 19 : 70;
        u scope = (u) obj;
        Continuation continuation = (Continuation) obj2;
        if (flag == 70) {
            Object result = runCoroutine(scope, continuation);
            int next = seqNext + 1;
            seq = next % 128;
            int parity = next % 2;
            return result;
        }
        runCoroutine(scope, continuation);
        throw null;
    }

    /**
     * owner must be set here because create copies it into every new instance.
     */
    public CheckContinuation(ProcessGuard processGuard, Continuation<? super CheckContinuation> continuation) {
        super(continuation);
        this.owner = processGuard;
    }
}
