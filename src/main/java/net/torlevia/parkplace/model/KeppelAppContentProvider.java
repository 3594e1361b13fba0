/*
 * Exposes the app's stored entity classes through Android's content-provider interface. Each
 * incoming URI is turned into an integer code by the shared static UriMatcher. Delete, insert and
 * query switch on that code to pick an entity class, then run one chained call starting from
 * e_2.a() against the writable database obtained from the helper created in onCreate. Insert and
 * delete notify observers of the incoming URI when something changed, and query registers its
 * cursor on that URI, so the two sides meet. applyBatch runs the operations handled by
 * super.applyBatch inside one database transaction.
 */
package net.torlevia.parkplace.model;

import android.content.ContentProvider;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentValues;
import android.content.OperationApplicationException;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import java.util.ArrayList;

import na.e_2;

public class KeppelAppContentProvider extends ContentProvider {

    /**
     * Assigned only in onCreate, so every data method relies on the platform having called
     * onCreate first; each method asks it for the database again on every call instead of keeping
     * one.
     */
    private CupboardSQLiteOpenHelper cupboardSQLiteOpenHelper;
    /**
     * Codes come in pairs: the even code is the path ending in a number, the following odd code is
     * the bare path; FEEDBACK (24) is the only code that serves both of its paths.
     */
    private static final int SMART_THINGS_DEVICE = 0;
    private static final int SMART_THINGS_DEVICES = 1;
    private static final int SMART_THINGS_SCHEDULE_CONFIG = 2;
    private static final int SMART_THINGS_SCHEDULE_CONFIGS = 3;
    private static final int FACILITY_GROUP = 4;
    private static final int FACILITY_GROUPS = 5;
    private static final int FACILITY = 6;
    private static final int FACILITIES = 7;
    private static final int FACILITY_BOOKING = 8;
    private static final int FACILITY_BOOKINGS = 9;
    private static final int FREQUENT_VISITOR = 10;
    private static final int FREQUENT_VISITORS = 11;
    private static final int DAY_OF_WEEK_FREQUENCY = 12;
    private static final int DAY_OF_WEEK_FREQUENCIES = 13;
    private static final int EVENT = 14;
    private static final int EVENTS = 15;
    private static final int INVITATION = 16;
    private static final int INVITATIONS = 17;
    private static final int NOTIFICATION = 18;
    private static final int NOTIFICATIONS = 19;
    private static final int SYSTEM_CONFIGURATION = 20;
    private static final int SYSTEM_CONFIGURATIONS = 21;
    private static final int SMART_THINGS_SCENE = 22;
    private static final int SMART_THINGS_SCENES = 23;
    private static final int FEEDBACK = 24;
    /**
     * Built once when the class loads and shared by every instance; any URI not registered in it
     * matches as NO_MATCH (-1), which has no case in any switch below.
     */
    private static final UriMatcher uriMatcher = getUriMatcher();

