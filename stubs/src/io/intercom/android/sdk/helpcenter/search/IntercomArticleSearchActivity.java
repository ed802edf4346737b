// Stand-in for the Intercom Android SDK (io.intercom.android.sdk), which is not served in a usable form:
// only the members the app calls, doing nothing (no network, no UI).
package io.intercom.android.sdk.helpcenter.search;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import io.intercom.android.sdk.databinding.IntercomActivityArticleSearchBinding;

public class IntercomArticleSearchActivity extends Activity {
    /** Obfuscated internal editor-action handler of the SDK: consumes nothing. */
    public static boolean h(IntercomActivityArticleSearchBinding binding, TextView view, int actionId, KeyEvent event) {
        return false;
    }

    /** Obfuscated internal click handler of the SDK. */
    public static void i(IntercomArticleSearchActivity activity, View view) {
    }

    /** Obfuscated internal click handler of the SDK. */
    public static void j(IntercomActivityArticleSearchBinding binding, View view) {
    }
}
