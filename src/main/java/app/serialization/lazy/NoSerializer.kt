package app.serialization.lazy

import serialization.lazy.LazySerializable

/** The address form's default type, which a loyalty shipping address form opens as when none is given. */
object NoSerializer : LazySerializable()
