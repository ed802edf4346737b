package itemtypes;

import app.compat.PlatformCompat;

/**
 * The bundle list's item types; the items read INSTANCE before answering their constant type.
 */
public final class ItemTypes {
    public static final PlatformCompat INSTANCE = PlatformCompat.instance;

    private ItemTypes() {
    }
}
