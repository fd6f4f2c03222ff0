package app.attribute

import com.urbanairship.json.JsonSerializable
import com.urbanairship.json.JsonValue

/** A layout item's kind, written to its JSON as its name ([LayoutItem.toJson]). */
class PresentationType(val value: String) : JsonSerializable {
    override fun toJsonValue(): JsonValue = JsonValue.wrap(value)

    override fun toString(): String = value
}
