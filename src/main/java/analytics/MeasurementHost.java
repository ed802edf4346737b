package analytics;

import java.util.EnumSet;

/** What the trigger registrar needs from the measurement service: its flags and the app's identity. */
public final class MeasurementHost {
    public final Config config;
    private final Identity identity;

    public MeasurementHost(Config config, Identity identity) {
        this.config = config;
        this.identity = identity;
    }

    public Identity identity() {
        return identity;
    }

    /** The flags switched on. */
    public static final class Config {
        private final EnumSet<Flags> enabled;

        public Config(EnumSet<Flags> enabled) {
            this.enabled = enabled;
        }

        /** Whether flag is on; appId selects per-app flags and may be null. */
        public boolean isEnabled(String appId, Flags flag) {
            return enabled.contains(flag);
        }
    }

    /** The app being measured. */
    public static final class Identity {
        private final String appId;

        public Identity(String appId) {
            this.appId = appId;
        }

        public String appId() {
            return appId;
        }
    }
}
