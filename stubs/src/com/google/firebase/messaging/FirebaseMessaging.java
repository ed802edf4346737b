// Stand-in for com.google.firebase.messaging.FirebaseMessaging: the app calls getInstance(), getToken() and the task's addOnCompleteListener by shrunk names c(), e(), j(); no push server is reachable here.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    /** The token store (shrunk name k); nothing is stored without a push service. */
    public static Object k;

    /** blockingGetToken(): without a push service there is no token. */
    public String a() throws IOException {
        throw new IOException("SERVICE_NOT_AVAILABLE");
    }

    /** getInstance() */
    public static FirebaseMessaging c() {
        return INSTANCE;
    }

    /** getToken() */
    public TokenTask e() {
        return new TokenTask();
    }

    /** The pending token request. */
    public static final class TokenTask {
        /** addOnCompleteListener(listener): without a push service the token request fails at once. */
        public void j(OnCompleteListener<String> listener) {
            listener.onComplete(Tasks.forException(new IOException("SERVICE_NOT_AVAILABLE")));
        }
    }
}
