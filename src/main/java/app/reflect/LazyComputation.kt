package app.reflect

import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.load.java.JavaTypeQualifiersByElementType
import kotlin.reflect.jvm.internal.impl.load.java.lazy.ContextKt
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext

/**
 * The default type qualifiers of a resolver context's child, worked out when first read: kind 14 from a
 * declaration's annotations, kind 15 from annotations given as they are (kotlin-reflect's own computation).
 */
class LazyComputation(
    private val kind: Int,
    private val context: LazyJavaResolverContext,
    private val subject: Any,
) : () -> JavaTypeQualifiersByElementType? {
    override fun invoke(): JavaTypeQualifiersByElementType? = when (kind) {
        14 -> ContextKt.computeNewDefaultTypeQualifiers(context, (subject as DeclarationDescriptor).annotations)
        15 -> ContextKt.computeNewDefaultTypeQualifiers(context, subject as Annotations)
        else -> throw IllegalArgumentException("LazyComputation has no kind $kind")
    }
}
