/*
 * Maps an intercom setup from JSON: a code, an id, an enabled flag, and the vendor host and port
 * as strings. Each field is bound by SerializedName and read or replaced through plain accessors.
 */
package net.torlevia.parkplace.model;

import com.google.gson.annotations.SerializedName;

/**
 * Intercom info object
 */

public class IntercomInfo {

    @SerializedName("commCode")
    private String commCode;

    /**
     * A primitive int, so a missing id deserializes as 0 and cannot be told apart from a real id
     * of 0.
     */
    @SerializedName("id")
    private int id;

    /**
     * The field is bound to the JSON key isEnabled while its accessors are named isEnabled and
     * setEnabled; a missing key gives false.
     */
    @SerializedName("isEnabled")
    private boolean isEnabled;

    @SerializedName("vendor")
    private String vendor;

    @SerializedName("vendorHost")
    private String vendorHost;

    /**
     * Stored as text, so a caller needing a number must parse it, for example with
     * Integer.parseInt, which throws NumberFormatException for non-digit text or a null value.
     */
    @SerializedName("vendorPort")
    private String vendorPort;

    public String getCommCode() {
        return commCode;
    }

    public int getId() {
        return id;
    }

    public String getVendor() {
        return vendor;
    }

    public String getVendorHost() {
        return vendorHost;
    }

    public String getVendorPort() {
        return vendorPort;
    }

    public boolean isEnabled() {
        return isEnabled;
    }

    public void setCommCode(String commCode) {
        this.commCode = commCode;
    }

    public void setEnabled(boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setVendor(String vendor) {
        this.vendor = vendor;
    }

    public void setVendorHost(String vendorHost) {
        this.vendorHost = vendorHost;
    }

    public void setVendorPort(String vendorPort) {
        this.vendorPort = vendorPort;
    }
}
