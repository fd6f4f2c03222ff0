/*
 * Walks a trie as a two-way list iterator, keeping path as the chain of nodes from the root in
 * path[0] down to the leaf in path[size - 1] that holds the element at index. Each lower level is
 * the child picked by SessionHelpers.extractBits of an index, at shifts stepping down by 5, and
 * leaf slots use the low five bits. next and previous move index by one and then refill, through
 * alignPath, only the levels whose segment rolled over.
 */
package app.collections2

import app.util.SessionHelpers
import java.util.NoSuchElementException

class TrieListIterator(root: Array<Any?>, index: Int, end: Int, var size: Int) : TrieIteratorBase(index, end) {
    var path: Array<Any?> = arrayOfNulls(size)
    var atRootEnd = false

    init {
        atRootEnd = index == end
        path[0] = root
        // At end no leaf exists for index, so the path is built for index - 1 and atRootEnd lets
        // previous read that leaf without realigning.
        fillPath(index - if (atRootEnd) 1 else 0, 1)
    }

    val currentElement: Any?
        get() {
            val i = index and 0x1f
            return (path[size - 1] as Array<Any?>)[i]
        }

    fun fillPath(ensureIdx: Int, fromLevel: Int) {
        var bitShift = 5 * (size - fromLevel)
        for (i in fromLevel until size) {
            path[i] = (path[i - 1] as Array<Any?>)[SessionHelpers.extractBits(ensureIdx, bitShift)]
            bitShift -= 5
        }
    }

    // Skips the low index segments equal to toLevel and refills the path below them.
    fun alignPath(toLevel: Int) {
        var shift = 0
        while (SessionHelpers.extractBits(index, shift) == toLevel) shift += 5
        if (shift > 0) {
            val pathPos = size - 1 - shift / 5
            fillPath(index, pathPos + 1)
        }
    }

    override fun next(): Any? {
        if (!hasNext())
            throw NoSuchElementException()
        val result = currentElement
        index += 1
        if (index == end) {
            atRootEnd = true
            return result
        }
        alignPath(0)
        return result
    }

    override fun previous(): Any? {
        if (!hasPrevious())
            throw NoSuchElementException()
        index -= 1
        if (atRootEnd) {
            atRootEnd = false
            return currentElement
        }
        alignPath(0x1F)
        return currentElement
    }
}
