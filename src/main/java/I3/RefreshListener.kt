/*
 * Names SwipeRefreshLayout's pull-to-refresh listener interface for code in package I3.
 */
package I3

typealias RefreshListener = androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
