package Jm

import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor

/** kotlin-reflect's built-ins checks under their coded names. */
object i_2 {
    /** Whether the declaration belongs to Kotlin's built-in types. */
    fun z(descriptor: DeclarationDescriptor): Boolean = KotlinBuiltIns.isBuiltIn(descriptor)
}
