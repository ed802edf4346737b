/*
 * Mutable holder for the two tokens sent when logging out: a refresh token and a device token.
 */
package eu.garlatra.domain.requestBodies;

public final class LogoutRequestBody {
    private String DeviceToken;
    private String refreshToken;

    /**
     * Both parameters are Strings, so swapping the refresh token and the device token compiles
     * without error, and neither is checked for null.
     */
    public LogoutRequestBody(String refreshToken, String deviceToken) {
        this.refreshToken = refreshToken;
        this.DeviceToken = deviceToken;
    }

    public final String getDeviceToken() {
        return this.DeviceToken;
    }

    public final String getRefreshToken() {
        return this.refreshToken;
    }

    public final void setDeviceToken(String deviceToken) {
        this.DeviceToken = deviceToken;
    }

    public final void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }
}
