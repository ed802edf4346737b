/*
 * Immutable holder of an access token, a refresh token and a message. The constructor takes the
 * refresh token before the access token, and all three arguments are Strings, so the compiler
 * cannot catch swapped arguments.
 */
package eu.garlatra.data.entities;

public final class TokensEntity {
    private final String access_token;
    private final String message;
    private final String refresh_token;

    public TokensEntity(String refresh_token, String access_token, String message) {
        this.refresh_token = refresh_token;
        this.access_token = access_token;
        this.message = message;
    }

    public String getAccess_token() {
        return this.access_token;
    }

    public String getMessage() {
        return this.message;
    }

    public String getRefresh_token() {
        return this.refresh_token;
    }
}
