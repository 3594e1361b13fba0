package net.torlevia.parkplace.model;

import android.net.Uri;

public final class KeppelAppProviderContract {

    /**
     * The authority used both for these URIs and in every addURI call of the provider, so it must
     * change in both places together.
     */
    public static final String PROVIDER_NAME = "com.jalletia.parkplace.provider";

    public static final Uri SMART_THINGS_DEVICE_URI = Uri.parse("content://" + PROVIDER_NAME + "/smartThingsDevice");
    public static final Uri SMART_THINGS_SCHEDULE_CONFIG_URI = Uri.parse("content://" + PROVIDER_NAME + "/smartThingsScheduleConfig");
    public static final Uri SMART_THINGS_SCENE_URI = Uri.parse("content://" + PROVIDER_NAME + "/smartThingsScene");

    public static final Uri FACILITY_GROUP_URI = Uri.parse("content://" + PROVIDER_NAME + "/facilityGroup");
    public static final Uri FACILITY_URI = Uri.parse("content://" + PROVIDER_NAME + "/facility");
    public static final Uri FEEDBACK_URI = Uri.parse("content://" + PROVIDER_NAME + "/feedback");

    public static final Uri FACILITY_BOOKING_URI = Uri.parse("content://" + PROVIDER_NAME + "/facilityBooking");
    public static final Uri FREQUENT_VISITOR_URI = Uri.parse("content://" + PROVIDER_NAME + "/frequentVisitor");
    public static final Uri DAY_OF_WEEK_FREQUENCY_URI = Uri.parse("content://" + PROVIDER_NAME + "/dayOfWeekFrequency");

    public static final Uri EVENT_URI = Uri.parse("content://" + PROVIDER_NAME + "/event");
    public static final Uri INVITATION_URI = Uri.parse("content://" + PROVIDER_NAME + "/invitation");

    public static final Uri NOTIFICATION_URI = Uri.parse("content://" + PROVIDER_NAME + "/notification");

    /**
     * The constant name differs from its path segment, systemConfiguration, which is the string
     * the matcher registers.
     */
    public static final Uri SYSTEM_CONFIG_URI = Uri.parse("content://" + PROVIDER_NAME + "/systemConfiguration");

    private static final Uri HUB_URI = Uri.parse("content://" + PROVIDER_NAME + "/hubs");


    /**
     * Column-name strings for building selections and projections; several differ from their
     * constant names, for example COLUMN_JSON is extra, COLUMN_FROM is fromTime and COLUMN_BOOK_BY
     * is bookedBy, and only the string value ends up in a selection.
     */
    public static final String COLUMN_ID = "id";
    public static final String COLUMN_DEVICE_TYPE = "deviceType";
    public static final String COLUMN_NAME = "name";
    public static final String COLUMN_FACILITY_GRP_ID = "facilityGroupId";
    public static final String COLUMN_ACTIVE = "active";
    public static final String COLUMN_STATUS = "status";
    public static final String COLUMN_USER_ID = "userId";
    public static final String COLUMN_FROM = "fromTime";
    public static final String COLUMN_SCHEDULE_CONFIG_GRP_ID = "scheduleConfigGroupId";
    public static final String COLUMN_BOOK_BY = "bookedBy";
    public static final String COLUMN_JSON = "extra";
    public static final String COLUMN_ACKNOWLEDGE = "acknowledge";
}
