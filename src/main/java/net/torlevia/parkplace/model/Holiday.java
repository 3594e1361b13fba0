/*
 * Wraps a Gson-mapped list of HolidayEntity records under the JSON key entities, along with the
 * search criteria under holidaySearchCriteria.
 */
package net.torlevia.parkplace.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Holiday object
 */

public class Holiday {
    /**
     * Null, not an empty list, when the JSON has no entities key.
     */
    @SerializedName("entities")
    private List<HolidayEntity> mEntities;
    /**
     * HolidaySearchCriteria declares no fields, so Gson builds an empty instance and drops every
     * key in that JSON object; a missing key leaves this null.
     */
    @SerializedName("holidaySearchCriteria")
    private HolidaySearchCriteria mHolidaySearchCriteria;

    public List<HolidayEntity> getEntities() {
        return mEntities;
    }

    public HolidaySearchCriteria getHolidaySearchCriteria() {
        return mHolidaySearchCriteria;
    }

    public void setEntities(List<HolidayEntity> mEntities) {
        this.mEntities = mEntities;
    }

    public void setHolidaySearchCriteria(HolidaySearchCriteria mHolidaySearchCriteria) {

        this.mHolidaySearchCriteria = mHolidaySearchCriteria;
    }
}
