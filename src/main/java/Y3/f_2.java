package Y3;

/** Precondition checks (shrunk name). */
public final class f_2 {
    private f_2() {
    }

    /** Throws IllegalStateException with message unless expression holds. */
    public static void m(boolean expression, String message) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }

    /** Starts a URL from url; query parameters are added to j, and c() gives the whole URL. */
    public static UrlBuilder h(String url) {
        return new UrlBuilder(url);
    }

    public static final class UrlBuilder {
        private final String base;
        public final Parameters j = new Parameters();

        UrlBuilder(String base) {
            this.base = base;
        }

        /** The URL with the parameters appended as an encoded query. */
        public String c() {
            if (j.values.isEmpty()) {
                return base;
            }
            StringBuilder out = new StringBuilder(base).append(base.contains("?") ? '&' : '?');
            for (int i = 0; i < j.values.size(); i++) {
                if (i > 0) {
                    out.append('&');
                }
                String[] pair = j.values.get(i);
                out.append(android.net.Uri.encode(pair[0]))
                        .append('=')
                        .append(android.net.Uri.encode(pair[1]));
            }
            return out.toString();
        }
    }

    public static final class Parameters {
        final java.util.List<String[]> values = new java.util.ArrayList<>();

        /** Appends name=value. */
        public void s(String name, String value) {
            values.add(new String[] {name, value});
        }
    }
}
