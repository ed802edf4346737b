// Stand-in for io.sentry.clientreport.ClientReportKey of the Sentry SDK, which is not in the build (the app carries a shrunk copy of Sentry).
package io.sentry.clientreport;

import java.util.Objects;

public final class ClientReportKey {
    private final String reason;
    private final String category;

    public ClientReportKey(String reason, String category) {
        this.reason = reason;
        this.category = category;
    }

    public String getReason() {
        return reason;
    }

    public String getCategory() {
        return category;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ClientReportKey)) return false;
        ClientReportKey that = (ClientReportKey) o;
        return Objects.equals(reason, that.reason) && Objects.equals(category, that.category);
    }

    @Override
    public int hashCode() {
        return Objects.hash(reason, category);
    }
}
