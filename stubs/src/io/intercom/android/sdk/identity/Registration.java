// Stand-in for the Intercom Android SDK (io.intercom.android.sdk), which is not served in a usable form:
// only the members the app calls, keeping what it is given.
package io.intercom.android.sdk.identity;

public class Registration {
    private String userId;

    public static Registration create() {
        return new Registration();
    }

    public Registration withUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public String getUserId() {
        return userId;
    }
}
