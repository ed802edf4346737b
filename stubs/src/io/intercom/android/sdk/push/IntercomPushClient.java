// Stand-in for the Intercom Android SDK (io.intercom.android.sdk), which is not served in a usable form:
// only the members the app calls. No push reaches Intercom here: it keeps the device token and the pushes handed to it.
package io.intercom.android.sdk.push;

import android.app.Application;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class IntercomPushClient {
    /** The device's push token, as last handed over. */
    public static String token;
    /** The data of each push handed over, oldest first. */
    public static final List<Map<String, String>> pushes = new ArrayList<>();

    public void handlePush(Application application, Map<String, String> data) {
        pushes.add(data);
    }

    public void sendTokenToIntercom(Application application, String token) {
        IntercomPushClient.token = token;
    }
}
