/*
 * Implements many callback and functional interfaces in one class, and the instance's selector
 * decides how apply(Object), parse and accept(Object) behave. Every other method ignores the
 * selector and hands its arguments, sometimes with this instance, to a static helper. Thirty
 * shared instances, one per selector value from 0 to 29, are built once in static fields, and the
 * public constructor can still make more. apply(Object) sends selectors 2 to 5 to database and
 * cursor reads, 12 to encoding a payload into bytes, and all others to SessionData.apply. parse
 * builds two report objects from JSON for selectors 9 and 10 and otherwise falls back to
 * ReportJsonParser.parse.
 */
package com.assaabloy.mobilekeys.api.ble;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import android.util.JsonReader;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.assaabloy.mobilekeys.api.ble.filter.SignalFilter;
import com.assaabloy.mobilekeys.api.network.NetworkConnectionCallback;
import com.assaabloy.mobilekeys.api.network.NetworkConnectionListener;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.FirebaseCommonRegistrar;
import com.jalletia.resi_mobile_access.ui.main.view.AccessFragment;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Objects;

import scan.ReaderScanEvent;

import storage.EventDatabase;

import org.apache.commons.lang3.Functions;
import org.apache.commons.lang3.function.FailableBiConsumer;
import org.apache.commons.lang3.function.FailableBiPredicate;
import org.apache.commons.lang3.function.FailableConsumer;
import org.apache.commons.lang3.function.FailableDoubleFunction;
import org.apache.commons.lang3.function.FailableDoublePredicate;
import org.apache.commons.lang3.function.FailableDoubleToIntFunction;
import org.apache.commons.lang3.function.FailableDoubleUnaryOperator;
import org.apache.commons.lang3.function.FailableFunction;
import org.apache.commons.lang3.function.FailableIntFunction;
import org.apache.commons.lang3.function.FailableIntPredicate;
import org.apache.commons.lang3.function.FailableIntToDoubleFunction;
import org.apache.commons.lang3.function.FailableIntUnaryOperator;
import org.apache.commons.lang3.function.FailableLongConsumer;
import org.apache.commons.lang3.function.FailableLongPredicate;
import org.apache.commons.lang3.function.FailableLongToIntFunction;

import functions.AlertDialogFactory;
import functions.AppLogHolder;
import functions.BiConsumers;
import functions.BiPredicates;
import functions.Consumers;
import functions.DoubleFunctions;
import functions.IntToDoubleFunctions;
import functions.IntUnaryOperators;
import functions.LongConsumers;
import functions.LongToIntFunctions;
import functions.MobileAccessConfig;
import functions.SessionData;
import functions.SystemConfigEntry;
import functions.TextWatcherUtils;
import functions.Unit;

import app.analytics.Callbacks;

import callbacks.CallbackHolder;

import core.Format;
import core.IdentifierFetcher;

import encoding.Encoder;

import events.Event;
import events.EventSource;

import json.ReportJsonParser;

import payload.Payload;

import serialization.Serializers;

import ui.MobileAccessFragment;

/**
 * Shared implementation of several callback interfaces; {@code selector} picks the behaviour
 * of the methods that differ between instances.
 */
public final class d_2 implements SignalFilterCreator, Callbacks.Callback, EventDatabase.Mapper, TextInputLayout.f_2, MobileAccessFragment.Listener, EventSource.Listener, ReportJsonParser.Parser, IdentifierFetcher, SwipeRefreshLayout.h_2, Functions.FailableConsumer, FailableBiConsumer, FailableBiPredicate, FailableConsumer, FailableDoubleFunction, FailableDoublePredicate, FailableDoubleToIntFunction, FailableDoubleUnaryOperator, FailableFunction, FailableIntFunction, FailableIntPredicate, FailableIntToDoubleFunction, FailableIntUnaryOperator, FailableLongConsumer, FailableLongPredicate, FailableLongToIntFunction {
    /**
     * Each constant wraps the selector equal to its suffix. Only selectors 2, 3, 4, 5 and 12
     * change apply(Object), 9 and 10 change parse, and 14 changes accept(Object), so the other
     * constants behave alike within this class.
     */
    public static final d_2 SELECTOR_0 = new d_2(0);
    public static final d_2 SELECTOR_1 = new d_2(1);
    public static final d_2 SELECTOR_2 = new d_2(2);
    public static final d_2 SELECTOR_3 = new d_2(3);
    public static final d_2 SELECTOR_4 = new d_2(4);
    public static final d_2 SELECTOR_5 = new d_2(5);
    public static final d_2 SELECTOR_6 = new d_2(6);
    public static final d_2 SELECTOR_7 = new d_2(7);
    public static final d_2 SELECTOR_8 = new d_2(8);
    public static final d_2 SELECTOR_9 = new d_2(9);
    public static final d_2 SELECTOR_10 = new d_2(10);
    public static final d_2 SELECTOR_11 = new d_2(11);
    public static final d_2 SELECTOR_12 = new d_2(12);
    public static final d_2 SELECTOR_13 = new d_2(13);
    public static final d_2 SELECTOR_14 = new d_2(14);
    public static final d_2 SELECTOR_15 = new d_2(15);
    public static final d_2 SELECTOR_16 = new d_2(16);
    public static final d_2 SELECTOR_17 = new d_2(17);
    public static final d_2 SELECTOR_18 = new d_2(18);
    public static final d_2 SELECTOR_19 = new d_2(19);
    public static final d_2 SELECTOR_20 = new d_2(20);
    public static final d_2 SELECTOR_21 = new d_2(21);
    public static final d_2 SELECTOR_22 = new d_2(22);
    public static final d_2 SELECTOR_23 = new d_2(23);
    public static final d_2 SELECTOR_24 = new d_2(24);
    public static final d_2 SELECTOR_25 = new d_2(25);
    public static final d_2 SELECTOR_26 = new d_2(26);
    public static final d_2 SELECTOR_27 = new d_2(27);
    public static final d_2 SELECTOR_28 = new d_2(28);
    public static final d_2 SELECTOR_29 = new d_2(29);
    /**
     * Final and set only in the constructor, and read only by apply(Object), parse and
     * accept(Object), so an instance's behaviour is fixed once it is built.
     */
    public final int selector;

