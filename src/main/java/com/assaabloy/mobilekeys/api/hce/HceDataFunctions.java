/*
 * Bundles many one-method callbacks into a single final class whose shared static instances differ
 * only in kind. Most methods ignore kind and forward to a static helper, catching any Throwable
 * and sending it back out through rethrow so checked exceptions pass unwrapped. Only parse,
 * apply(Object) and extract branch on kind: parsing picks one of three ReportJsonParser entry
 * points, apply turns event-store failures into SynchronizationException or merges cursor blobs,
 * and extract reads a value from a Context. The combinators (and, or, negate, compose, andThen)
 * hand this instance as the first operand to the matching support class.
 */
package com.assaabloy.mobilekeys.api.hce;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.util.JsonReader;

import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.components.ComponentRegistrar;

import command.CommandHandler;

import components.RegistrarProcessor;

import connection.CommandProcessor;

import functions.BiFunctionSupport;
import functions.BiPredicateSupport;
import functions.ConsumerSupport;
import functions.IntConsumerSupport;
import functions.IntUnaryOperatorSupport;
import functions.LongToDoubleFunctionSupport;
import functions.MobileAccessConfig;
import functions.MobileAccessManager;
import functions.ObjDoubleConsumerSupport;
import functions.PredicateSupport;
import functions.SessionData;
import functions.SessionStore;
import functions.ToLongBiFunctionSupport;
import functions.Unit;

import info.MobileAccessFragment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import json.ReportJsonParser;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.function.Failable;
import org.apache.commons.lang3.function.FailableBiFunction;
import org.apache.commons.lang3.function.FailableBiPredicate;
import org.apache.commons.lang3.function.FailableConsumer;
import org.apache.commons.lang3.function.FailableDoubleUnaryOperator;
import org.apache.commons.lang3.function.FailableFunction;
import org.apache.commons.lang3.function.FailableIntConsumer;
import org.apache.commons.lang3.function.FailableIntPredicate;
import org.apache.commons.lang3.function.FailableIntUnaryOperator;
import org.apache.commons.lang3.function.FailableLongFunction;
import org.apache.commons.lang3.function.FailableLongToDoubleFunction;
import org.apache.commons.lang3.function.FailableObjDoubleConsumer;
import org.apache.commons.lang3.function.FailablePredicate;
import org.apache.commons.lang3.function.FailableToDoubleFunction;
import org.apache.commons.lang3.function.FailableToLongBiFunction;
import org.apache.commons.lang3.function.ToBooleanBiFunction;

import store.EventStore;

import transport.ScheduleCallback;
import transport.StoreEncoding;

/**
 * Implements many small functional interfaces in one class; {@link #kind} selects
 * the behaviour of the methods that are shared between several interfaces.
 */
