/*
 * Implements MutableSet by forwarding every operation to one CopyOnWriteArraySet, so reads need no
 * locking while each write copies the backing array.
 */
package app.concurrent

import java.util.concurrent.CopyOnWriteArraySet

class ConcurrentSet<E> : MutableSet<E> {

    /**
     * Exposed as a public field, so Java callers can reach the backing set directly; changes made
     * there show up through this wrapper too.
     */
    @JvmField
    val delegate = CopyOnWriteArraySet<E>()
    override val size: Int
        get() = delegate.size

    override fun add(element: E): Boolean {
        return delegate.add(element)
    }

    override fun addAll(elements: Collection<E>): Boolean {
        return delegate.addAll(elements)
    }

    override fun clear() {
        delegate.clear()
    }

    /**
     * Iterates over a snapshot taken at this call, so later writes are not seen and removal
     * through the iterator is unsupported.
     */
    override fun iterator(): MutableIterator<E> {
        return delegate.iterator()
    }

    override fun remove(element: E): Boolean {
        return delegate.remove(element)
    }

    override fun removeAll(elements: Collection<E>): Boolean {
        return delegate.removeAll(elements)
    }

    override fun retainAll(elements: Collection<E>): Boolean {
        return delegate.retainAll(elements)
    }

    override fun contains(element: E): Boolean {
        return delegate.contains(element)
    }

    override fun containsAll(elements: Collection<E>): Boolean {
        return delegate.containsAll(elements)
    }

    override fun isEmpty(): Boolean {
        return delegate.isEmpty()
    }
}