    /**
     * Any int is accepted; a value that matches no case simply takes the default branch of each
     * switching method.
     */
    public d_2(int i) {
        this.selector = i;
    }

    @Override
    public void dispatch(Object obj, Object obj2) {
        // The first argument is cast to NetworkConnectionListener, so any other type throws
        // ClassCastException before the helper runs; the second argument is passed on unchecked.
        NetworkConnectionCallback.a((NetworkConnectionListener) obj, obj2);
    }

    @Override // org.apache.commons.lang3.function.FailableBiConsumer
    public void accept(Object obj, Object obj2) throws Throwable {
        // Forwards the pair alone, without this instance, so the selector has no effect on the
        // result.
        BiConsumers.accept(obj, obj2);
    }

    @Override
    public final FailableBiConsumer andThen(FailableBiConsumer after) {
        return BiConsumers.andThen(this, after);
    }

    @Override
    public final FailableBiPredicate and(FailableBiPredicate predicate) {
        // The predicate combinators ignore the selector: each passes this instance and the other
        // predicate to the static helper for that input type (BiPredicates, SystemConfigEntry,
        // MobileAccessConfig, TextWatcherUtils).
        return BiPredicates.and(this, predicate);
    }

    @Override
    public final FailableDoublePredicate and(FailableDoublePredicate predicate) {
        return SystemConfigEntry.and(this, predicate);
    }

    @Override
    public final FailableIntPredicate and(FailableIntPredicate predicate) {
        return MobileAccessConfig.and(this, predicate);
    }

    @Override // org.apache.commons.lang3.function.FailableIntFunction
    public Object apply(int i) throws Throwable {
        // Only the int is forwarded, not this instance, so all thirty constants give the same call
        // here; the other primitive-typed apply, applyAsDouble, applyAsInt and test methods follow
        // the same pattern.
        return AppLogHolder.apply(i);
    }

    @Override
    public final FailableIntUnaryOperator andThen(FailableIntUnaryOperator after) {
        return IntUnaryOperators.andThen(this, after);
    }

    @Override
    public final FailableIntUnaryOperator compose(FailableIntUnaryOperator before) {
        return IntUnaryOperators.compose(this, before);
    }

    @Override
    public final FailableLongPredicate and(FailableLongPredicate predicate) {
        return TextWatcherUtils.and(this, predicate);
    }

    @Override
    public final FailableDoubleUnaryOperator andThen(FailableDoubleUnaryOperator after) {
        return Unit.andThen(this, after);
    }

    @Override
    public final FailableDoubleUnaryOperator compose(FailableDoubleUnaryOperator before) {
        return Unit.compose(this, before);
    }

    @Override
    public SignalFilter createFilter(String str) {
        // The string goes straight to ReaderScanningParams.a; nothing here checks it for null or
        // empty.
        return ReaderScanningParams.a(str);
    }

    @Override
    public final FailableConsumer andThen(FailableConsumer after) {
        return Consumers.andThen(this, after);
    }

    @Override
    public final FailableLongConsumer andThen(FailableLongConsumer after) {
        return LongConsumers.andThen(this, after);
    }

    @Override // org.apache.commons.lang3.function.FailableFunction
    public FailableFunction andThen(FailableFunction failableFunction) {
        // Chaining passes this instance to SessionData, so the resulting function still uses this
        // object's selector-dependent apply(Object).
        return SessionData.andThen(this, failableFunction);
    }

