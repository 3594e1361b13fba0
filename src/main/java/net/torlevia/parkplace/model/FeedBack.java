/*
 * Holds one feedback record that Gson maps from JSON. Each m-prefixed field is bound to the JSON
 * key named in its SerializedName annotation. Plain getters and setters read and replace the
 * fields with no checks, copying or derived values. Nested objects arrive as Condo,
 * FaultReportRemark and ResidentAccount instances, while the fields typed Object keep whatever
 * shape Gson builds for them. Only createdBy and createdDate carry Expose, and isRemarkAble has no
 * annotation, so which fields are read and written depends on how the Gson instance is configured.
 */
package net.torlevia.parkplace.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Feedback object
 */

public class FeedBack {


    /**
     * Typed Object, so Gson fills it with the shape the JSON value has: a string stays a String, a
     * number becomes a Double and a nested object becomes a map. A caller that casts it to Long,
     * for example, fails at runtime with ClassCastException.
     */
    @SerializedName("assignedDate")
    private Object mAssignedDate;
    @SerializedName("assignee")
    private Object mAssignee;
    @SerializedName("assigneeId")
    private Object mAssigneeId;
    @SerializedName("blockNo")
    private String mBlockNo;
    @SerializedName("closedFilePath")
    private String mClosedFilePath;
    @SerializedName("closedFileType")
    private String mClosedFileType;
    @SerializedName("closedThumbnailPath")
    private Object mClosedThumbnailPath;
    @SerializedName("condo")
    private Condo mCondo;
    @SerializedName("condoUnit")
    private Object mCondoUnit;
    /**
     * Like the other Object fields, an id written as 42 in the JSON arrives as the Double 42.0
     * rather than a Long, so callers must convert it before comparing it with Long ids.
     */
    @SerializedName("condoUnitId")
    private Object mCondoUnitId;
    @SerializedName("contactNumber")
    private String mContactNumber;
    @SerializedName("description")
    private String mDescription;
    /**
     * Deserialized as a FaultReportRemark instance, but its getter hands it out typed as Object.
     */
    @SerializedName("faultReportRemark")
    private FaultReportRemark mFaultReportRemark;
    @SerializedName("filePath")
    private String mFilePath;
    @SerializedName("fileType")
    private String mFileType;
    /**
     * A wrapper Long, so an absent or null id in the JSON leaves it null rather than zero, and
     * unboxing it without a check throws NullPointerException.
     */
    @SerializedName("id")
    private Long mId;
    @SerializedName("location")
    private String mLocation;
    @SerializedName("remarks")
    private String mRemarks;
    @SerializedName("residentAccount")
    private ResidentAccount mResidentAccount;
    @SerializedName("serialNo")
    private String mSerialNo;
    @SerializedName("status")
    private String mStatus;
    @SerializedName("statusDesc")
    private String mStatusDesc;
    @SerializedName("subject")
    private String mSubject;
    @SerializedName("submittedBy")
    private String mSubmittedBy;
    @SerializedName("thumbnailPath")
    private String mThumbnailPath;
    @SerializedName("unitNo")
    private String mUnitNo;
    @SerializedName("updatedBy")
    private String mUpdatedBy;
    /**
     * Null when the JSON lacks updatedDate, unlike createdDate below, which falls back to 0
     * because it is a primitive.
     */
    @SerializedName("updatedDate")
    private Long mUpdatedDate;
    @SerializedName("user")
    private Object mUser;
    @SerializedName("userId")
    private String mUserId;
    @SerializedName("version")
    private Long mVersion;

    /**
     * Expose only has an effect when the Gson instance is built with
     * excludeFieldsWithoutExposeAnnotation. In that case createdBy and createdDate are the only
     * fields of this class that are read or written, and every m-prefixed field keeps its default.
     */
    @Expose
    @SerializedName("createdBy")
    private String createdBy;
    /**
     * A primitive long with package access, so a JSON record lacking createdDate leaves it at 0.
     */
    @Expose
    @SerializedName("createdDate")
    long createdDate;
    /**
     * Has no SerializedName or Expose annotation. Default Gson reads and writes it under the key
     * isRemarkAble, while a Gson limited to Expose fields skips it, leaving it false.
     */
    private boolean isRemarkAble;

    public Object getAssignedDate() {
        return mAssignedDate;
    }

    public Object getAssignee() {
        return mAssignee;
    }

    public Object getAssigneeId() {
        return mAssigneeId;
    }

    public String getBlockNo() {
        return mBlockNo;
    }

    public String getClosedFilePath() {
        return mClosedFilePath;
    }

    public String getClosedFileType() {
        return mClosedFileType;
    }

    public Object getClosedThumbnailPath() {
        return mClosedThumbnailPath;
    }

    public Condo getCondo() {
        return mCondo;
    }

    public Object getCondoUnit() {
        return mCondoUnit;
    }

    public Object getCondoUnitId() {
        return mCondoUnitId;
    }

    public String getContactNumber() {
        return mContactNumber;
    }

    public String getDescription() {
        return mDescription;
    }

