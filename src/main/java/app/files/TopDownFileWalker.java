package app.files;

import java.io.File;

/**
 * A directory's level in a top-down walk: the directory first, then its entries. An unreadable
 * directory gives only itself.
 */
public final class TopDownFileWalker extends DirectoryNode {
    public final FileTreeIterator owner;
    private boolean rootVisited;
    private File[] fileList;
    private int fileIndex;

    public TopDownFileWalker(FileTreeIterator owner, File root) {
        super(root);
        this.owner = owner;
    }

    @Override
    public File next() {
        if (!rootVisited) {
            rootVisited = true;
            return root;
        }
        if (fileList == null) {
            fileList = root.listFiles();
            if (fileList == null) {
                return null;
            }
        }
        if (fileIndex < fileList.length) {
            return fileList[fileIndex++];
        }
        return null;
    }
}