    @Override
    public final FailableFunction compose(FailableFunction before) {
        return SessionData.compose(this, before);
    }

    @Override
    public void e() {
        // Takes no input and touches no instance state; each call forwards to the static
        // AccessFragment.configureAccessManager.
        AccessFragment.configureAccessManager();
    }

    @Override // org.apache.commons.lang3.function.FailableDoubleFunction
    public Object apply(double d) throws Throwable {
        return DoubleFunctions.apply(d);
    }

    @Override // org.apache.commons.lang3.function.FailableDoubleUnaryOperator
    public double applyAsDouble(double d) throws Throwable {
        return Unit.applyAsDouble(d);
    }

    @Override // org.apache.commons.lang3.function.FailableIntToDoubleFunction
    public double applyAsDouble(int i) throws Throwable {
        return IntToDoubleFunctions.applyAsDouble(i);
    }

    @Override // org.apache.commons.lang3.function.FailableDoubleToIntFunction
    public int applyAsInt(double d) throws Throwable {
        return AlertDialogFactory.applyAsInt(d);
    }

    @Override // org.apache.commons.lang3.function.FailableIntUnaryOperator
    public int applyAsInt(int i) throws Throwable {
        return IntUnaryOperators.applyAsInt(i);
    }

    @Override // org.apache.commons.lang3.function.FailableLongToIntFunction
    public int applyAsInt(long j) throws Throwable {
        return LongToIntFunctions.applyAsInt(j);
    }

    @Override
    public String fetchIdentifier(Object obj) {
        // The argument must be an Android Context, and any other type fails the cast with
        // ClassCastException.
        return FirebaseCommonRegistrar.a((Context) obj);
    }

    @Override
    public void onEvent(Event event) {
        d_2 callback = CallbackHolder.callback;
    }

    // Negations for each of the implemented predicate interfaces.
    public final FailableBiPredicate negateBiPredicate() {
        return BiPredicates.negate(this);
    }

    public final FailableDoublePredicate negateDoublePredicate() {
        return SystemConfigEntry.negate(this);
    }

    public final FailableIntPredicate negateIntPredicate() {
        return MobileAccessConfig.negate(this);
    }

    public final FailableLongPredicate negateLongPredicate() {
        return TextWatcherUtils.negate(this);
    }

    @Override
    public final FailableBiPredicate or(FailableBiPredicate predicate) {
        return BiPredicates.or(this, predicate);
    }

    @Override
    public final FailableDoublePredicate or(FailableDoublePredicate predicate) {
        return SystemConfigEntry.or(this, predicate);
    }

    @Override
    public final FailableIntPredicate or(FailableIntPredicate predicate) {
        return MobileAccessConfig.or(this, predicate);
    }

    @Override
    public final FailableLongPredicate or(FailableLongPredicate predicate) {
        return TextWatcherUtils.or(this, predicate);
    }

