/*
 * Fills in descriptor builders for a sealed hierarchy. Kind 0 builds the outer shape, a type
 * element and a value element, and creates a kind 1 instance to build the value descriptor, which
 * gets one element per entry of owner.e.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package app.serializers

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.buildSerialDescriptor
import app.reflect.types.i_2
import ro.o0_2

/**
 * Any kind other than 0 takes the per-entry branch.
 */
class SealedDescriptorLambda(
    private val owner: SealedClassSerializer<*>,
    private val kind: Int,
) : (ClassSerialDescriptorBuilder) -> Unit {
    override fun invoke(builder: ClassSerialDescriptorBuilder) {
        when (kind) {
            0 -> {
                builder.element(
                    "type",
                    o0_2.b,
                    emptyList(),
                    false,
                )
                // The nested descriptor is built right away, so it reflects owner.e as it stands
                // when kind 0 runs.
                builder.element(
                    "value",
                    buildSerialDescriptor(
                        "kotlinx.serialization.Sealed<" +
                            owner.baseClass.j() +
                            ">",
                        i_2.b,
                        builder = SealedDescriptorLambda(
                            owner,
                            1,
                        ),
                    ),
                    emptyList(),
                    false,
                )
                // Only the outer descriptor gets owner.b.
                builder.annotations = owner.b
            }
            else -> {
                // One element per subclass serial name
                for (entry in owner.e.entries) {
                    builder.element(
                        entry.key,
                        entry.value.descriptor,
                        emptyList(),
                        false,
                    )
                }
            }
        }
    }
}
