/*
 * Serializable set of filters and sort settings for looking up rack bookings, with a getter and
 * setter for each field and no checks on the values.
 */
package net.torlevia.parkplace.model;

import java.io.Serializable;

public class BicycleRackBookingSearchCriteria implements Serializable {

    /**
     * Rack id, number and vendor id are strings here, while BicycleRack.id is a long, so a value
     * taken from a rack must be converted.
     */
    private String bicycleRackId;
    private String bicycleRackNo;
    private String bicycleRackVendorId;
    private String bookedBy;
    /**
     * The date bounds and id are primitive longs, so they read as 0 when unset instead of null,
     * unlike the String filters.
     */
    private long bookingDateEnd;
    private long bookingDateStart;
    private long id;
    private String rackStatus;
    /**
     * sortOrder is an int defaulting to 0; nothing here limits which values are allowed.
     */
    private int sortOrder;
    /**
     * sortProperty is a free string and is not checked against any field name.
     */
    private String sortProperty;
    private String status;
    private String tenantUserId;

    public String getBicycleRackId() {
        return bicycleRackId;
    }

    public String getBicycleRackNo() {
        return bicycleRackNo;
    }

    public String getBicycleRackVendorId() {
        return bicycleRackVendorId;
    }

    public String getBookedBy() {
        return bookedBy;
    }

    public long getBookingDateEnd() {
        return bookingDateEnd;
    }

    public long getBookingDateStart() {
        return bookingDateStart;
    }

    public long getId() {
        return id;
    }

    public String getRackStatus() {
        return rackStatus;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public String getSortProperty() {
        return sortProperty;
    }

    public String getStatus() {
        return status;
    }

    public String getTenantUserId() {
        return tenantUserId;
    }

    public void setBicycleRackId(String bicycleRackId) {
        this.bicycleRackId = bicycleRackId;
    }

    public void setBicycleRackNo(String bicycleRackNo) {
        this.bicycleRackNo = bicycleRackNo;
    }

    public void setBicycleRackVendorId(String bicycleRackVendorId) {
        this.bicycleRackVendorId = bicycleRackVendorId;
    }

    public void setBookedBy(String bookedBy) {
        this.bookedBy = bookedBy;
    }

    public void setBookingDateEnd(long bookingDateEnd) {
        this.bookingDateEnd = bookingDateEnd;
    }

    public void setBookingDateStart(long bookingDateStart) {
        this.bookingDateStart = bookingDateStart;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setRackStatus(String rackStatus) {
        this.rackStatus = rackStatus;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setSortProperty(String sortProperty) {
        this.sortProperty = sortProperty;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTenantUserId(String tenantUserId) {
        this.tenantUserId = tenantUserId;
    }
}
