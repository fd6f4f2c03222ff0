package so

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.JsonElement

// The descriptor of kotlinx.serialization's JSON literal serializer under the coded name its caller reads (the
// lazy descriptor of JsonElement's third element); [b] is the descriptor. The literal's serializer is private to the
// library: its element of JsonElement stands for it.

object t_2 {
    @JvmField
    val b: SerialDescriptor = JsonElement.serializer().descriptor.getElementDescriptor(2)
}