    private static UriMatcher getUriMatcher() {

        // Passing NO_MATCH gives the root node that code, so a URI carrying only the authority and
        // no path also yields -1.
        final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        // The '#' wildcard matches only a segment of digits: smartThingsDevice/5 yields
        // SMART_THINGS_DEVICE (0), smartThingsDevice yields SMART_THINGS_DEVICES (1), and
        // smartThingsDevice/abc yields -1.
        uriMatcher.addURI(KeppelAppProviderContract.PROVIDER_NAME, "smartThingsDevice", SMART_THINGS_DEVICES);
        uriMatcher.addURI(KeppelAppProviderContract.PROVIDER_NAME, "smartThingsDevice/#", SMART_THINGS_DEVICE);

        uriMatcher.addURI(KeppelAppProviderContract.PROVIDER_NAME, "smartThingsScheduleConfig", SMART_THINGS_SCHEDULE_CONFIGS);
        uriMatcher.addURI(KeppelAppProviderContract.PROVIDER_NAME, "smartThingsScheduleConfig/#", SMART_THINGS_SCHEDULE_CONFIG);

        uriMatcher.addURI(KeppelAppProviderContract.PROVIDER_NAME, "smartThingsScene", SMART_THINGS_SCENES);
        uriMatcher.addURI(KeppelAppProviderContract.PROVIDER_NAME, "smartThingsScene/#", SMART_THINGS_SCENE);

        uriMatcher.addURI(KeppelAppProviderContract.PROVIDER_NAME, "facilityGroup", FACILITY_GROUPS);
        uriMatcher.addURI(KeppelAppProviderContract.PROVIDER_NAME, "facilityGroup/#", FACILITY_GROUP);

        uriMatcher.addURI(KeppelAppProviderContract.PROVIDER_NAME, "facility", FACILITIES);
        uriMatcher.addURI(KeppelAppProviderContract.PROVIDER_NAME, "facility/#", FACILITY);

        uriMatcher.addURI(KeppelAppProviderContract.PROVIDER_NAME, "facilityBooking", FACILITY_BOOKINGS);
        uriMatcher.addURI(KeppelAppProviderContract.PROVIDER_NAME, "facilityBooking/#", FACILITY_BOOKING);

        uriMatcher.addURI(KeppelAppProviderContract.PROVIDER_NAME, "frequentVisitor", FREQUENT_VISITORS);
        uriMatcher.addURI(KeppelAppProviderContract.PROVIDER_NAME, "frequentVisitor/#", FREQUENT_VISITOR);

        uriMatcher.addURI(KeppelAppProviderContract.PROVIDER_NAME, "dayOfWeekFrequency", DAY_OF_WEEK_FREQUENCIES);
        uriMatcher.addURI(KeppelAppProviderContract.PROVIDER_NAME, "dayOfWeekFrequency/#", DAY_OF_WEEK_FREQUENCY);

        uriMatcher.addURI(KeppelAppProviderContract.PROVIDER_NAME, "event", EVENTS);
        uriMatcher.addURI(KeppelAppProviderContract.PROVIDER_NAME, "event/#", EVENT);

        uriMatcher.addURI(KeppelAppProviderContract.PROVIDER_NAME, "invitation", INVITATIONS);
        uriMatcher.addURI(KeppelAppProviderContract.PROVIDER_NAME, "invitation/#", INVITATION);

        uriMatcher.addURI(KeppelAppProviderContract.PROVIDER_NAME, "notification", NOTIFICATIONS);
        uriMatcher.addURI(KeppelAppProviderContract.PROVIDER_NAME, "notification/#", NOTIFICATION);

        uriMatcher.addURI(KeppelAppProviderContract.PROVIDER_NAME, "systemConfiguration", SYSTEM_CONFIGURATIONS);
        uriMatcher.addURI(KeppelAppProviderContract.PROVIDER_NAME, "systemConfiguration/#", SYSTEM_CONFIGURATION);

        // Both feedback paths map to the same code, so feedback/9 is handled exactly like feedback
        // by delete, insert and query, and the trailing number is never read.
        uriMatcher.addURI(KeppelAppProviderContract.PROVIDER_NAME, "feedback", FEEDBACK);
        uriMatcher.addURI(KeppelAppProviderContract.PROVIDER_NAME, "feedback/#", FEEDBACK);

        return uriMatcher;
    }

    /**
     * Rows are chosen only by the caller's selection and arguments, never by a number in the URI.
     * Only the bare-path codes and FEEDBACK have cases, so a URI such as event/3 reaches no case
     * and 0 is returned with no notification.
     */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Requested before the switch, so the database is obtained even when the URI matches
        // nothing.
        SQLiteDatabase database = cupboardSQLiteOpenHelper.getWritableDatabase();
        int deleted = 0;
        switch (uriMatcher.match(uri)) {
            case SMART_THINGS_DEVICES:
                // The int the chain returns becomes the count, and every case below follows the
                // same shape with a different entity class.
                deleted = e_2.a().k(database).e(SmartThingsDevice.class, selection, selectionArgs);
                break;
            case SMART_THINGS_SCHEDULE_CONFIGS:
                deleted = e_2.a().k(database).e(SmartThingsScheduleConfig.class, selection, selectionArgs);
                break;
            case SMART_THINGS_SCENES:
                deleted = e_2.a().k(database).e(SmartThingsScene.class, selection, selectionArgs);
                break;
            case FACILITY_GROUPS:
                deleted = e_2.a().k(database).e(FacilityGroup.class, selection, selectionArgs);
                break;
            case FACILITIES:
                deleted = e_2.a().k(database).e(Facility.class, selection, selectionArgs);
                break;
            case FACILITY_BOOKINGS:
                deleted = e_2.a().k(database).e(FacilityBooking.class, selection, selectionArgs);
                break;
            case FREQUENT_VISITORS:
                deleted = e_2.a().k(database).e(FrequentVisitor.class, selection, selectionArgs);
                break;
            case FEEDBACK:
                deleted = e_2.a().k(database).e(FeedBack.class, selection, selectionArgs);
                break;
            case DAY_OF_WEEK_FREQUENCIES:
                deleted = e_2.a().k(database).e(DayOfWeekFrequency.class, selection, selectionArgs);
                break;
            case EVENTS:
                deleted = e_2.a().k(database).e(Event.class, selection, selectionArgs);
                break;
            case INVITATIONS:
                deleted = e_2.a().k(database).e(Invitation.class, selection, selectionArgs);
                break;
            case NOTIFICATIONS:
                deleted = e_2.a().k(database).e(Notification.class, selection, selectionArgs);
                break;
            case SYSTEM_CONFIGURATIONS:
                deleted = e_2.a().k(database).e(SystemConfiguration.class, selection, selectionArgs);
                break;
        }

