package C5;

import java.util.HashMap;

/**
 * One event for a transport, built by OrderProductDaoImpl's builder role: the transport's name,
 * an optional code, the encoded payload, the event and uptime clocks, metadata and optional
 * product and pseudonymous ids and experiment ids.
 */
public final class h_2 {
    public final String transportName;
    public final Integer code;
    public final m_2 encodedPayload;
    public final long eventMillis;
    public final long uptimeMillis;
    public final HashMap autoMetadata;
    public final Integer productId;
    public final String pseudonymousId;
    public final byte[] experimentIdsClear;
    public final byte[] experimentIdsEncrypted;

    public h_2(String transportName, Integer code, m_2 encodedPayload, Long eventMillis, Long uptimeMillis,
            HashMap autoMetadata, Integer productId, String pseudonymousId, byte[] experimentIdsClear,
            byte[] experimentIdsEncrypted) {
        this.transportName = transportName;
        this.code = code;
        this.encodedPayload = encodedPayload;
        this.eventMillis = eventMillis;
        this.uptimeMillis = uptimeMillis;
        this.autoMetadata = autoMetadata;
        this.productId = productId;
        this.pseudonymousId = pseudonymousId;
        this.experimentIdsClear = experimentIdsClear;
        this.experimentIdsEncrypted = experimentIdsEncrypted;
    }
}
