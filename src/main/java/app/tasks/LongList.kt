/*
 * Stores longs in a growable primitive array, where mode 0 appends freely and allows duplicates
 * and mode 1 skips values already present. Only the first size slots of elements are meaningful.
 * add, addAll and remove keep size in step with those slots, and get checks indexes against size
 * rather than capacity.
 */
package app.tasks

import kotlin.math.max

class LongList {

    var mode = 0

    var elements: LongArray? = null
    var size = 0

    /**
     * Mode 1 allocates no array here, so elements must be assigned before values are added.
     */
    constructor(mode: Int, unused: Byte) {
        this.mode = mode
        // Any mode other than 1 becomes mode 0 with room for 32 values.
        if (mode != 1) {
            this.mode = 0
            elements = LongArray(32)
        }
    }
    constructor(capacity: Int) {
        this.mode = 0
        elements = LongArray(capacity)
    }

    fun add(l: Long) {
        when (mode) {
            0 -> {
                // A full mode 0 array doubles, so 32 slots grow to 64 on the 33rd add.
                if (size == elements!!.size) {
                    elements = elements!!.copyOf(
                        size * 2
                    )
                }
                elements!![size++] = l
            }
            else -> {
                // Mode 1 drops duplicates with a linear scan, and growth to max(size + 1, twice
                // the capacity) still works from an empty array.
                if (contains(l)) return
                else if (size >= elements!!.size) { // out of bounds
                    elements = elements!!.copyOf(max(
                        size + 1, elements!!.size * 2
                    ))
                }
                elements!![size] = l
                if (size >= this.size) {
                    this.size = size + 1
                }
            }
        }
    }
    /**
     * Appends without checking for duplicates in either mode; 30 values in 32 slots plus 10 more
     * grows the array to max(64, 40) = 64.
     */
    fun addAll(ls: LongArray) {
        val newSize = size + ls.size
        if (newSize > elements!!.size) {
            elements = elements!!.copyOf(
                max(elements!!.size * 2, newSize)
            )
        }
        System.arraycopy(ls, 0, elements, size, ls.size)
        size = newSize
    }
    operator fun contains(l: Long): Boolean {
        val size = size
        return (0 until size).any { l == elements!![it] }
    }
    operator fun get(i: Int): Long {
        if (i < 0 || i >= size) throw IndexOutOfBoundsException(
            "Invalid index $i, size is $size")
        return elements!![i]
    }
    /**
     * Removes only the first match by shifting later values left, and the old last slot keeps its
     * value beyond size: [5, 7, 9] minus 7 leaves [5, 9, 9] with size 2.
     */
    fun remove(l: Long) {
        val elements = elements!!
        val size = size

        for (i in 0 until size) {

            if (l == elements[i]) {
                var i = i
                val max = size - 1
                for (ii in i until max) {
                    // Shift the following elements
                    // down by one
                    elements[i] = elements[++i]
                }
                this.size = max
                return
            }
        }
    }
}
