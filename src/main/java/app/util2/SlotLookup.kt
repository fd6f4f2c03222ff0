/*
 * Encodes or decodes through the given serializer, with kind choosing the branch: 0 encodes one
 * value, 1 decodes one value from a StateContainer, 2 encodes a list, and any other kind decodes a
 * list.
 */
package app.util2

import app.serializers.KSerializer
import app.state.StateContainer
import app.support.MediaSerializers
import app.support.SerializerHelpers

internal class SlotLookup(
    private val key: KSerializer<Any>?,
    private val kind: Int,
) : (Any?) -> Any? {

    /**
     * A null key yields null on every branch; only kind 0 accepts a null value, because the other
     * branches cast it and the cast throws on null.
     */
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> value?.let { key?.let { k -> SerializerHelpers.encode(it, k) } }
        1 -> (value as StateContainer).let { sc ->
            key?.let { SerializerHelpers.decode(sc, it) }
        }

        2 -> (value as List<Any>).let { list ->
            key?.let { SerializerHelpers.encode(list, MediaSerializers.listSerializer(it)) }
        }

        else -> (value as StateContainer).let { sc ->
            key?.let { SerializerHelpers.decode(sc, MediaSerializers.listSerializer(it)) as List<*>? }
        }
    }
}
