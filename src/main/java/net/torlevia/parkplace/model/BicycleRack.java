/*
 * Serializable description of one rack, with booking totals and vendor identifiers. It has a
 * getter and setter for each field and no validation, so a BicycleRackBooking that holds it can be
 * serialized with it.
 */
package net.torlevia.parkplace.model;

import java.io.Serializable;

public class BicycleRack implements Serializable {

    /**
     * The long and double fields default to 0 when unset, while the String fields stay null.
     */
    private long createdDate;
    private long id;
    private String name;
    /**
     * rackNo and vendorRackId are strings, kept separate from the numeric id.
     */
    private String rackNo;
    private String status;
    /**
     * Both totals are doubles, so fractional values are kept as they come.
     */
    private double totalHourBooked;
    private double totalUserBooked;
    private String vendor;
    private String vendorRackId;

    public long getCreatedDate() {
        return createdDate;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getRackNo() {
        return rackNo;
    }

    public String getStatus() {
        return status;
    }

    public double getTotalHourBooked() {
        return totalHourBooked;
    }

    public double getTotalUserBooked() {
        return totalUserBooked;
    }

    public String getVendor() {
        return vendor;
    }

    public String getVendorRackId() {
        return vendorRackId;
    }

    public void setCreatedDate(long createdDate) {
        this.createdDate = createdDate;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRackNo(String rackNo) {
        this.rackNo = rackNo;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTotalHourBooked(double totalHourBooked) {
        this.totalHourBooked = totalHourBooked;
    }

    public void setTotalUserBooked(double totalUserBooked) {
        this.totalUserBooked = totalUserBooked;
    }

    public void setVendor(String vendor) {
        this.vendor = vendor;
    }

    public void setVendorRackId(String vendorRackId) {
        this.vendorRackId = vendorRackId;
    }

}
