package Mm

/** kotlin-reflect's descriptor of a callable member, under the coded name the compiled checks take. */
typealias c_2 = kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
