/*
 * Serializable envelope for rack-booking calls. It pairs search criteria with either a list of
 * bookings or a single one, and any of the three may be null. Serializing the list depends on the
 * concrete List implementation that is set.
 */
package net.torlevia.parkplace.model;

import java.io.Serializable;
import java.util.List;

public class BicycleRackRequest implements Serializable {

    private BicycleRackBookingSearchCriteria bicycleRackBookingSearchCriteria;
    private List<BicycleRackBooking> entities;
    private BicycleRackBooking entity;

    public BicycleRackBookingSearchCriteria getBicycleRackBookingSearchCriteria() {
        return bicycleRackBookingSearchCriteria;
    }

    public List<BicycleRackBooking> getEntities() {
        return entities;
    }

    public BicycleRackBooking getEntity() {
        return entity;
    }

    public void setBicycleRackBookingSearchCriteria(BicycleRackBookingSearchCriteria bicycleRackBookingSearchCriteria) {
        this.bicycleRackBookingSearchCriteria = bicycleRackBookingSearchCriteria;
    }

    public void setEntities(List<BicycleRackBooking> entities) {
        this.entities = entities;
    }

    public void setEntity(BicycleRackBooking entity) {
        this.entity = entity;
    }
}
