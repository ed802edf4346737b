package app.files;

import java.io.File;

/**
 * The walk's level for a start that is a plain file: returns it once.
 */
public final class FileLeaf extends WalkState {
    private boolean visited;

    public FileLeaf(File root) {
        super(root);
    }

    @Override
    public File next() {
        if (visited) {
            return null;
        }
        visited = true;
        return root;
    }
}
