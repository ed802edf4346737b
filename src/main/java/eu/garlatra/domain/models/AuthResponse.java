/*
 * Immutable pair of a Tokens object and a message string; both are set once in the constructor and
 * returned as given.
 */
package eu.garlatra.domain.models;

public final class AuthResponse {
    private final String message;
    private final Tokens tokens;



    public AuthResponse(Tokens tokens, String message) {
        this.tokens = tokens;
        this.message = message;
    }

    public String getMessage() {
        return this.message;
    }

    public Tokens getTokens() {
        return this.tokens;
    }
}
