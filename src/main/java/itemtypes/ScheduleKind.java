package itemtypes;

import logging.MessageTypeLogger;

/**
 * The schedule list's item kinds; Schedule reads INSTANCE before answering its constant type.
 */
public final class ScheduleKind {
    public static final MessageTypeLogger INSTANCE = new MessageTypeLogger(0);

    private ScheduleKind() {
    }
}
