/*
 * Walks a source one element at a time, and kind decides how hasNext, next and remove treat it.
 * The only state is position, which moves after each read. The unsigned array kinds return each
 * element as its unsigned type, so a byte of -1 comes out as 255u. The ring-buffer kind counts
 * position down instead of up. Only view groups support remove.
 */
package app.view.walk

import android.view.ViewGroup

/**
 * Iterator whose source is picked by [kind]: the children of a view group (0),
 * a byte, int, long or short array read as unsigned values (1 to 4), a list (5),
 * an object array (6) or a ring buffer (7).
 */
internal class ChildIterator constructor(
    private val source: Any,
    private val kind: Int,
) : MutableIterator<Any?> {
    /**
     * For kinds 0 to 6 this is the index of the next element; for the ring buffer it is the number
     * of elements still to read.
     */
    private var position: Int = 0

    override fun hasNext(): Boolean = when (kind) {
        0 -> position < (source as ViewGroup).childCount
        1 -> position <
            (source as ByteArray).size
        2 -> position < (source as IntArray).size
        3 -> position <
            (source as LongArray).size
        4 -> position < (source as ShortArray).size
        5 -> position < (source as im.e_2<*>).b()
        6 -> position <
            (source as Array<*>).size
        else -> position > 0
    }

    override fun next(): Any? = when (kind) {
        // getChildAt returns null past the last child, and that null is turned into
        // IndexOutOfBoundsException here.
        0 -> (source as ViewGroup).getChildAt(position++) ?: throw IndexOutOfBoundsException()
        1 -> {
            if (position >= (source as ByteArray).size) throw NoSuchElementException(position.toString())
            source[position++].toUByte()
        }
        2 -> {
            if (position >= (source as IntArray).size) throw NoSuchElementException(position.toString())
            source[position++].toUInt()
        }
        3 -> {
            if (position >= (source as LongArray).size) throw NoSuchElementException(position.toString())
            source[position++].toULong()
        }
        4 -> {
            if (position >= (source as ShortArray).size) throw NoSuchElementException(position.toString())
            source[position++].toUShort()
        }
        5 -> {
            if (!hasNext()) throw NoSuchElementException()
            (source as im.e_2<*>).get(position++)
        }
        6 -> try {
            (source as Array<*>)[position++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Undoes the increment, so a failed read leaves position unchanged.
            position--
            throw NoSuchElementException(e.message)
        }
        // position counts down from the buffer size, so elements come out from index 0 upwards
        else -> (source as RingBuffer).elements[(source.size - position--)]
    }

    override fun remove(): Unit = when (kind) {
        // Removes the child returned last and steps position back, so the next call does not skip
        // the child that moved into its slot.
        0 -> (source as ViewGroup).removeViewAt(--position)
        else -> throw UnsupportedOperationException("Operation is not supported for read-only collection")
    }

    constructor(array: Array<Any?>) : this(source = array, kind = 6)

    constructor(ring: RingBuffer) : this(
        source = ring,
        kind = 7,
    ) {
        // Starting at size makes the first read use index 0, and hasNext stops once the count
        // reaches 0; for a size of 3 the reads use indexes 0, 1 and 2.
        position = ring.size
    }
}
