package net.torlevia.parkplace.model;

import java.io.Serializable;

/**
 * Serializable wrapper that carries one BicycleRackMonthlyUsage under the name entity, which may
 * be null.
 */
public class BicycleRackMonthlyUsageDto implements Serializable {

    private BicycleRackMonthlyUsage entity;

    public BicycleRackMonthlyUsage getEntity() {
        return entity;
    }

    public void setEntity(BicycleRackMonthlyUsage entity) {
        this.entity = entity;
    }
}