    /**
     * Returns the FaultReportRemark field typed as Object, so callers must cast it back to
     * FaultReportRemark to reach its members, even though setFaultReportRemark takes the concrete
     * type.
     */
    public Object getFaultReportRemark() {
        return mFaultReportRemark;
    }

    public String getFilePath() {
        return mFilePath;
    }

    public String getFileType() {
        return mFileType;
    }

    public Long getId() {
        return mId;
    }

    public String getLocation() {
        return mLocation;
    }

    public String getRemarks() {
        return mRemarks;
    }

    public ResidentAccount getResidentAccount() {
        return mResidentAccount;
    }

    public String getSerialNo() {
        return mSerialNo;
    }

    public String getStatus() {
        return mStatus;
    }

    public String getStatusDesc() {
        return mStatusDesc;
    }

    public String getSubject() {
        return mSubject;
    }

    public String getSubmittedBy() {
        return mSubmittedBy;
    }

    public String getThumbnailPath() {
        return mThumbnailPath;
    }

    public String getUnitNo() {
        return mUnitNo;
    }

    public String getUpdatedBy() {
        return mUpdatedBy;
    }

    public Long getUpdatedDate() {
        return mUpdatedDate;
    }

    public Object getUser() {
        return mUser;
    }

    public String getUserId() {
        return mUserId;
    }

    public Long getVersion() {
        return mVersion;
    }

    public void setAssignedDate(Object mAssignedDate) {
        this.mAssignedDate = mAssignedDate;
    }

    public void setAssignee(Object mAssignee) {
        this.mAssignee = mAssignee;
    }

    public void setAssigneeId(Object mAssigneeId) {
        this.mAssigneeId = mAssigneeId;
    }

    public void setBlockNo(String mBlockNo) {
        this.mBlockNo = mBlockNo;
    }

    public void setClosedFilePath(String mClosedFilePath) {
        this.mClosedFilePath = mClosedFilePath;
    }

    public void setClosedFileType(String mClosedFileType) {
        this.mClosedFileType = mClosedFileType;
    }

    public void setClosedThumbnailPath(Object mClosedThumbnailPath) {
        this.mClosedThumbnailPath = mClosedThumbnailPath;
    }

    public void setCondo(Condo mCondo) {
        this.mCondo = mCondo;
    }

    public void setCondoUnit(Object mCondoUnit) {
        this.mCondoUnit = mCondoUnit;
    }

    public void setCondoUnitId(Object mCondoUnitId) {
        this.mCondoUnitId = mCondoUnitId;
    }

    public void setContactNumber(String mContactNumber) {
        this.mContactNumber = mContactNumber;
    }

    public void setDescription(String mDescription) {
        this.mDescription = mDescription;
    }

    public void setFaultReportRemark(FaultReportRemark mFaultReportRemark) {
        this.mFaultReportRemark = mFaultReportRemark;
    }

    public void setFilePath(String mFilePath) {
        this.mFilePath = mFilePath;
    }

    public void setFileType(String mFileType) {
        this.mFileType = mFileType;
    }

    public void setId(Long mId) {
        this.mId = mId;
    }

    public void setLocation(String mLocation) {
        this.mLocation = mLocation;
    }

    public void setRemarks(String mRemarks) {
        this.mRemarks = mRemarks;
    }

    public void setResidentAccount(ResidentAccount mResidentAccount) {
        this.mResidentAccount = mResidentAccount;
    }

    public void setSerialNo(String mSerialNo) {
        this.mSerialNo = mSerialNo;
    }

    public void setStatus(String mStatus) {
        this.mStatus = mStatus;
    }

    public void setStatusDesc(String mStatusDesc) {
        this.mStatusDesc = mStatusDesc;
    }

    public void setSubject(String mSubject) {
        this.mSubject = mSubject;
    }

    public void setSubmittedBy(String mSubmittedBy) {
        this.mSubmittedBy = mSubmittedBy;
    }

    public void setThumbnailPath(String mThumbnailPath) {
        this.mThumbnailPath = mThumbnailPath;
    }

    public void setUnitNo(String mUnitNo) {
        this.mUnitNo = mUnitNo;
    }

    public void setUpdatedBy(String mUpdatedBy) {
        this.mUpdatedBy = mUpdatedBy;
    }

    public void setUpdatedDate(Long mUpdatedDate) {
        this.mUpdatedDate = mUpdatedDate;
    }

    public void setUser(Object mUser) {
        this.mUser = mUser;
    }

    public void setUserId(String mUserId) {
        this.mUserId = mUserId;
    }

    public void setVersion(Long mVersion) {
        this.mVersion = mVersion;
    }

    /**
     * createdBy has a getter but no setter, so outside this class it is filled only by Gson's
     * reflective deserialization.
     */
    public String getCreatedBy() {
        return createdBy;
    }

    public long getCreatedDate() {
        return createdDate;
    }

    public boolean getRemarkAble() {
        return isRemarkAble;
    }

    public void setCreatedDate(long createdDate) {
        this.createdDate = createdDate;
    }

    public void setRemarkAble(boolean isRemarkAble) {
        this.isRemarkAble = isRemarkAble;
    }
}
