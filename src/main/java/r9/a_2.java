package r9;

/** View-model factory entry-point marker implemented by a generated component. */
public interface a_2 {
}
