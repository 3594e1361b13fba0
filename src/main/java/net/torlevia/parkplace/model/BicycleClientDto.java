/*
 * Serializable holder of eight lock and booking fields, nested in BicycleRackBooking, with a
 * getter and setter per field and no logic of its own.
 */
package net.torlevia.parkplace.model;

import java.io.Serializable;

public class BicycleClientDto implements Serializable {

    /**
     * Primitive longs read as 0 when never set, so a zero id can't be told apart from a missing
     * one.
     */
    private long accountId;
    private String authSecret;
    private String bicycleLockId;
    private long bookingId;
    /**
     * Both status fields are plain strings, so any value is stored unchecked and is not tied to
     * the BookingStatus enum.
     */
    private String bookingStatus;
    private String mac;
    private String message;
    private String releaseStatus;

    public long getAccountId() {
        return accountId;
    }

    public String getAuthSecret() {
        return authSecret;
    }

    public String getBicycleLockId() {
        return bicycleLockId;
    }

    public long getBookingId() {
        return bookingId;
    }

    public String getBookingStatus() {
        return bookingStatus;
    }

    public String getMac() {
        return mac;
    }

    public String getMessage() {
        return message;
    }

    public String getReleaseStatus() {
        return releaseStatus;
    }

    public void setAccountId(long accountId) {
        this.accountId = accountId;
    }

    public void setAuthSecret(String authSecret) {
        this.authSecret = authSecret;
    }

    public void setBicycleLockId(String bicycleLockId) {
        this.bicycleLockId = bicycleLockId;
    }

    public void setBookingId(long bookingId) {
        this.bookingId = bookingId;
    }

    public void setBookingStatus(String bookingStatus) {
        this.bookingStatus = bookingStatus;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setReleaseStatus(String releaseStatus) {
        this.releaseStatus = releaseStatus;
    }
    
}
