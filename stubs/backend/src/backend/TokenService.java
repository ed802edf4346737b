// Stand-in for the app's backend: issues, checks, refreshes and revokes the picker's tokens.
package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Access tokens are HS256-signed JWTs carrying the claims the app's DecodedAccessToken reads
 * (ClientID, OAuthClientID, StoreID, DigitalID, preferred_username, nbf, exp, iss, aud) plus a jti.
 * The server keeps every issued token, so it can expire or revoke one before its exp claim says so.
 * Refresh tokens are opaque random strings, valid until they expire or are revoked. All methods are synchronized.
 */
public final class TokenService {
    public static final String ISSUER = "https://127.0.0.1/identity";
    public static final String AUDIENCE = "picker-api";

    /** What a token stands for once it has been checked. */
    public static final class Grant {
        public final int userId;
        public final String username;
        public final String jti;
        public final long expiresAt;
        private boolean revoked;

        Grant(int userId, String username, String jti, long expiresAt) {
            this.userId = userId;
            this.username = username;
            this.jti = jti;
            this.expiresAt = expiresAt;
        }
    }

    /** A freshly issued pair, as the token endpoint returns it. */
    public static final class Issued {
        public final String accessToken;
        public final String refreshToken;
        public final long expiresIn;

        Issued(String accessToken, String refreshToken, long expiresIn) {
            this.accessToken = accessToken;
            this.refreshToken = refreshToken;
            this.expiresIn = expiresIn;
        }
    }

    private static final class RefreshEntry {
        final int userId;
        final String username;
        final String clientId;
        long expiresAt;
        final Set<String> accessJtis = new HashSet<>();

        RefreshEntry(int userId, String username, String clientId, long expiresAt) {
            this.userId = userId;
            this.username = username;
            this.clientId = clientId;
            this.expiresAt = expiresAt;
        }
    }

    private final SecureRandom random = new SecureRandom();
    private final byte[] key = new byte[32];
    private final Map<String, Grant> access = new HashMap<>();
    private final Map<String, RefreshEntry> refresh = new HashMap<>();
    private long accessLifetime;
    private long refreshLifetime;

