/*
 * One date string with its list of TimeEntity slots; both are set once and the getters return them
 * unchanged.
 */
package eu.garlatra.data.entities;

import java.util.List;

public final class ScheduleEntity {
    private final String Date;
    private final List<TimeEntity> Times;

    public ScheduleEntity(String date, List<TimeEntity> times) {
        this.Date = date;
        this.Times = times;
    }

    public String getDate() {
        return this.Date;
    }

    public List<TimeEntity> getTimes() {
        return this.Times;
    }
}
