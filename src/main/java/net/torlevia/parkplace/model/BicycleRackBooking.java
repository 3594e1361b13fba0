/*
 * Serializable booking record of a rack, holding a nested BicycleRack, a nested BicycleClientDto,
 * contact details, who booked, cancelled or released it, and monthly usage in seconds. Both nested
 * types are Serializable as well, so the whole booking serializes as one object graph. Each
 * accessor only reads or writes its field.
 */
package net.torlevia.parkplace.model;

import java.io.Serializable;

public class BicycleRackBooking implements Serializable {
    private BicycleRack bicycleRack;
    private String bookedBy;
    /**
     * Holds a BicycleClientDto under this field name; the accessors keep the same name.
     */
    private BicycleClientDto buzzvoxClientDto;
    private String cancelledBy;
    private String contactEmail;
    private String contactNo;
    private String contactPerson;
    /**
     * Both monthly counts are primitive seconds and default to 0 when unset.
     */
    private long currentBookingThisMonthTotalSecond;
    private long currentMonthTotalBookingSecond;
    /**
     * from is a nullable Long while to is a String, so comparing the two needs a conversion, and
     * unboxing from when it is null throws NullPointerException.
     */
    private Long from;
    private long id;
    /**
     * The field keeps the is prefix, and the accessors are isLockRelease and setLockRelease; it
     * defaults to false.
     */
    private boolean isLockRelease;
    private String releasedBy;
    /**
     * Status is a free string, so BookingStatus.valueOf on it throws if the text matches no
     * constant.
     */
    private String status;
    private String tenantName;
    private String to;
    private String vendorBookingId;

    public BicycleRack getBicycleRack() {
        return bicycleRack;
    }

    public String getBookedBy() {
        return bookedBy;
    }

    public BicycleClientDto getBuzzvoxClientDto() {
        return buzzvoxClientDto;
    }

    public String getCancelledBy() {
        return cancelledBy;
    }

    public String getContactEmail() {
        return contactEmail;
    }

    public String getContactNo() {
        return contactNo;
    }

    public String getContactPerson() {
        return contactPerson;
    }

    public long getCurrentBookingThisMonthTotalSecond() {
        return currentBookingThisMonthTotalSecond;
    }

    public long getCurrentMonthTotalBookingSecond() {
        return currentMonthTotalBookingSecond;
    }

    public Long getFrom() {
        return from;
    }

    public long getId() {
        return id;
    }

    public String getReleasedBy() {
        return releasedBy;
    }

    public String getStatus() {
        return status;
    }

    public String getTenantName() {
        return tenantName;
    }

    public String getTo() {
        return to;
    }

    public String getVendorBookingId() {
        return vendorBookingId;
    }

    public boolean isLockRelease() {
        return isLockRelease;
    }

    public void setBicycleRack(BicycleRack bicycleRack) {
        this.bicycleRack = bicycleRack;
    }

    public void setBookedBy(String bookedBy) {
        this.bookedBy = bookedBy;
    }

    public void setBuzzvoxClientDto(BicycleClientDto buzzvoxClientDto) {
        this.buzzvoxClientDto = buzzvoxClientDto;
    }

    public void setCancelledBy(String cancelledBy) {
        this.cancelledBy = cancelledBy;
    }

    public void setContactEmail(String contactEmail) {
        this.contactEmail = contactEmail;
    }

    public void setContactNo(String contactNo) {
        this.contactNo = contactNo;
    }

    public void setContactPerson(String contactPerson) {
        this.contactPerson = contactPerson;
    }

    public void setCurrentBookingThisMonthTotalSecond(long currentBookingThisMonthTotalSecond) {
        this.currentBookingThisMonthTotalSecond = currentBookingThisMonthTotalSecond;
    }

    public void setCurrentMonthTotalBookingSecond(long currentMonthTotalBookingSecond) {
        this.currentMonthTotalBookingSecond = currentMonthTotalBookingSecond;
    }

    public void setFrom(Long from) {
        this.from = from;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLockRelease(boolean lockRelease) {
        isLockRelease = lockRelease;
    }

    public void setReleasedBy(String releasedBy) {
        this.releasedBy = releasedBy;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTenantName(String tenantName) {
        this.tenantName = tenantName;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public void setVendorBookingId(String vendorBookingId) {
        this.vendorBookingId = vendorBookingId;
    }
}
