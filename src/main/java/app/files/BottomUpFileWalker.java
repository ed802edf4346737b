package app.files;

import java.io.File;

/**
 * A directory's level in a bottom-up walk: the directory's entries first, then the directory. An
 * unreadable directory gives only itself.
 */
public final class BottomUpFileWalker extends DirectoryNode {
    public final FileTreeIterator owner;
    private boolean rootVisited;
    private File[] fileList;
    private int fileIndex;

    public BottomUpFileWalker(FileTreeIterator owner, File root) {
        super(root);
        this.owner = owner;
    }

    @Override
    public File next() {
        if (fileList == null) {
            fileList = root.listFiles();
            if (fileList == null) {
                fileList = new File[0];
            }
        }
        if (fileIndex < fileList.length) {
            return fileList[fileIndex++];
        }
        if (!rootVisited) {
            rootVisited = true;
            return root;
        }
        return null;
    }
}
