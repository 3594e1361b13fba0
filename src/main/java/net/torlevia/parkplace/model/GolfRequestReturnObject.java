/*
 * Holds the same fields and accessors as FrequentVisitor: name, phone and country code, start
 * time, a schedule held as both a DayOfWeekFrequency list and JSON text, unit id, visiting
 * pattern, vehicle, a suspension flag and the two ids id and _id. Neither type extends the other,
 * so turning one into the other means copying each field by hand. Every setter stores its value
 * unchecked.
 */
package net.torlevia.parkplace.model;

import java.io.Serializable;
import java.util.List;

import oa.c_2;

/**
 * GolfRequestReturnObject model
 */
public class GolfRequestReturnObject implements Serializable {


    private String firstName;
    private String lastName;
    private String mobileNumber;
    private String countryCode;
    private Long startDate;
    /**
     * Written out by Java serialization with the object, so the list's runtime class and each
     * element must be serializable, or writeObject throws NotSerializableException.
     */
    @c_2
    private List<DayOfWeekFrequency> frequencies;
    /**
     * Holds the schedule as text beside the list. No setter parses or regenerates one from the
     * other, so a caller that changes one must update the other itself.
     */
    private String frequenciesJson;
    private Long condoUnitId;
    private String visitingPattern;
    private Long id;
    private String vehicleNo;
    /**
     * A primitive that defaults to false, whereas the Long fields default to null.
     */
    private boolean suspended;
    /**
     * Independent of id; each is read and written only through its own accessor pair.
     */
    private Long _id;

    public Long getCondoUnitId() {
        return condoUnitId;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getFirstName() {
        return firstName;
    }

    public List<DayOfWeekFrequency> getFrequencies() {
        return frequencies;
    }

    public String getFrequenciesJson() {
        return frequenciesJson;
    }

    public Long getId() {
        return id;
    }

    public String getLastName() {
        return lastName;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public Long getStartDate() {
        return startDate;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public String getVisitingPattern() {
        return visitingPattern;
    }

    public void setCondoUnitId(Long condoUnitId) {
        this.condoUnitId = condoUnitId;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setFrequencies(List<DayOfWeekFrequency> frequencies) {
        this.frequencies = frequencies;
    }

    public void setFrequenciesJson(String frequenciesJson) {
        this.frequenciesJson = frequenciesJson;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setStartDate(Long startDate) {
        this.startDate = startDate;
    }

    public boolean isSuspended() {
        return suspended;
    }

    public void setSuspended(boolean suspended) {
        this.suspended = suspended;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    public void setVisitingPattern(String visitingPattern) {
        this.visitingPattern = visitingPattern;
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

}
