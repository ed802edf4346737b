/*
 * Box base with a version number, 1 by default.
 */
package media.boxes;

import media.core.Box;

public abstract class VersionedBox extends Box {

    public int boxVersion = 1;

    public VersionedBox(final String type) {
        super(type);
    }
}
