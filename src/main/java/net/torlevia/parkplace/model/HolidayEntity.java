/*
 * Maps one holiday from JSON, holding its date, id, name and remark, each bound to a
 * SerializedName key and reached through plain accessors.
 */
package net.torlevia.parkplace.model;

import com.google.gson.annotations.SerializedName;

/**
 * Holiday entities object
 */

public class HolidayEntity {

    /**
     * Kept as the raw JSON string with no parsing here, so callers must parse the date text
     * themselves and handle null when the key is missing.
     */
    @SerializedName("holidayDate")
    private String mHolidayDate;
    @SerializedName("id")
    private Long mId;
    @SerializedName("name")
    private String mName;
    @SerializedName("remark")
    private String mRemark;

    public String getHolidayDate() {
        return mHolidayDate;
    }

    public Long getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    public String getRemark() {
        return mRemark;
    }

    public void setHolidayDate(String mHolidayDate) {
        this.mHolidayDate = mHolidayDate;
    }

    public void setId(Long mId) {
        this.mId = mId;
    }

    public void setName(String mName) {
        this.mName = mName;
    }

    public void setRemark(String mRemark) {
        this.mRemark = mRemark;
    }
}