    @Override
    public Object apply(Object obj) {
        try {
            // Each case casts obj to the type it expects, so pairing a constant with the wrong
            // input throws ClassCastException, which the catch below passes on.
            switch (this.selector) {
                case 2: {
                    // Joins transport contexts to events, so only contexts with at least one event
                    // come back, and distinct returns each context once even if it has many
                    // events. The empty array is the bind-argument list, since the query has no
                    // placeholders.
                    SQLiteDatabase database = (SQLiteDatabase) obj;
                    Format format = EventDatabase.DEFAULT_FORMAT;
                    return EventDatabase.readCursor(database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                            new String[0]), com.assaabloy.mobilekeys.api.hce.a_2.T);
                }
                case 3: {
                    Cursor cursor = (Cursor) obj;
                    Format format = EventDatabase.DEFAULT_FORMAT;
                    // Reads column 0 of the next row as a long, boxed as the Object result. For
                    // example, a cursor whose first row holds 42 gives 42L. An empty cursor gives
                    // 0L, so a stored 0 and no rows look the same here.
                    return cursor.moveToNext() ? cursor.getLong(0) : 0L;
                }
                case 4: {
                    Cursor cursor = (Cursor) obj;
                    Format format = EventDatabase.DEFAULT_FORMAT;
                    // True when the cursor holds at least one row; getCount does not move the
                    // cursor, so a later read still starts from its current position.
                    return cursor.getCount() > 0;
                }
                case 5:
                    // Each call advances the cursor by one row and reports whether a row is there,
                    // so repeated calls walk the result and return false once past the last row.
                    return ((Cursor) obj).moveToNext();
                case 12: {
                    Payload payload = (Payload) obj;
                    ReaderScanEvent encoder = Serializers.EVENT_ENCODER;
                    // A new buffer per call keeps the encoding of one payload separate from any
                    // other; the returned array is a fresh copy of whatever the encoder wrote,
                    // zero-length if it wrote nothing.
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    try {
                        encoder.encode(payload, stream);
                    } catch (IOException ignored) {
                        // writing to an in-memory stream
                    }
                    return stream.toByteArray();
                }
                default:
                    // Covers selectors 0, 1, 6 to 11 and 13 to 29, which pass the raw argument to
                    // SessionData.apply.
                    return SessionData.apply(obj);
            }
        } catch (Throwable thrown) {
            // Any Throwable, checked or not, including a failed cast above, is thrown again
            // unchanged; sneakyThrow lets this happen although apply(Object) declares no checked
            // exceptions.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public Object parse(JsonReader reader) throws IOException {
        switch (this.selector) {
            case 9: {
                Encoder encoder = ReportJsonParser.ENCODER;
                com.google.firebase.crashlytics.internal.model.f_2.a_2 builder = new com.google.firebase.crashlytics.internal.model.f_2.a_2();
                // Reads exactly one JSON object. A filename string goes to builder.c and the
                // contents string is base64-decoded before going to builder.b; for example
                // {"filename":"a","contents":"AQI="} passes the bytes 1 and 2. Other keys are
                // skipped, so extra fields do not stop parsing.
                reader.beginObject();
                while (reader.hasNext()) {
                    String name = reader.nextName();
                    switch (name) {
                        case "filename":
                            builder.c(reader.nextString());
                            break;
                        case "contents":
                            builder.b(Base64.decode(reader.nextString(), Base64.NO_WRAP));
                            break;
                        default:
                            reader.skipValue();
                            break;
                    }
                }
                // endObject must follow the loop so the reader is positioned after this object for
                // whatever parses next.
                reader.endObject();
                return builder.a();
            }
            case 10: {
                Encoder encoder = ReportJsonParser.ENCODER;
                com.google.firebase.crashlytics.internal.model.q_2.b_2 builder = new com.google.firebase.crashlytics.internal.model.q_2.b_2();
                // Fills the builder's fields directly. frames is parsed as an array with
                // ReportJsonParser.parseArray and an element parser constant, name is checked
                // against null, and importance must be a JSON number that fits an int, or nextInt
                // throws. Unknown keys are skipped.
                reader.beginObject();
                while (reader.hasNext()) {
                    String name = reader.nextName();
                    switch (name) {
                        case "frames":
                            builder.c = ReportJsonParser.parseArray(reader, com.assaabloy.mobilekeys.api.hce.b_2.c0);
                            break;
                        case "name": {
                            String value = reader.nextString();
                            Objects.requireNonNull(value, "Null name");
                            builder.a = value;
                            break;
                        }
                        case "importance":
                            builder.b = reader.nextInt();
                            break;
                        default:
                            reader.skipValue();
                            break;
                    }
                }
                reader.endObject();
                return builder.a();
            }
            default:
                // Selectors other than 9 and 10 read from the same reader position through the
                // shared ReportJsonParser.parse.
                return ReportJsonParser.parse(reader);
        }
    }

    @Override // org.apache.commons.lang3.function.FailableDoublePredicate
    public boolean test(double d) throws Throwable {
        return SystemConfigEntry.test(d);
    }

    @Override // org.apache.commons.lang3.function.FailableIntPredicate
    public boolean test(int i) throws Throwable {
        return MobileAccessConfig.test(i);
    }

    @Override // org.apache.commons.lang3.function.FailableLongPredicate
    public boolean test(long j) throws Throwable {
        return TextWatcherUtils.test(j);
    }

    @Override // org.apache.commons.lang3.function.FailableLongConsumer
    public void accept(long j) throws Throwable {
        LongConsumers.accept(j);
    }

    @Override // org.apache.commons.lang3.function.FailableBiPredicate
    public boolean test(Object obj, Object obj2) throws Throwable {
        return BiPredicates.test(obj, obj2);
    }

    @Override // org.apache.commons.lang3.function.FailableConsumer
    public void accept(Object obj) throws Throwable {
        switch (this.selector) {
            case 14:
                // With selector 14 a consumer call raises the given throwable through
                // Functions.rethrow from Commons Lang, which always throws and never returns; an
                // argument that is not a Throwable fails the cast with ClassCastException instead.
                Functions.rethrow((Throwable) obj);
                break;
            default:
                // Every selector other than 14 forwards the argument alone to Consumers.accept.
                Consumers.accept(obj);
                break;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so nothing is checked at run time and the
        // original throwable is thrown as it is. The RuntimeException return type exists only so
        // callers can write throw sneakyThrow(...) and the compiler sees that path end.
        throw (T) thrown;
    }
}
