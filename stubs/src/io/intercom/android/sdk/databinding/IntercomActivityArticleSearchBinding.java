// Stand-in for the Intercom Android SDK (io.intercom.android.sdk), which is not served in a usable form:
// only the members the app calls, doing nothing (no network, no UI).
package io.intercom.android.sdk.databinding;

public class IntercomActivityArticleSearchBinding {
}
