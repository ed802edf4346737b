/*
 * Pairs a message with a list of ScheduleEntity items; the list passed in is stored and returned
 * as given, without a copy.
 */
package eu.garlatra.data.entities;

import java.util.List;

public final class ScheduleBodyEntity {
    private final String message;
    private final List<ScheduleEntity> schedules;

    public ScheduleBodyEntity(String message, List<ScheduleEntity> schedules) {
        this.message = message;
        this.schedules = schedules;
    }

    public String getMessage() {
        return this.message;
    }

    public List<ScheduleEntity> getSchedules() {
        return this.schedules;
    }
}
