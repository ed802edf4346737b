// Stand-in for the Intercom Android SDK (io.intercom.android.sdk), which is not served in a usable form:
// only the members the app calls, doing nothing (no network, no UI).
package io.intercom.android.sdk.blocks;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

public class VideoFile {
    /** Obfuscated internal click handler of the SDK. */
    public static void a(ImageView thumbnail, WebView webView, String url, View view) {
    }
}
