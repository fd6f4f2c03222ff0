/*
 * Presents several byte arrays as one logical ByteString without copying them into one buffer. The
 * directory array has two halves: directory[i] is the running end offset of segment i in the
 * logical byte space, and directory[segments.size + i] is where that segment's bytes begin inside
 * segments[i]. Each accessor maps a logical index to a segment with SegmentIndex.binarySearch and
 * these two halves, then walks forward segment by segment for ranges. Operations that need
 * contiguous bytes (hex, base64, lowercase, toString) join the segments into a fresh array and
 * delegate to a plain ByteString.
 */
package bytes

import bytesinternal.SegmentIndex
import java.security.MessageDigest

/**
 * A ByteString which stores byte arrays of segments
 */
internal class SegmentedByteString(@Transient val segments: Array<ByteArray>, @Transient val directory: IntArray) : ByteString(ByteString.EMPTY_DATA) {

    override val size: Int
        get() {
            // The last running end offset is the total length; for segments holding 3 and 5 live
            // bytes, directory begins [3, 8, ...] and size is 8.
            return directory[segments.size - 1]
        }

    override fun getByte(index: Int): Byte {
        ColorDataAdapter4.checkOffsetAndCount(directory[segments.size - 1], index, 1)
        val i = SegmentIndex.binarySearch(this, index)
        // Example with directory [3, 8, 2, 0], where segment 0's bytes start at array position 2:
        // index 4 falls in segment 1, so segmentOffset is 3, segmentPos is 0 and segments[1][1] is
        // returned; index 1 maps to segments[0][3].
        val segmentOffset = if (i == 0) 0 else directory[i - 1]
        val segmentPos = directory[segments.size + i]
        val segment = segments[i]
        return segment[index - segmentOffset + segmentPos]
    }

    override fun toAsciiLowercase(): ByteString {
        val internalSelf = ByteString(toByteArray())
        return internalSelf.toAsciiLowercase()
    }

    /**
     * Appends the first `offset` bytes of this string to the buffer as nodes that point into the
     * existing segment arrays rather than copies of them. Each node is flagged shared and not
     * owner, so SegmentPool.recycle refuses to pool it. The parameter acts as a byte count
     * starting at logical position 0.
     */
    override fun write(buffer: Buffer, offset: Int) {
        var pos = 0
        var segmentIndex = SegmentIndex.binarySearch(this, 0)

        while (pos < offset) {
            val segmentOffset = if (segmentIndex == 0) 0 else directory[segmentIndex - 1]
            val segmentSize = directory[segmentIndex] - segmentOffset
            val segmentPos = directory[segments.size + segmentIndex]
            // Takes the rest of this segment or stops at the requested count. With directory [3,
            // 8, 2, 0] and offset 5, the first pass adds bytes 2 until 5 of segments[0] and the
            // second adds bytes 0 until 2 of segments[1].
            val byteCount = minOf(offset, segmentOffset + segmentSize) - pos
            val segmentStartIndex = pos - segmentOffset + segmentPos
            val segmentEndIndex = segmentStartIndex + byteCount

            val segment = segments[segmentIndex]

            val composeContext = ComposeContext(segment, segmentStartIndex, segmentEndIndex, shared = true, owner = false)

            val head = buffer.head
            // An empty buffer gets the node linked to itself as a one-element circular list;
            // otherwise the node goes onto head.prev, the tail of that ring.
            if (head == null) {
                composeContext.prev = composeContext
                composeContext.next = composeContext
                buffer.head = composeContext
            } else {
                head.prev!!.push(composeContext)
            }

            pos += byteCount
            segmentIndex++
        }

        buffer.size += offset
    }

    override fun toHex(): String {
        val internalSelf = ByteString(toByteArray())
        return internalSelf.toHex()
    }

    override fun toByteArray(): ByteArray {
        return joinSegments()
    }

