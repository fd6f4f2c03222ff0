package app.checkout2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer

/** The serializer of the abstract [CheckoutPayload]: polymorphic, each kind registered by its own serializer. */
object CheckoutPayloadSerializer : KSerializer<CheckoutPayload> by PolymorphicSerializer(CheckoutPayload::class)
