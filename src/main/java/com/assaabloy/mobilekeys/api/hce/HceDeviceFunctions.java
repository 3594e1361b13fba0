/*
 * Bundles another set of one-method callbacks into a final class whose static instances differ
 * only in kind, which only parse and apply(Object) consult. apply maps event-store cursor rows to
 * EventContext lists or a single Long, or by default encodes a CrashlyticsReport with
 * ReportJsonSerializer.ENCODER into UTF-8 bytes. parse either delegates to ReportJsonParser or
 * fills an n_2.a_2 builder from a JSON object itself. extract reports the device type from
 * package-manager features, and most remaining methods forward to static helpers, sending any
 * Throwable back out unchanged through rethrow.
 */
package com.assaabloy.mobilekeys.api.hce;

import android.content.Context;
import android.database.Cursor;
import android.os.Build;
import android.util.Base64;
import android.util.JsonReader;

import com.google.android.datatransport.Priority;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.model.n_2;

import connection.ConnectionNotifier;

import encoders.ReportEncoder;

import event.BasicEventContext;
import event.EventContext;

import functions.BiConsumerSupport;
import functions.DoubleConsumerSupport;
import functions.DoubleToLongFunctionSupport;
import functions.EntityListResponse;
import functions.IntToLongFunctionSupport;
import functions.ItemAdapter;
import functions.LiveData2;
import functions.SystemConfigEntry;
import functions.TextWatcherUtils;
import functions.ToDoubleBiFunctionSupport;

import info.MobileAccessFragment;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Objects;

import json.ReportJsonParser;

import mapping.PriorityMapping;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.function.FailableBiConsumer;
import org.apache.commons.lang3.function.FailableDoubleConsumer;
import org.apache.commons.lang3.function.FailableDoublePredicate;
import org.apache.commons.lang3.function.FailableDoubleToLongFunction;
import org.apache.commons.lang3.function.FailableIntToLongFunction;
import org.apache.commons.lang3.function.FailableLongPredicate;
import org.apache.commons.lang3.function.FailableLongUnaryOperator;
import org.apache.commons.lang3.function.FailableObjLongConsumer;
import org.apache.commons.lang3.function.FailableToDoubleBiFunction;
import org.apache.commons.lang3.function.FailableToIntFunction;
import org.apache.commons.lang3.function.ToBooleanBiFunction;

import report.ReportJsonSerializer;

import status.RequestStatus;

import store.EventStore;

import tasks.TaskCallback;

import transport.OpeningTriggerBase;
import transport.StoreEncoding;

/**
 * Implements many small functional interfaces in one class; {@link #kind} selects
 * the behaviour of the methods that are shared between several interfaces.
 */
public final class HceDeviceFunctions implements ConnectionNotifier.Dispatcher, EventStore.Mapper, MobileAccessFragment.ValueExtractor, ReportJsonParser.ObjectParser, OpeningTriggerBase, com.google.firebase.database.collection.b_2.a_2.a_3, TaskCallback, ToBooleanBiFunction, FailableBiConsumer, FailableDoubleConsumer, FailableDoublePredicate, FailableDoubleToLongFunction, FailableIntToLongFunction, FailableLongPredicate, FailableLongUnaryOperator, FailableObjLongConsumer, FailableToDoubleBiFunction, FailableToIntFunction {
    /**
     * Shared instances; kind affects only parse (4 versus the rest) and apply(Object) (1 and 2
     * versus the rest).
     */
    public static final HceDeviceFunctions KIND_0 = new HceDeviceFunctions(0);
    public static final HceDeviceFunctions KIND_1 = new HceDeviceFunctions(1);
    public static final HceDeviceFunctions KIND_2 = new HceDeviceFunctions(2);
    public static final HceDeviceFunctions KIND_3 = new HceDeviceFunctions(3);
    public static final HceDeviceFunctions KIND_4 = new HceDeviceFunctions(4);
    public static final HceDeviceFunctions KIND_5 = new HceDeviceFunctions(5);
    public static final HceDeviceFunctions KIND_6 = new HceDeviceFunctions(6);
    public static final HceDeviceFunctions KIND_7 = new HceDeviceFunctions(7);
    public static final HceDeviceFunctions KIND_8 = new HceDeviceFunctions(8);
    public static final HceDeviceFunctions KIND_9 = new HceDeviceFunctions(9);
    public static final HceDeviceFunctions KIND_10 = new HceDeviceFunctions(10);
    public static final HceDeviceFunctions KIND_11 = new HceDeviceFunctions(11);
    public static final HceDeviceFunctions KIND_12 = new HceDeviceFunctions(12);
    public static final HceDeviceFunctions KIND_13 = new HceDeviceFunctions(13);
    public static final HceDeviceFunctions KIND_14 = new HceDeviceFunctions(14);
    public static final HceDeviceFunctions KIND_15 = new HceDeviceFunctions(15);
    public static final HceDeviceFunctions KIND_16 = new HceDeviceFunctions(16);
    public static final HceDeviceFunctions KIND_17 = new HceDeviceFunctions(17);
    public static final HceDeviceFunctions KIND_18 = new HceDeviceFunctions(18);
    public static final HceDeviceFunctions KIND_19 = new HceDeviceFunctions(19);
    /**
     * Any int is accepted; kinds without a case take the defaults, so KIND_0 both parses objects
     * by hand and encodes reports in apply.
     */
    public final int kind;

