/*
 * Immutable timeline entry with a title, a time string and a boxed Integer location that may be
 * null. The constructor order is title, time, location.
 */
package eu.garlatra.domain.models;

public final class TimeLine {
    private final Integer location;
    private final String time;
    private final String title;

    public TimeLine(String title, String time, Integer location) {
        this.title = title;
        this.time = time;
        this.location = location;
    }

    public Integer getLocation() {
        return this.location;
    }

    public String getTime() {
        return this.time;
    }

    public String getTitle() {
        return this.title;
    }

}
