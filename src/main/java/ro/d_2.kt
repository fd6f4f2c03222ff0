package ro

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer

/**
 * The list serializer that the generated serializers of the tree build under this coded name; it hands on
 * to kotlinx.serialization's. The second argument is unused by them (always 0).
 */
class d_2<E>(element: KSerializer<E>, @Suppress("UNUSED_PARAMETER") kind: Int) :
    KSerializer<List<E>> by ListSerializer(element)
