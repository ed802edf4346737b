package eu.garlatra.domain.models;

import itemtypes.ScheduleKind;

import logging.MessageTypeLogger;

import java.util.List;

/**
 * One date with its time slots. getItemType() returns 0, unlike the bundle items' 1 and 4.
 */
public final class Schedule {
    private final String date;
    private final List<Time> times;

    public Schedule(String date, List<Time> times) {
        this.date = date;
        this.times = times;
    }

    public String getDate() {
        return this.date;
    }

    public int getItemType() {
        // reads ScheduleKind so it is initialised; the type value itself is a constant
        MessageTypeLogger temp = ScheduleKind.INSTANCE;
        return 0;
    }

    public List<Time> getTimes() {
        return this.times;
    }

}
