/*
 * Opens the app's SQLite database at version 2 and hands table creation and upgrade to the object
 * set up in the static block. The static block runs once when the class loads, so the entity
 * classes are registered before any onCreate or onUpgrade call.
 */
package net.torlevia.parkplace.model;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import na.c_2;
import na.e_2;

public class CupboardSQLiteOpenHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "TccApp.db";
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on the next open of an existing
     * database.
     */
    private static final int DATABASE_VERSION = 2;

    // Configure the ORM and register the persisted entity classes
    static {
        e_2.b(new c_2().b().a());
        e_2.a().g(SmartThingsDevice.class);
        e_2.a().g(SmartThingsScheduleConfig.class);
        e_2.a().g(SmartThingsScene.class);
        e_2.a().g(FacilityGroup.class);
        e_2.a().g(Facility.class);
        e_2.a().g(FacilityBooking.class);
        e_2.a().g(FrequentVisitor.class);
        e_2.a().g(Event.class);
        e_2.a().g(Notification.class);
        e_2.a().g(SystemConfiguration.class);
    }

    public CupboardSQLiteOpenHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the database file does not exist yet.
        e_2.a().k(db).d();
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // oldVersion and newVersion are not used, so the same call runs on every upgrade path.
        e_2.a().k(db).m();
    }
}
