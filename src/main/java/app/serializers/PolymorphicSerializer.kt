/*
 * Describes polymorphic values of baseClass as a two-element structure, a type element followed by
 * a value element, and builds that descriptor lazily on first use. The annotations are copied into
 * the descriptor when it is first built, so they must be assigned before descriptor is read.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package app.serializers

import kotlin.reflect.KClass
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.internal.AbstractPolymorphicSerializer
import app.reflect.types.i_2
import ro.o0_2

public class PolymorphicSerializer<T : Any>(
    override val baseClass: KClass<T>,
) : AbstractPolymorphicSerializer<T>() {
    public var annotations: List<Annotation> = emptyList()

    /**
     * asList wraps the array, so later writes to that array show through annotations until
     * annotations is reassigned.
     */
    public constructor(baseClass: KClass<T>, annotations: Array<Annotation>) : this(baseClass) {
        this.annotations = annotations.asList()
    }

    /**
     * PUBLICATION lets racing threads each run the builder, keeping whichever result is published
     * first.
     */
    override val descriptor: SerialDescriptor by lazy(LazyThreadSafetyMode.PUBLICATION) {
        buildSerialDescriptor(
            "kotlinx.serialization.Polymorphic<" +
                baseClass.j() +
                ">",
            PolymorphicKind.OPEN,
        ) {
            element(
                "type",
                o0_2.b,
                emptyList(),
                false,
            )
            element(
                "value",
                buildSerialDescriptor(
                    "kotlinx.serialization.Polymorphic<" +
                        baseClass.j() +
                        ">",
                    i_2.b,
                ),
                emptyList(),
                false,
            )
            annotations = this@PolymorphicSerializer.annotations
        }
    }

    override fun toString(): String = "kotlinx.serialization.PolymorphicSerializer(baseClass: $baseClass)"
}
