package app.ui2;

/**
 * The fragment component as the injected fragments' base sees it: casting to it checks that the
 * component was built for a fragment.
 */
public interface FragmentEntryPoint {
}
