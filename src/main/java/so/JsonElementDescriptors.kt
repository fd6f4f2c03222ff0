package so

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

// kotlinx.serialization's JSON element serializers under the coded names their callers read (the lazy
// descriptors of JsonElement's elements, in its own order: primitive, null, literal, object, array); [b] is
// each one's descriptor. The literal's serializer is private to the library: its element of JsonElement stands for it.

object D_2 {
    @JvmField
    val b: SerialDescriptor = JsonPrimitive.serializer().descriptor
}

object w_2 {
    @JvmField
    val b: SerialDescriptor = JsonNull.serializer().descriptor
}

object t_2 {
    @JvmField
    val b: SerialDescriptor = JsonElement.serializer().descriptor.getElementDescriptor(2)
}

object A_2 {
    @JvmField
    val b: SerialDescriptor = JsonObject.serializer().descriptor
}

object g_2 {
    @JvmField
    val b: SerialDescriptor = JsonArray.serializer().descriptor
}