    override fun rangeEquals(
        byteCount: Int,
        other: ByteString
    ): Boolean {
        // A byteCount longer than this string can never match, so it returns false instead of
        // reading past the last segment.
        if (size - byteCount < 0) return false

        var pos = 0
        var otherOffset = 0
        var segmentIndex = SegmentIndex.binarySearch(this, 0)

        while (pos < byteCount) {
            val segmentOffset = if (segmentIndex == 0) 0 else directory[segmentIndex - 1]
            val segmentSize = directory[segmentIndex] - segmentOffset
            val segmentPos = directory[segments.size + segmentIndex]

            val segmentRemaining = Math.min(byteCount, segmentOffset + segmentSize) - pos

            if (!other.rangeEquals(otherOffset, segments[segmentIndex], pos - segmentOffset + segmentPos, segmentRemaining)) {
                return false
            }

            otherOffset += segmentRemaining
            pos += segmentRemaining
            segmentIndex++
        }
        return true
    }

    override fun rangeEquals(offset: Int, other: ByteArray, otherOffset: Int, bCount: Int): Boolean {
        // Out-of-range arguments on either side yield false rather than an exception.
        if (offset < 0 || offset > size - bCount || otherOffset < 0 || otherOffset > other.size - bCount) return false

        val endIndex = offset + bCount
        var offset = offset
        var otherOffset = otherOffset
        var segmentIndex = SegmentIndex.binarySearch(this, offset)

        while (offset < endIndex) {
            val segmentOffset = if (segmentIndex == 0) 0 else directory[segmentIndex - 1]
            val segmentSize = directory[segmentIndex] - segmentOffset
            val segmentPos = directory[segments.size + segmentIndex]

            val segmentRemaining = Math.min(endIndex, segmentOffset + segmentSize) - offset

            if (!ColorDataAdapter4.arrayRangeEquals(offset - segmentOffset + segmentPos, otherOffset, segmentRemaining, segments[segmentIndex], other)) {
                return false
            }

            otherOffset += segmentRemaining
            offset += segmentRemaining
            segmentIndex++
        }
        return true
    }

    override fun digest(algorithm: String): ByteString {
        // Feeds each segment's live slice straight into the digest, so no joined copy is made; a
        // segment's length is its running end offset minus the previous one.
        val messageDigest = MessageDigest.getInstance(algorithm)
        var pos = 0
        for (i in segments.indices) {
            val segmentPos = directory[segments.size + i]
            val segmentLimit = directory[i]
            val segmentLen = segmentLimit - pos
            messageDigest.update(segments[i], segmentPos, segmentLen)
            pos = segmentLimit
        }
        return ByteString(messageDigest.digest())
    }

    override fun toBase64(): String {
        val internalSelf = ByteString(toByteArray())
        return internalSelf.toBase64()
    }

    fun joinSegments(): ByteArray {
        val data = ByteArray(size)

        var dataPos = 0
        var segmentPos = 0
        for (i in 0 until segments.size) {
            val segmentOffset = directory[segments.size + i]
            val nextSegmentOffset = directory[i]
            val segmentSize = nextSegmentOffset - segmentPos
            segments[i].copyInto(data, dataPos, segmentOffset, segmentOffset + segmentSize)
            dataPos += segmentSize
            segmentPos = nextSegmentOffset
        }

        return data
    }

    override fun toBase64Url(): String {
        val internalSelf = ByteString(toByteArray())
        return internalSelf.toBase64Url()
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        } else if (other is ByteString) {
            return other.size == size && rangeEquals(size, other)
        }
        return false
    }

    override fun hashCode(): Int {
        // The hash field caches the result, and 0 is treated as not yet computed.
        var result = hash
        if (result != 0) return result
        result = 1
        var segmentPos = 0
        for (i in 0 until segments.size) {
            val segmentOffset = directory[segments.size + i]
            val nextSegmentOffset = directory[i]
            val segmentSize = nextSegmentOffset - segmentPos

            val segment = segments[i]
            for (j in segmentOffset until segmentOffset + segmentSize) {
                // Starts at 1, then multiplies by 31 and adds each signed byte in logical order,
                // exactly as over one flat array of the same bytes.
                result = result * 31 + segment[j]
            }
            segmentPos = nextSegmentOffset
        }

        hash = result
        return result
    }

    override fun toString(): String {
        val internalSelf = ByteString(joinSegments())
        return internalSelf.toString()
    }
}
