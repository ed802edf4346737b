/*
 * Pairs a message with a list of ShopperWorkTimesEntity items named schedules. It has the same
 * shape as ScheduleBodyEntity, holds a different element type, and stores the list as given.
 */
package eu.garlatra.data.entities;

import java.util.List;

public final class ShopperWorkTimesBody {
    private final String message;
    private final List<ShopperWorkTimesEntity> schedules;

    public ShopperWorkTimesBody(String message, List<ShopperWorkTimesEntity> schedules) {
        this.message = message;
        this.schedules = schedules;
    }

    public String getMessage() {
        return this.message;
    }

    public List<ShopperWorkTimesEntity> getSchedules() {
        return this.schedules;
    }
}
