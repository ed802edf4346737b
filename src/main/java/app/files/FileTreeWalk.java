/*
 * Holds a start file and a direction so that each for-each loop gets a fresh FileTreeIterator.
 * Both fields are typed Object, so readers must cast them.
 */
package app.files;

import java.io.File;
import java.util.Iterator;

/**
 * The files under start, start included, in the given direction.
 */
public final class FileTreeWalk implements Iterable<File> {
    public final Object start;
    public final Object direction;

    public FileTreeWalk(File start, WalkDirection direction) {
        this.start = start;
        this.direction = direction;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Iterator<File> iterator() {
        return (Iterator<File>) new FileTreeIterator(this);
    }
}
