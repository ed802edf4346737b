package p9;

/** Entry-point marker implemented by the singleton component. */
public interface a_2 {
}
