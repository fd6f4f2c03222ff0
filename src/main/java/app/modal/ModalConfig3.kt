/*
 * Holds one required url and is encoded and decoded through ModalConfigSerializer, whose decoder
 * calls the second constructor with a bit mask of the fields it saw. Equality and hash use url
 * alone.
 */
package app.modal

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = ModalConfigSerializer::class)
class ModalConfig3(
    val url: String,
    ) {

    // used by ModalConfigSerializer; bit 0 of seenFields is set once "url" was decoded
    @OptIn(InternalSerializationApi::class)
    constructor(seenFields: Int, url: String?) : this(
        if (1 != (seenFields and 1)) {
            // seenFields 0 has bit 0 clear, so input without a url throws here; seenFields 1
            // passes the check and the url is returned.
            throwMissingFieldException(seenFields, 1, ModalConfigSerializer.descriptor)
            throw IllegalStateException()
        } else {
            url!!
        }
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ModalConfig3) return false

        if (url != other.url) return false

        return true
    }

    override fun hashCode(): Int = url.hashCode()

    override fun toString(): String = "ModalConfig(url=$url)"
}
