package s9;

/** Entry-point marker implemented by a generated component; the managers cast to the component type itself. */
public interface g_2 {
}
