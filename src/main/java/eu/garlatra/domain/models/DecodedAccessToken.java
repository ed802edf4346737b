/*
 * Immutable holder for values read from an access token: client and OAuth client IDs, store and
 * digital IDs, a preferred username, and the nbf, exp, iss and aud values. The getter names keep
 * the field spellings, underscores and capitals included. Nothing here checks or compares the
 * values.
 */
package eu.garlatra.domain.models;

public final class DecodedAccessToken {
    private final String ClientID;
    private final String DigitalID;
    private final String OAuthClientID;
    private final String StoreID;
    private final String aud;
    /**
     * Boxed Long, so an absent value stays null; check for null before comparing it with a time.
     */
    private final Long exp;
    private final String iss;
    private final Long nbf;
    private final String preferred_username;

    /**
     * Takes nine arguments, seven of them Strings, in an order that differs from the field
     * declaration order; check each position when calling.
     */
    public DecodedAccessToken(String clientID, String oAuthClientID, String storeID, String digitalID, String preferred_username, Long nbf, Long exp, String iss, String aud) {
        ClientID = clientID;
        OAuthClientID = oAuthClientID;
        StoreID = storeID;
        DigitalID = digitalID;
        this.preferred_username = preferred_username;
        this.nbf = nbf;
        this.exp = exp;
        this.iss = iss;
        this.aud = aud;
    }

    public String getAud() {
        return this.aud;
    }

    public String getClientID() {
        return this.ClientID;
    }

    public String getDigitalID() {
        return this.DigitalID;
    }

    public Long getExp() {
        return this.exp;
    }

    public String getIss() {
        return this.iss;
    }

    public Long getNbf() {
        return this.nbf;
    }

    public String getOAuthClientID() {
        return this.OAuthClientID;
    }

    public String getPreferred_username() {
        return this.preferred_username;
    }

    public String getStoreID() {
        return this.StoreID;
    }

}
