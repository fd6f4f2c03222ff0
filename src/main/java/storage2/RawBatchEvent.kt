package storage2

/**
 * A raw in-transit event that contains the raw event data as well as its metadata.
 */
internal class RawBatchEvent(val data: ByteArray, val metadata: ByteArray) {

    /**
     * Arrays compare by reference, so equality compares the contents of both data and metadata
     * instead.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as RawBatchEvent

        if (!data.contentEquals(other.data)) return false
        if (!metadata.contentEquals(other.metadata)) return false

        return true
    }

    /**
     * Built from content hashes so that events equal by bytes also hash equally.
     */
    override fun hashCode(): Int {
        var result = data.contentHashCode()
        result = 31 * result + metadata.contentHashCode()
        return result
    }

    override fun toString(): String {
        return "RawBatchEvent(data=${data.contentToString()}, metadata=${metadata.contentToString()})"
    }

    companion object {
        /**
         * An array of bytes with a size of zero.
         */
        val EMPTY_BYTES = ByteArray(0)
    }
}
