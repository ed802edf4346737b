package app.files;

import java.io.File;
import java.util.ArrayDeque;
import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;

import iteration.AbstractIterator;

/*
 * stackful DFS walker
 */
public final class FileTreeIterator extends AbstractIterator {

    /*
     * The Walk options set
     */
    public final FileTreeWalk walkOptions;
    /*
     * The stack of walk states
     */
    public final ArrayDeque stack;

    /**
     * A start that is neither a directory nor a file, for example a missing path, gives an empty
     * iterator.
     */
    public FileTreeIterator(final FileTreeWalk walkOptions) {
        this.walkOptions = walkOptions;

        stack = new ArrayDeque();
        final File file = (File) walkOptions.start;

        // Is Directory?
        if (((File) walkOptions.start).isDirectory()) {
            stack.push(createNode(file));

            // Is File?
        } else if (file.isFile()) {
            stack.push(new FileLeaf(file));
        } else {
            // Nothing to walk: state 2 marks the iterator as done
            this.state = 2;
        }
    }

    @Override
    public void computeNext() {
        final File rootFile = this.step();
        if (Objects.nonNull(rootFile)) {
            // state 1 marks a ready value
            this.nextValue = rootFile;
            this.state = 1;
        } else {
            this.state = 2;
        }
    }

    public DirectoryNode createNode(final File start) {
        final DirectoryNode node;
        // Ordinal 0 walks top-down and 1 walks bottom-up; any other ordinal throws.
        final int ordinal = ((WalkDirection) walkOptions.direction).ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) throw new NoWhenBranchMatchedException();

            node = new BottomUpFileWalker(FileTreeIterator.this, start);
        } else {
            node = new TopDownFileWalker(FileTreeIterator.this, start);
        }

        return node;
    }

    /**
     * Depth-first loop: exhausted states are popped, and null is returned only once the stack is
     * empty.
     */
    private File step() {
        File file;
        while (true) {
            final ArrayDeque stack = this.stack;
            final WalkState topOfStack = (WalkState) stack.peek();
            if (topOfStack == null) {
                file = null;
                break;
            }
            file = topOfStack.next();
            if (file == null) {
                stack.pop();
                continue;
            }
            // The state's own root and plain files are returned as they are
            if (file.equals(topOfStack.root) || !file.isDirectory()) {
                break;
            }
            // At this depth the directory is returned instead of descended into.
            if (stack.size() >= Integer.MAX_VALUE) {
                break;
            }
            // Push a sub root to recurse into sub-directory
            stack.push(createNode(file));
        }

        return file;
    }
}