public final class HceDataFunctions implements AttemptNfcPredicate, ScheduleCallback, EventStore.Mapper, MobileAccessFragment.ValueExtractor, RegistrarProcessor, ReportJsonParser.ObjectParser, ToBooleanBiFunction, FailableConsumer, FailableBiFunction, FailableBiPredicate, FailableDoubleUnaryOperator, FailableFunction, FailableIntConsumer, FailableIntPredicate, FailableIntUnaryOperator, FailableLongFunction, FailableLongToDoubleFunction, FailableObjDoubleConsumer, FailablePredicate, FailableToDoubleFunction, FailableToLongBiFunction, CommandHandler {
    /**
     * Shared instances with a fixed kind; the kind chosen matters only to parse, apply(Object) and
     * extract, so for every other callback any of these instances behaves the same.
     */
    public static final HceDataFunctions KIND_0 = new HceDataFunctions(0);
    public static final HceDataFunctions KIND_2 = new HceDataFunctions(2);
    public static final HceDataFunctions KIND_3 = new HceDataFunctions(3);
    public static final HceDataFunctions KIND_4 = new HceDataFunctions(4);
    public static final HceDataFunctions KIND_5 = new HceDataFunctions(5);
    public static final HceDataFunctions KIND_6 = new HceDataFunctions(6);
    public static final HceDataFunctions KIND_7 = new HceDataFunctions(7);
    public static final HceDataFunctions KIND_8 = new HceDataFunctions(8);
    public static final HceDataFunctions KIND_9 = new HceDataFunctions(9);
    public static final HceDataFunctions KIND_10 = new HceDataFunctions(10);
    public static final HceDataFunctions KIND_11 = new HceDataFunctions(11);
    public static final HceDataFunctions KIND_12 = new HceDataFunctions(12);
    public static final HceDataFunctions KIND_13 = new HceDataFunctions(13);
    public static final HceDataFunctions KIND_14 = new HceDataFunctions(14);
    public static final HceDataFunctions KIND_15 = new HceDataFunctions(15);
    public static final HceDataFunctions KIND_16 = new HceDataFunctions(16);
    public static final HceDataFunctions KIND_17 = new HceDataFunctions(17);
    public static final HceDataFunctions KIND_18 = new HceDataFunctions(18);
    public static final HceDataFunctions KIND_19 = new HceDataFunctions(19);
    public static final HceDataFunctions KIND_20 = new HceDataFunctions(20);
    public static final HceDataFunctions KIND_21 = new HceDataFunctions(21);
    public static final HceDataFunctions KIND_22 = new HceDataFunctions(22);
    public static final HceDataFunctions KIND_23 = new HceDataFunctions(23);
    public static final HceDataFunctions KIND_24 = new HceDataFunctions(24);
    public static final HceDataFunctions KIND_25 = new HceDataFunctions(25);
    public static final HceDataFunctions KIND_26 = new HceDataFunctions(26);
    public static final HceDataFunctions KIND_27 = new HceDataFunctions(27);
    /**
     * Read only by the switches in parse, apply(Object) and extract; a value with no case of its
     * own takes the default branch, e.g. kind 0 parses through parseValue and applies through
     * SessionData.apply.
     */
    public final int kind;

    /**
     * Public, so a caller may build an instance for any int; kinds unknown to the switches fall
     * through to their defaults.
     */
    public HceDataFunctions(int kind) {
        this.kind = kind;
    }

    @Override
    public final FailableBiFunction andThen_2(FailableFunction failableFunction) {
        // Passes this as the first operand to BiFunctionSupport.andThen and returns its result;
        // the other combinators below follow the same pattern with their own support classes.
        return BiFunctionSupport.andThen(this, failableFunction);
    }

    @Override
    public final boolean attemptNfc() {
        // Ignores kind; the answer comes wholly from NfcConfiguration.Builder.shouldAttemptNfc().
        return NfcConfiguration.Builder.shouldAttemptNfc();
    }

    @Override
    public final FailableDoubleUnaryOperator compose(FailableDoubleUnaryOperator failableDoubleUnaryOperator) {
        return Unit.compose(this, failableDoubleUnaryOperator);
    }

    @Override
    public final List processRegistrar(ComponentRegistrar componentRegistrar) {
        // Returns the list from the registrar's getComponents() as it is, with no filtering here.
        return componentRegistrar.getComponents();
    }

    @Override
    public final void handleCommand(byte[] bArr, Short sh, Byte b) {
        // Forwards the command bytes and both boxed values unchanged to CommandProcessor.process.
        CommandProcessor.process(bArr, sh, b);
    }

    @Override
    public final FailablePredicate and(FailablePredicate failablePredicate) {
        return PredicateSupport.and(this, failablePredicate);
    }

    @Override
    public final FailablePredicate negate() {
        return PredicateSupport.negate(this);
    }

    @Override
    public final FailablePredicate or(FailablePredicate failablePredicate) {
        return PredicateSupport.or(this, failablePredicate);
    }

    @Override
    public final boolean test(Object obj) {
        // The catch sends any Throwable out unchanged through rethrow, so a checked exception from
        // the helper reaches the caller without wrapping even though test declares none; every
        // other try block in this class works the same way.
        try {
            return PredicateSupport.test(obj);
        } catch (Throwable th) {
            // Written as a throw only so the compiler treats the catch as ending; rethrow itself
            // never returns.
            throw rethrow(th);
        }
    }

