/*
 * Serializable booking record whose fields are all wrapper types, so each can be null; unboxing
 * any Long getter into a primitive long throws NullPointerException when the value is absent. The
 * fields are declared after the accessors.
 */
package net.torlevia.parkplace.model;

import java.io.Serializable;

public class Booking implements Serializable{

    public Long getApprovedTime() {
        return approvedTime;
    }

    public void setApprovedTime(Long approvedTime) {
        this.approvedTime = approvedTime;
    }

    public String getBookedBy() {
        return bookedBy;
    }

    public void setBookedBy(String bookedBy) {
        this.bookedBy = bookedBy;
    }

    public Long getCancelledTime() {
        return cancelledTime;
    }

    public void setCancelledTime(Long cancelledTime) {
        this.cancelledTime = cancelledTime;
    }

    public Long getFrom() {
        return from;
    }

    public void setFrom(Long from) {
        this.from = from;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Long getTo() {
        return to;
    }

    public void setTo(Long to) {
        this.to = to;
    }

    /**
     * _id is a separate field from id, and the two are read and written independently.
     */
    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    /**
     * Times are Long values, and status is a plain string, not a BookingStatus.
     */
    private Long approvedTime;
    private String status;
    private String bookedBy;
    private Long cancelledTime;
    private Long from;
    private Long id;
    private Long to;
    private Long _id;
}
