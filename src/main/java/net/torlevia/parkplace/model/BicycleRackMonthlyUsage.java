/*
 * Serializable holder of a single booking total in seconds, which defaults to 0 when unset.
 */
package net.torlevia.parkplace.model;

import java.io.Serializable;

public class BicycleRackMonthlyUsage implements Serializable {

    private long totalBookingSecond;

    public long getTotalBookingSecond() {
        return totalBookingSecond;
    }

    public void setTotalBookingSecond(long totalBookingSecond) {
        this.totalBookingSecond = totalBookingSecond;
    }
}