    // Rethrows any throwable unchanged, checked or not.
    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
        // Erasure makes this throw the argument unchanged, checked or not; callers still write
        // throw rethrow(th) so the compiler sees the catch end.
        throw (T) x;
    }

    public HceDeviceFunctions(int kind) {
        this.kind = kind;
    }

    @Override
    public final FailableBiConsumer andThen(FailableBiConsumer failableBiConsumer) {
        // Like every combinator here, passes this as the first operand to the named support class
        // and returns its result.
        return BiConsumerSupport.andThen(this, failableBiConsumer);
    }

    @Override
    public final FailableDoublePredicate negate_3() {
        return SystemConfigEntry.negate(this);
    }

    @Override
    public final FailableDoubleConsumer andThen(FailableDoubleConsumer failableDoubleConsumer) {
        return DoubleConsumerSupport.andThen(this, failableDoubleConsumer);
    }

    @Override
    public final boolean test(double d) {
        try {
            return SystemConfigEntry.test(d);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public final FailableDoublePredicate and(FailableDoublePredicate failableDoublePredicate) {
        return SystemConfigEntry.and(this, failableDoublePredicate);
    }

    @Override
    public final void accept(double d) {
        try {
            DoubleConsumerSupport.accept(d);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public final FailableDoublePredicate or(FailableDoublePredicate failableDoublePredicate) {
        return SystemConfigEntry.or(this, failableDoublePredicate);
    }

    @Override
    public final double applyAsDouble(Object obj, Object obj2) {
        try {
            return ToDoubleBiFunctionSupport.applyAsDouble(obj, obj2);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public final void dispatch(Object obj, Object obj2) {
        // obj must be an HceConnectionListener or the cast fails; obj2 is passed through
        // untouched.
        HceConnectionCallback.notifyListener((HceConnectionListener) obj, obj2);
    }

    @Override
    public final int applyAsInt(Object obj) {
        try {
            return LiveData2.applyAsInt(obj);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public final long applyAsLong(double d) {
        try {
            return DoubleToLongFunctionSupport.applyAsLong(d);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public final long applyAsLong(int i) {
        try {
            return IntToLongFunctionSupport.applyAsLong(i);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public final long applyAsLong(long j) {
        try {
            return ItemAdapter.applyAsLong(j);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public final FailableLongUnaryOperator compose(FailableLongUnaryOperator failableLongUnaryOperator) {
        return ItemAdapter.compose(this, failableLongUnaryOperator);
    }

    @Override
    public final FailableLongPredicate negate_2() {
        return TextWatcherUtils.negate(this);
    }

    @Override
    public final FailableLongPredicate and(FailableLongPredicate failableLongPredicate) {
        return TextWatcherUtils.and(this, failableLongPredicate);
    }

    @Override
    public final FailableLongUnaryOperator andThen(FailableLongUnaryOperator failableLongUnaryOperator) {
        return ItemAdapter.andThen(this, failableLongUnaryOperator);
    }

    @Override
    public final boolean test(long j) {
        try {
            return TextWatcherUtils.test(j);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public final FailableLongPredicate or(FailableLongPredicate failableLongPredicate) {
        return TextWatcherUtils.or(this, failableLongPredicate);
    }

    @Override
    public final void accept(Object obj, long j) {
        try {
            EntityListResponse.accept(obj, j);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        try {
            // Sleeps for obj milliseconds plus obj2 nanoseconds, unboxed from Long and Integer, so
            // a null argument fails at unboxing; Thread.sleep rejects negative millis or nanos
            // outside 0 to 999999 with IllegalArgumentException, and an interrupt leaves as
            // InterruptedException through rethrow although accept declares nothing.
            Thread.sleep(((Long) obj).longValue(), ((Integer) obj2).intValue());
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public final boolean applyAsBoolean(Object obj, Object obj2) {
        // Case-insensitive form of the substring test; a null on either side gives false.
        return StringUtils.containsIgnoreCase((CharSequence) obj, (CharSequence) obj2);
    }

    @Override
    public final Object onTaskComplete(Task task) {
        // Ignores the task, including whether it succeeded, and always returns the
        // RequestStatus.INSTANCE singleton.
        Object obj = RequestStatus.INSTANCE;
        return obj;
    }

    @Override
    public final Object translate(Object obj) {
        return com.google.firebase.database.collection.b_2.a_2.a(obj);
    }

    @Override
    public final Object parse(JsonReader jsonReader) throws IOException {
        // Kind 4 hands the whole value to parseElement; every other kind reads one object itself
        // below.
        if (this.kind == 4) {
            return ReportJsonParser.parseElement(jsonReader);
        }
        ReportEncoder encoder = ReportJsonParser.REPORT_ENCODER;
        n_2.a_2 builder = new n_2.a_2();
        // beginObject throws if the next token is not an object. Keys may come in any order, a
        // repeated key overwrites the earlier value, and unknown keys are skipped with skipValue
        // so the reader stays aligned.
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            if (!nextName.equals("name")) {
                if (!nextName.equals("size")) {
                    if (!nextName.equals("uuid")) {
                        if (!nextName.equals("baseAddress")) {
                            jsonReader.skipValue();
                        } else {
                            builder.a = jsonReader.nextLong();
                        }
                    } else {
                        // uuid arrives as Base64 text; flag 2 is Base64.NO_WRAP, and the decoded
                        // bytes become a String in the charset held by CrashlyticsReport.a.
                        builder.d = new String(Base64.decode(jsonReader.nextString(), 2), CrashlyticsReport.a);
                    }
                } else {
                    builder.b = jsonReader.nextLong();
                }
            } else {
                String nextString = jsonReader.nextString();
                // name is the one field checked for null here, failing with the message "Null
                // name".
                Objects.requireNonNull(nextString, "Null name");
                builder.c = nextString;
            }
        }
        // endObject consumes the closing brace so the caller's reader continues after this object;
        // the result is whatever builder.a() builds from the fields set above.
        jsonReader.endObject();
        return builder.a();
    }

    @Override
    public final Object apply(Object obj) {
        Long l = null;
        switch (this.kind) {
            // Each row becomes one EventContext: column 1 is the name, column 2 an int priority
            // mapped by PriorityMapping.fromValue, column 3 optional Base64 extras; column 0 is
            // not read. An empty cursor gives an empty list.
            case 1: {
                Cursor cursor = (Cursor) obj;
                StoreEncoding encoding = EventStore.DEFAULT_ENCODING;
                ArrayList arrayList = new ArrayList();
                while (cursor.moveToNext()) {
                    EventContext.Builder builder = EventContext.builder();
                    builder.setName(cursor.getString(1));
                    Priority priority = PriorityMapping.fromValue(cursor.getInt(2));
                    // Assumes EventContext.builder() returns a BasicEventContext.Builder, whose
                    // priority and extras are then set as fields directly.
                    BasicEventContext.Builder contextBuilder = (BasicEventContext.Builder) builder;
                    contextBuilder.priority = priority;
                    String string = cursor.getString(3);
                    // A null column 3 leaves extras null; flag 0 is Base64.DEFAULT.
                    contextBuilder.extras = string == null ? null : Base64.decode(string, 0);
                    arrayList.add(contextBuilder.build());
                }
                return arrayList;
            }
            case 2: {
                Cursor cursor = (Cursor) obj;
                StoreEncoding encoding = EventStore.DEFAULT_ENCODING;
                // Only the first row counts: rows holding 7 and 9 give 7, and with no rows l stays
                // null, so the caller gets null rather than a number.
                if (cursor.moveToNext()) {
                    l = Long.valueOf(cursor.getLong(0));
                }
                return l;
            }
            // Any kind other than 1 or 2, including 0 and 4, takes this path; obj must be a
            // CrashlyticsReport.
            default: {
                CrashlyticsReport crashlyticsReport = (CrashlyticsReport) obj;
                return ReportJsonSerializer.ENCODER.encode(crashlyticsReport).getBytes(Charset.forName("UTF-8"));
            }
        }
    }

    @Override
    public final String extract(Object obj) {
        Context context = (Context) obj;
        int i = Build.VERSION.SDK_INT;
        // Checks run in the order tv, watch, auto, embedded and the first match wins, so a device
        // declaring both television and watch features reports "tv". The embedded check needs API
        // 26 or newer and the && skips it below that; a device matching none gives the empty
        // string.
        return context.getPackageManager().hasSystemFeature("android.hardware.type.television") ? "tv" : context.getPackageManager().hasSystemFeature("android.hardware.type.watch") ? "watch" : context.getPackageManager().hasSystemFeature("android.hardware.type.automotive") ? "auto" : i >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded") ? "embedded" : "";
    }
}