        // Notifies only when the count is positive, using the URI exactly as passed in; a
        // selection that matches nothing sends no change to observers.
        if (deleted > 0) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return deleted;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    /**
     * Unlike delete and query, both the bare and the numbered code of each entity lead to the same
     * insert, and any number in the URI is ignored. The returned URI is that entity's base URI
     * from KeppelAppProviderContract, then '/', then whatever the chained call returns; if it
     * returns 7 for a facility, the result is FACILITY_URI followed by /7.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        SQLiteDatabase database = cupboardSQLiteOpenHelper.getWritableDatabase();

        // Remains null for an unmatched URI, and that null both skips the notification below and
        // is what the caller receives.
        Uri resultUri = null;
        switch (uriMatcher.match(uri)) {
            case SMART_THINGS_DEVICES:
            case SMART_THINGS_DEVICE:
                resultUri = Uri.parse(KeppelAppProviderContract.SMART_THINGS_DEVICE_URI + "/" + e_2.a().k(database).g(SmartThingsDevice.class, values));
                break;

            case SMART_THINGS_SCHEDULE_CONFIGS:
            case SMART_THINGS_SCHEDULE_CONFIG:
                resultUri = Uri.parse(KeppelAppProviderContract.SMART_THINGS_SCHEDULE_CONFIG_URI + "/" + e_2.a().k(database).g(SmartThingsScheduleConfig.class, values));
                break;
            case SMART_THINGS_SCENE:
            case SMART_THINGS_SCENES:
                resultUri = Uri.parse(KeppelAppProviderContract.SMART_THINGS_SCENE_URI + "/" + e_2.a().k(database).g(SmartThingsScene.class, values));
                break;

            case FACILITY_GROUPS:
            case FACILITY_GROUP:
                resultUri = Uri.parse(KeppelAppProviderContract.FACILITY_GROUP_URI + "/" + e_2.a().k(database).g(FacilityGroup.class, values));
                break;

            case FACILITIES:
            case FACILITY:
                resultUri = Uri.parse(KeppelAppProviderContract.FACILITY_URI + "/" + e_2.a().k(database).g(Facility.class, values));
                break;

            case FACILITY_BOOKINGS:
            case FACILITY_BOOKING:
                resultUri = Uri.parse(KeppelAppProviderContract.FACILITY_BOOKING_URI + "/" + e_2.a().k(database).g(FacilityBooking.class, values));
                break;
            case FREQUENT_VISITORS:
            case FREQUENT_VISITOR:
                resultUri = Uri.parse(KeppelAppProviderContract.FREQUENT_VISITOR_URI + "/" + e_2.a().k(database).g(FrequentVisitor.class, values));
                break;
            // FEEDBACK has a single case because both feedback paths share this code.
            case FEEDBACK:
                resultUri = Uri.parse(KeppelAppProviderContract.FEEDBACK_URI + "/" + e_2.a().k(database).g(FeedBack.class, values));
                break;
            case DAY_OF_WEEK_FREQUENCIES:
            case DAY_OF_WEEK_FREQUENCY:
                resultUri = Uri.parse(KeppelAppProviderContract.DAY_OF_WEEK_FREQUENCY_URI + "/" + e_2.a().k(database).g(DayOfWeekFrequency.class, values));
                break;
            case EVENTS:
            case EVENT:
                resultUri = Uri.parse(KeppelAppProviderContract.EVENT_URI + "/" + e_2.a().k(database).g(Event.class, values));
                break;
            case INVITATIONS:
            case INVITATION:
                resultUri = Uri.parse(KeppelAppProviderContract.INVITATION_URI + "/" + e_2.a().k(database).g(Invitation.class, values));
                break;
            case NOTIFICATIONS:
            case NOTIFICATION:
                resultUri = Uri.parse(KeppelAppProviderContract.NOTIFICATION_URI + "/" + e_2.a().k(database).g(Notification.class, values));
                break;
            case SYSTEM_CONFIGURATIONS:
            case SYSTEM_CONFIGURATION:
                resultUri = Uri.parse(KeppelAppProviderContract.SYSTEM_CONFIG_URI + "/" + e_2.a().k(database).g(SystemConfiguration.class, values));
        }

        // Notifies the URI the caller inserted through rather than the newly built row URI, so
        // observers registered on the bare path, such as cursors from query, hear about the
        // insert.
        if (resultUri != null) {
            getContext().getContentResolver().notifyChange(uri, null);
        }

        return resultUri;
    }

    /**
     * Only constructs the helper and calls no database method; returning true tells the platform
     * the provider loaded, and later methods obtain the database through getWritableDatabase.
     */
    @Override
    public boolean onCreate() {
        cupboardSQLiteOpenHelper = new CupboardSQLiteOpenHelper(getContext());
        return true;
    }

