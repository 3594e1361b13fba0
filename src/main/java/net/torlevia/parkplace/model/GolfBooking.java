/*
 * Holds one booking as a Serializable bean: a from/to pair of Long values, a status string, who
 * booked it, and Long values for approval and cancellation, each read and replaced through plain
 * accessors.
 */
package net.torlevia.parkplace.model;

import java.io.Serializable;

/**
 * GolfBooking model
 */
public class GolfBooking implements Serializable {

    /**
     * Every Long field is a wrapper, so an unset time is null. Nothing checks that from is not
     * after to, so callers comparing them must handle null and reversed ranges.
     */
    private Long from;
    private Long id;
    private String bookedBy;
    private Long approvedTime;
    private String status;
    private Long cancelledTime;
    private Long to;
    /**
     * Separate from id and not tied to it by any method.
     */
    private Long _id;

    public Long getApprovedTime() {
        return approvedTime;
    }

    public String getBookedBy() {
        return bookedBy;
    }

    public Long getCancelledTime() {
        return cancelledTime;
    }

    public Long getFrom() {
        return from;
    }

    public Long getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public Long getTo() {
        return to;
    }

    public Long get_id() {
        return _id;
    }

    public void setApprovedTime(Long approvedTime) {
        this.approvedTime = approvedTime;
    }

    public void setBookedBy(String bookedBy) {
        this.bookedBy = bookedBy;
    }

    public void setCancelledTime(Long cancelledTime) {
        this.cancelledTime = cancelledTime;
    }

    public void setFrom(Long from) {
        this.from = from;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTo(Long to) {
        this.to = to;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }
}
