/*
 * Data model for one credit transaction mapped by Gson. Amounts arrive as strings and must be
 * parsed before any arithmetic. Each field's JSON key is fixed by its annotation, so renaming a
 * field keeps the key the same.
 */
package net.torlevia.parkplace.model;

import com.google.gson.annotations.SerializedName;

public class CreditBalance {

    /**
     * Both amount fields are strings, so a format that fails to parse fails only where it is
     * converted, not here.
     */
    @SerializedName("asOfDateTransactionAmount")
    private String asOfDateTransactionAmount;

    /**
     * bookingEndDate is a string, unlike createdDate, which is a long.
     */
    @SerializedName("bookingEndDate")
    private String bookingEndDate;

    @SerializedName("bookingNo")
    private String bookingNo;

    /**
     * createdDate and id are primitive longs, so a missing key leaves 0 instead of null.
     */
    @SerializedName("createdDate")
    private long createdDate;

    @SerializedName("depositBookingType")
    private String depositBookingType;

    @SerializedName("description")
    private String description;

    @SerializedName("id")
    private long id;

    /**
     * The JSON key keeps the is prefix, while the accessors are isReleasable and setReleasable; a
     * missing key leaves it false.
     */
    @SerializedName("isReleasable")
    private boolean isReleasable;

    @SerializedName("remark")
    private String remark;

    @SerializedName("transactionAmount")
    private String transactionAmount;

    @SerializedName("transactionType")
    private String transactionType;

    public String getAsOfDateTransactionAmount() {
        return asOfDateTransactionAmount;
    }

    public String getBookingEndDate() {
        return bookingEndDate;
    }

    public String getBookingNo() {
        return bookingNo;
    }

    public long getCreatedDate() {
        return createdDate;
    }

    public String getDepositBookingType() {
        return depositBookingType;
    }

    public String getDescription() {
        return description;
    }

    public long getId() {
        return id;
    }

    public String getRemark() {
        return remark;
    }

    public String getTransactionAmount() {
        return transactionAmount;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public boolean isReleasable() {
        return isReleasable;
    }

    public void setAsOfDateTransactionAmount(String asOfDateTransactionAmount) {
        this.asOfDateTransactionAmount = asOfDateTransactionAmount;
    }

    public void setBookingEndDate(String bookingEndDate) {
        this.bookingEndDate = bookingEndDate;
    }

    public void setBookingNo(String bookingNo) {
        this.bookingNo = bookingNo;
    }

    public void setCreatedDate(long createdDate) {
        this.createdDate = createdDate;
    }

    public void setDepositBookingType(String depositBookingType) {
        this.depositBookingType = depositBookingType;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setReleasable(boolean releasable) {
        isReleasable = releasable;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setTransactionAmount(String transactionAmount) {
        this.transactionAmount = transactionAmount;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }
}