    /**
     * Only the bare-path codes and FEEDBACK are handled, so a URI such as invitation/4 returns
     * null instead of one row. To read a single record, callers query the bare path with a
     * selection on COLUMN_ID and the id as its argument.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) {
        // The writable database is requested here as well, even though this method only reads.
        SQLiteDatabase database = cupboardSQLiteOpenHelper.getWritableDatabase();
        Cursor cursor = null;
        switch (uriMatcher.match(uri)) {
            case SMART_THINGS_DEVICES:
                // Projection, selection with its arguments, and sort order are handed unchanged
                // into the chain started from the entity class, and the chain's final result is
                // the cursor.
                cursor = e_2.a().k(database).h(SmartThingsDevice.class).d(projection).e(selection, selectionArgs).b(sortOrder).a();
                break;
            case SMART_THINGS_SCHEDULE_CONFIGS:
                cursor = e_2.a().k(database).h(SmartThingsScheduleConfig.class).d(projection).e(selection, selectionArgs).b(sortOrder).a();
                break;
            case SMART_THINGS_SCENES:
                cursor = e_2.a().k(database).h(SmartThingsScene.class).d(projection).e(selection, selectionArgs).b(sortOrder).a();
                break;
            case FACILITY_GROUPS:
                cursor = e_2.a().k(database).h(FacilityGroup.class).d(projection).e(selection, selectionArgs).b(sortOrder).a();
                break;
            case FACILITIES:
                cursor = e_2.a().k(database).h(Facility.class).d(projection).e(selection, selectionArgs).b(sortOrder).a();
                break;
            case FACILITY_BOOKINGS:
                cursor = e_2.a().k(database).h(FacilityBooking.class).d(projection).e(selection, selectionArgs).b(sortOrder).a();
                break;
            case FREQUENT_VISITORS:
                cursor = e_2.a().k(database).h(FrequentVisitor.class).d(projection).e(selection, selectionArgs).b(sortOrder).a();
                break;
            case FEEDBACK:
                cursor = e_2.a().k(database).h(FeedBack.class).d(projection).e(selection, selectionArgs).b(sortOrder).a();
                break;
            case DAY_OF_WEEK_FREQUENCIES:
                cursor = e_2.a().k(database).h(DayOfWeekFrequency.class).d(projection).e(selection, selectionArgs).b(sortOrder).a();
                break;
            case EVENTS:
                cursor = e_2.a().k(database).h(Event.class).d(projection).e(selection, selectionArgs).b(sortOrder).a();
                break;
            case INVITATIONS:
                cursor = e_2.a().k(database).h(Invitation.class).d(projection).e(selection, selectionArgs).b(sortOrder).a();
                break;
            case NOTIFICATIONS:
                cursor = e_2.a().k(database).h(Notification.class).d(projection).e(selection, selectionArgs).b(sortOrder).a();
                break;
            case SYSTEM_CONFIGURATIONS:
                cursor = e_2.a().k(database).h(SystemConfiguration.class).d(projection).e(selection, selectionArgs).b(sortOrder).a();
                break;
        }

        // Registering the requested URI lets the notifyChange calls in insert and delete on that
        // same URI reach this cursor's observers; a null cursor for an unmatched URI is returned
        // as is.
        if (cursor != null) {
            cursor.setNotificationUri(getContext().getContentResolver(), uri);
        }
        return cursor;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection,
                      String[] selectionArgs) {
        return 0;
    }

    /**
     * The operations in the list reach this provider's own insert, delete and update through
     * super.applyBatch, and the transaction is begun on a database from the same helper they use.
     */
    @Override
    public ContentProviderResult[] applyBatch(ArrayList<ContentProviderOperation> operations)
            throws OperationApplicationException {
        // One transaction for the whole batch, so a failing operation undoes the ones before it.
        SQLiteDatabase database = cupboardSQLiteOpenHelper.getWritableDatabase();
        // Begun before the try, so the finally block only ends a transaction that actually exists.
        database.beginTransaction();
        try {
            ContentProviderResult[] results = super.applyBatch(operations);
            // Reached only when super.applyBatch returns normally; an
            // OperationApplicationException or any other exception skips it, and endTransaction
            // then rolls back every operation in the batch.
            database.setTransactionSuccessful();
            return results;
        } finally {
            // Runs on both the normal and the exception path, committing when marked successful
            // and rolling back otherwise; the results array is handed back only after this
            // completes.
            database.endTransaction();
        }
    }
}
