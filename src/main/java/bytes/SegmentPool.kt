package bytes

import java.util.concurrent.atomic.AtomicReference

/**
 * Per-thread buckets of singly linked segments. The head's limit holds the bucket's pooled byte
 * count, and LOCK in a bucket marks it busy.
 */
internal object SegmentPool {
    /** The maximum number of bytes to pool. */
    const val MAX_SIZE = 64 * 1024 // 64 KiB.

    /** A sentinel segment to indicate that the linked list is currently being modified. */
    val LOCK = ComposeContext(ByteArray(0), pos = 0, limit = 0, shared = false, owner = false)

    /**
     * highestOneBit rounds down to a power of two, so the bucket index can be a mask. For example,
     * 4 processors give 7, which becomes 4, and 1 processor gives 1 bucket.
     */
    val HASH_BUCKET_COUNT =
        Integer.highestOneBit(Runtime.getRuntime().availableProcessors() * 2 - 1)
    val hashBuckets = Array(HASH_BUCKET_COUNT) { AtomicReference<ComposeContext?>() }

    /**
     * Removes a pooled segment or returns a new segment if the pool is empty.
     */
    fun take(): ComposeContext {
        val hashBucket = (Thread.currentThread().id and (HASH_BUCKET_COUNT - 1L)).toInt()
        val firstRef = hashBuckets[hashBucket]
        // Swapping in LOCK is the lock. A contended caller allocates or drops the segment instead
        // of waiting.
        val first = firstRef.getAndSet(LOCK)
        if (first === LOCK) {
            return ComposeContext() // We didn't acquire the lock. Allocate a new segment.
        }
        if (first == null) {
            // We acquired the lock but the pool is empty. Release the lock and allocate a new segment.
            firstRef.set(null)
            return ComposeContext()
        }

        // We acquired the lock. Remove and return the first element in the linked list.
        firstRef.set(first.next)
        first.next = null
        // Clears the pooled byte count that this segment held while it was the head.
        first.limit = 0
        return first
    }

    /**
     * Cedes ownership of `segment` to the pool. Once this method is called it is illegal for the
     * caller to mutate `segment`, or any data it references.
     */
    fun recycle(segment: ComposeContext) {
        // The segment must already be unlinked from any list, or this throws
        // IllegalArgumentException.
        require(segment.next == null && segment.prev == null)
        if (segment.shared) return // This segment cannot be recycled.

        val hashBucket = (Thread.currentThread().id and (HASH_BUCKET_COUNT - 1L)).toInt()
        val firstRef = hashBuckets[hashBucket]
        val first = firstRef.getAndSet(LOCK)
        if (first === LOCK) return // We didn't acquire the lock. Don't recycle this segment.

        // We acquired the lock. Insert the segment at the front of the linked list.
        val firstLimit = first?.limit ?: 0
        if (firstLimit >= MAX_SIZE) {
            firstRef.set(first) // We're over the pool's size limit. Release the lock and discard this segment.
            return
        }

        segment.next = first
        segment.pos = 0
        // The head's limit holds the total number of pooled bytes.
        segment.limit = firstLimit + 8192
        firstRef.set(segment)
    }
}