    public TokenService(long accessLifetimeSeconds, long refreshLifetimeSeconds) {
        random.nextBytes(key);
        this.accessLifetime = accessLifetimeSeconds;
        this.refreshLifetime = refreshLifetimeSeconds;
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** Issues a new access and refresh token for a user who has just proved who they are. */
    public synchronized Issued issue(int userId, String username, String clientId, int storeId) {
        String refreshToken = randomHex(32);
        RefreshEntry entry = new RefreshEntry(userId, username, clientId, now() + refreshLifetime);
        refresh.put(refreshToken, entry);
        String accessToken = newAccessToken(entry, storeId);
        return new Issued(accessToken, refreshToken, accessLifetime);
    }

    /**
     * Trades a refresh token for a new access token; the refresh token stays valid until it expires or is revoked
     * (reuse), so that two parts of the app refreshing at once both succeed.
     * Returns null when the token is unknown, expired, revoked or belongs to another client.
     */
    public synchronized Issued refresh(String refreshToken, String clientId, int storeId) {
        if (refreshToken == null) return null;
        RefreshEntry entry = refresh.get(refreshToken);
        if (entry == null || entry.expiresAt <= now() || !entry.clientId.equals(clientId)) return null;
        return new Issued(newAccessToken(entry, storeId), refreshToken, accessLifetime);
    }

    private String newAccessToken(RefreshEntry entry, int storeId) {
        long nbf = now();
        long exp = nbf + accessLifetime;
        String jti = randomHex(16);
        JsonObject claims = new JsonObject();
        claims.addProperty("ClientID", String.valueOf(entry.userId));
        claims.addProperty("OAuthClientID", entry.clientId);
        claims.addProperty("StoreID", String.valueOf(storeId));
        claims.addProperty("DigitalID", "picker-" + entry.userId);
        claims.addProperty("preferred_username", entry.username);
        claims.addProperty("nbf", nbf);
        claims.addProperty("exp", exp);
        claims.addProperty("iss", ISSUER);
        claims.addProperty("aud", AUDIENCE);
        claims.addProperty("jti", jti);
        access.put(jti, new Grant(entry.userId, entry.username, jti, exp));
        entry.accessJtis.add(jti);
        return sign(claims);
    }

    /** A signed JWT with the given claims, also used for the Twilio tokens. */
    public synchronized String sign(JsonObject claims) {
        String header = b64("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8));
        String body = b64(claims.toString().getBytes(StandardCharsets.UTF_8));
        return header + "." + body + "." + b64(hmac(header + "." + body));
    }

    /** The claims of a token signed here (a Twilio token) that has not expired; null when it fails. */
    public synchronized JsonObject signedClaims(String token) {
        String[] parts = token == null ? new String[0] : token.split("\\.");
        if (parts.length != 3) return null;
        try {
            if (!MessageDigest.isEqual(hmac(parts[0] + "." + parts[1]), Base64.getUrlDecoder().decode(parts[2]))) return null;
            JsonObject claims = JsonParser.parseString(
                    new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)).getAsJsonObject();
            return claims.get("exp").getAsLong() > now() ? claims : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Checks a bearer token: signature, known jti, not revoked, not expired. Null when it fails. */
    public synchronized Grant check(String token) {
        if (token == null) return null;
        String[] parts = token.split("\\.");
        if (parts.length != 3) return null;
        byte[] expected = hmac(parts[0] + "." + parts[1]);
        byte[] given;
        try {
            given = Base64.getUrlDecoder().decode(parts[2]);
        } catch (IllegalArgumentException e) {
            return null;
        }
        if (!MessageDigest.isEqual(expected, given)) return null;
        String jti;
        try {
            JsonObject claims = JsonParser.parseString(
                    new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)).getAsJsonObject();
            jti = claims.get("jti").getAsString();
        } catch (RuntimeException e) {
            return null;
        }
        Grant grant = access.get(jti);
        if (grant == null || grant.revoked || grant.expiresAt <= now()) return null;
        return grant;
    }

    /** Signs out one session: the refresh token and every access token issued from it. */
    public synchronized boolean revokeRefreshToken(String refreshToken) {
        RefreshEntry entry = refreshToken == null ? null : refresh.remove(refreshToken);
        if (entry == null) return false;
        for (String jti : entry.accessJtis) {
            Grant g = access.get(jti);
            if (g != null) g.revoked = true;
        }
        return true;
    }

    /** Revokes every token of one user (password reset, account deletion). */
    public synchronized void revokeAll(int userId) {
        for (Iterator<RefreshEntry> it = refresh.values().iterator(); it.hasNext(); ) {
            if (it.next().userId == userId) it.remove();
        }
        for (Grant g : access.values()) {
            if (g.userId == userId) g.revoked = true;
        }
    }

    /** Revokes the session an access token belongs to (sign-out sent with only a bearer token). */
    public synchronized void revokeSessionOf(String jti) {
        for (Iterator<RefreshEntry> it = refresh.values().iterator(); it.hasNext(); ) {
            RefreshEntry e = it.next();
            if (e.accessJtis.contains(jti)) {
                for (String j : e.accessJtis) {
                    Grant g = access.get(j);
                    if (g != null) g.revoked = true;
                }
                it.remove();
            }
        }
    }

    /** For tests: every access token issued so far is expired from now on (refresh tokens still work). */
    public synchronized void expireAccessTokens() {
        long past = now() - 1;
        for (Map.Entry<String, Grant> e : access.entrySet()) {
            Grant g = e.getValue();
            if (g.expiresAt > past) {
                Grant expired = new Grant(g.userId, g.username, g.jti, past);
                expired.revoked = g.revoked;
                e.setValue(expired);
            }
        }
    }

    /** For tests: every refresh token issued so far is expired from now on. */
    public synchronized void expireRefreshTokens() {
        long past = now() - 1;
        for (RefreshEntry e : refresh.values()) e.expiresAt = past;
    }

    /** For tests: how many sessions (refresh tokens) are live. */
    public synchronized int liveSessions() {
        int n = 0;
        for (RefreshEntry e : refresh.values()) if (e.expiresAt > now()) n++;
        return n;
    }

    public synchronized void clear() {
        access.clear();
        refresh.clear();
    }

    public String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    /** A numeric code of the given length, for password resets. */
    public String randomDigits(int length) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) sb.append(random.nextInt(10));
        return sb.toString();
    }

    private byte[] hmac(String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            return mac.doFinal(data.getBytes(StandardCharsets.US_ASCII));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String b64(byte[] data) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(data);
    }
}
