/*
 * Data model for a condo, mapped from JSON by Gson. The @SerializedName keys drop the m prefix the
 * fields carry, and the accessors drop it too, so renaming a field does not change the JSON key.
 */
package net.torlevia.parkplace.model;

import com.google.gson.annotations.SerializedName;

public class Condo {

    /**
     * The annotation value, not the field name, decides the JSON key Gson reads and writes.
     */
    @SerializedName("code")
    private String mCode;

    @SerializedName("createdBy")
    private String mCreatedBy;

    /**
     * The dates, id and version are Long wrappers, so they stay null when the key is missing.
     */
    @SerializedName("createdDate")
    private Long mCreatedDate;

    @SerializedName("id")
    private Long mId;

    @SerializedName("name")
    private String mName;

    @SerializedName("updatedBy")
    private String mUpdatedBy;

    @SerializedName("updatedDate")
    private Long mUpdatedDate;

    @SerializedName("version")
    private Long mVersion;

    public String getCode() {
        return mCode;
    }

    public void setCode(String code) {
        mCode = code;
    }

    public String getCreatedBy() {
        return mCreatedBy;
    }

    public void setCreatedBy(String createdBy) {
        mCreatedBy = createdBy;
    }

    public Long getCreatedDate() {
        return mCreatedDate;
    }

    public void setCreatedDate(Long createdDate) {
        mCreatedDate = createdDate;
    }

    public Long getId() {
        return mId;
    }

    public void setId(Long id) {
        mId = id;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getUpdatedBy() {
        return mUpdatedBy;
    }

    public void setUpdatedBy(String updatedBy) {
        mUpdatedBy = updatedBy;
    }

    public Long getUpdatedDate() {
        return mUpdatedDate;
    }

    public void setUpdatedDate(Long updatedDate) {
        mUpdatedDate = updatedDate;
    }

    public Long getVersion() {
        return mVersion;
    }

    public void setVersion(Long version) {
        mVersion = version;
    }

}
