package u9;

/** Marker implemented by every generated DI component. */
public interface a_2 {
}
