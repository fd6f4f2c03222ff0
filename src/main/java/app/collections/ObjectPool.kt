package app.collections

/**
 * Slots from 0 up to size-1 hold pooled objects and slots from size up are null, so acquire and
 * release work as a stack on the top slot.
 */
class ObjectPool private constructor(

    val pool: Array<Any?>

) {

    var size: Int = 0

    /**
     * Acquire an object from the pool or null if the pool is empty.
     */
    fun acquire(): Any? {
        val s = size
        if (s > 0) {
            val instance = pool[s - 1]
            // Clearing the slot drops the pool's reference, so the object handed out is not kept
            // alive by the pool.
            pool[s - 1] = null
            size = s - 1
            return instance
        } else {
            return null
        }
    }

    /**
     * Try to release an object to the pool.
     */
    fun release(instance: Poolable) {
        val s = size
        // When the pool is full the instance is dropped silently and the caller gets no signal.
        if (s < pool.size) {
            pool[s] = instance
            size = s + 1
        }
    }

    /**
     * Try to release an object to the pool, but checks if the object has already been released,
     * throwing an exception in that case.
     *
     * @return True if the object was added, or false if the pool was full.
     * @throws IllegalStateException If the object was already in the pool.
     */
    fun releaseChecked(instance: Any): Boolean {
        // This is a linear scan by identity, so each checked release costs O(size).
        for (i in 0 until size) {
            if (pool[i] === instance) {
                throw IllegalStateException("Already in the pool!")
            }
        }
        val s = size
        return if (s < pool.size) {
            pool[s] = instance
            size = s + 1
            true
        } else {
            false
        }
    }

    /**
     * Create a pool with a certain maximum size.
     *
     * @param maxSize The maximum number of objects in the pool.
     */
    constructor(maxSize: Int) : this(arrayOfNulls<Any?>(if (maxSize > 0) maxSize else throw IllegalArgumentException("The max pool size must be > 0")))

    /**
     * Create a pool with a maximum size of 256 objects.
     */
    constructor() : this(256)
}
