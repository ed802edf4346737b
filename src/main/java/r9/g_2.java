package r9;

/** The lifecycle of one activity-retained component; a new one is made for each retained component. */
public final class g_2 {
}