    @Override
    public final FailableFunction compose(FailableFunction failableFunction) {
        return SessionData.compose(this, failableFunction);
    }

    @Override
    public final Object apply(long j) {
        try {
            return MobileAccessManager.apply(j);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public final double applyAsDouble(double d) {
        try {
            return Unit.applyAsDouble(d);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public final double applyAsDouble(long j) {
        try {
            return LongToDoubleFunctionSupport.applyAsDouble(j);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Does nothing with the exception it is given, so nothing is logged or rethrown when this
     * callback runs.
     */
    @Override
    public final void onSchedule(Exception e) {
    }

    @Override
    public final FailableConsumer andThen(FailableConsumer failableConsumer) {
        return ConsumerSupport.andThen(this, failableConsumer);
    }

    @Override
    public final FailableIntConsumer andThen(FailableIntConsumer failableIntConsumer) {
        return IntConsumerSupport.andThen(this, failableIntConsumer);
    }

    @Override
    public final FailableIntUnaryOperator andThen(FailableIntUnaryOperator failableIntUnaryOperator) {
        return IntUnaryOperatorSupport.andThen(this, failableIntUnaryOperator);
    }

    @Override
    public final void accept(Object obj, double d) {
        try {
            ObjDoubleConsumerSupport.accept(obj, d);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public final FailableBiPredicate and(FailableBiPredicate failableBiPredicate) {
        return BiPredicateSupport.and(this, failableBiPredicate);
    }

    @Override
    public final void accept(int i) {
        try {
            IntConsumerSupport.accept(i);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public final FailableBiPredicate negate_5() {
        return BiPredicateSupport.negate(this);
    }

    @Override
    public final FailableDoubleUnaryOperator andThen(FailableDoubleUnaryOperator failableDoubleUnaryOperator) {
        return Unit.andThen(this, failableDoubleUnaryOperator);
    }

    @Override
    public final boolean test(int i) {
        try {
            return MobileAccessConfig.test(i);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public final FailableIntPredicate negate_4() {
        return MobileAccessConfig.negate(this);
    }

    @Override
    public final FailableIntPredicate and(FailableIntPredicate failableIntPredicate) {
        return MobileAccessConfig.and(this, failableIntPredicate);
    }

    @Override
    public final void accept(Object obj) {
        // Unlike the private rethrow helper, commons-lang3 Failable.rethrow throws a
        // RuntimeException or Error as it is but wraps a checked exception, so the type the caller
        // sees can change; obj must be a Throwable or the cast fails with ClassCastException.
        Failable.rethrow((Throwable) obj);
    }

    @Override
    public final FailableIntPredicate or(FailableIntPredicate failableIntPredicate) {
        return MobileAccessConfig.or(this, failableIntPredicate);
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        try {
            return BiFunctionSupport.apply(obj, obj2);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public final double applyAsDouble(Object obj) {
        try {
            return SessionStore.applyAsDouble(obj);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public final int applyAsInt(int i) {
        try {
            return IntUnaryOperatorSupport.applyAsInt(i);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public final boolean test(Object obj, Object obj2) {
        try {
            return BiPredicateSupport.test(obj, obj2);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public final FailableBiPredicate or(FailableBiPredicate failableBiPredicate) {
        return BiPredicateSupport.or(this, failableBiPredicate);
    }

    @Override
    public final Object parse(JsonReader jsonReader) throws IOException {
        // Kind 9 reads through parseItem, kind 10 through parseElement, and every other kind
        // through parseValue, e.g. KIND_0 and KIND_11 both reach parseValue; an IOException from
        // the reader is declared and passes straight out.
        int i = this.kind;
        if (i == 9) {
            return ReportJsonParser.parseItem(jsonReader);
        }
        if (i != 10) {
            return ReportJsonParser.parseValue(jsonReader);
        }
        return ReportJsonParser.parseElement(jsonReader);
    }

    @Override
    public final boolean applyAsBoolean(Object obj, Object obj2) {
        // Case-sensitive substring test from commons-lang3; a null on either side yields false
        // rather than an exception, but an argument that is not a CharSequence fails the cast.
        return StringUtils.contains((CharSequence) obj, (CharSequence) obj2);
    }

    @Override
    public final FailableFunction andThen(FailableFunction failableFunction) {
        return SessionData.andThen(this, failableFunction);
    }

    @Override
    public final long applyAsLong(Object obj, Object obj2) {
        try {
            return ToLongBiFunctionSupport.applyAsLong(obj, obj2);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public final FailableIntUnaryOperator compose(FailableIntUnaryOperator failableIntUnaryOperator) {
        return IntUnaryOperatorSupport.compose(this, failableIntUnaryOperator);
    }

    @Override
    public final Object apply(Object obj) {
        try {
            // Kinds 3 and 4 never return: they throw SynchronizationException, which the outer
            // catch passes on unchanged; kind 5 reads a Cursor; every other kind goes to
            // SessionData.apply.
            switch (this.kind) {
                case 3: {
                    Throwable th = (Throwable) obj;
                    StoreEncoding encoding = EventStore.DEFAULT_ENCODING;
                    // obj must be the underlying Throwable; it becomes the cause, so the original
                    // failure stays in the stack trace under the timeout message.
                    throw new SynchronizationException("Timed out while trying to open db.", th);
                }
                case 4: {
                    Throwable th = (Throwable) obj;
                    StoreEncoding encoding = EventStore.DEFAULT_ENCODING;
                    // Same as kind 3 but with the lock-timeout message.
                    throw new SynchronizationException("Timed out while trying to acquire the lock.", th);
                }
                case 5: {
                    // Concatenates the blobs of all rows into one array.
                    Cursor cursor = (Cursor) obj;
                    StoreEncoding encoding = EventStore.DEFAULT_ENCODING;
                    // The first pass collects each row's column-0 blob and sums their lengths so
                    // the result can be allocated once at its exact size.
                    ArrayList arrayList = new ArrayList();
                    int total = 0;
                    // moveToNext starts from the cursor's current position, so rows the caller
                    // already moved past are not included, and the cursor ends after its last row.
                    while (cursor.moveToNext()) {
                        byte[] blob = cursor.getBlob(0);
                        arrayList.add(blob);
                        total += blob.length;
                    }
                    // The second pass copies the chunks in row order; e.g. blobs of 3 and 5 bytes
                    // give an 8-byte array with the second blob starting at offset 3. A cursor
                    // with no rows yields an empty array, not null.
                    byte[] bytes = new byte[total];
                    int offset = 0;
                    for (int index = 0; index < arrayList.size(); index++) {
                        byte[] chunk = (byte[]) arrayList.get(index);
                        System.arraycopy(chunk, 0, bytes, offset, chunk.length);
                        offset += chunk.length;
                    }
                    return bytes;
                }
                default:
                    return SessionData.apply(obj);
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public final String extract(Object obj) {
        // Both branches fall back to this empty string when the value they read is null.
        String str = "";
        Context context = (Context) obj;
        switch (this.kind) {
            case 6:
                ApplicationInfo applicationInfo = context.getApplicationInfo();
                // Kind 6 gives the target SDK level as decimal text, e.g. 34 becomes "34"; a null
                // ApplicationInfo gives the empty string.
                return applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : str;
            default:
                // Every other kind asks the package manager which package installed this app; a
                // null answer yields the empty string, otherwise the name is passed through
                // FirebaseCommonRegistrar.b.
                String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                return installerPackageName != null ? FirebaseCommonRegistrar.b(installerPackageName) : str;
        }
    }

    // Rethrows any throwable unchanged, checked or not.
    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
        // The cast to T is erased, so the throwable leaves as it is; the RuntimeException return
        // type exists only so callers can write throw rethrow(th).
        throw (T) x;
    }
}
