package app.files;

import java.io.File;

/**
 * The walk's level for a directory.
 */
public abstract class DirectoryNode extends WalkState {
    protected DirectoryNode(File root) {
        super(root);
    }
}
