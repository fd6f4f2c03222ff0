package app.support

import Jf.M2_2

/**
 * Creates a primitive descriptor; the serial name must not clash with a built-in serializer's name.
 */
fun createPrimitiveDescriptor(serialName: String): ro.g0_2 {
    // Every descriptor built here uses this single fixed primitive kind.
    val kind = po.e_2.j
    // Rejects empty or whitespace-only names before the uniqueness check runs.
    if (serialName.isBlank()) {
        throw IllegalArgumentException("Blank serial names are prohibited")
    }
    // Compares the name against the serial name of every registered built-in serializer's
    // descriptor. An exact match fails with a message naming the clashing serializer class.
    for (serializer in ro.h0_2.a.values) {
        if (serialName == serializer.a().a()) {
            val message = ("\n                The name of serial descriptor should uniquely identify associated serializer.\n                For serial name " +
                serialName + " there already exists " + serializer::class.simpleName +
                ".\n                Please refer to SerialDescriptor documentation for additional information.\n            ").trimIndent()
            throw IllegalArgumentException(message)
        }
    }
    return ro.g0_2(serialName, kind)
}

fun buildClassDescriptor(
    serialName: String,
    typeParameters: Array<po.g_2>,
    builderAction: po.a_2.() -> Unit
): po.h {
    if (serialName.isBlank()) {
        throw IllegalArgumentException("Blank serial names are prohibited")
    }
    val descriptorBuilder = po.a_2(serialName)
    descriptorBuilder.builderAction()
    // The element count is read from the builder's c only after builderAction has run, so it
    // includes every element the action added. This descriptor always uses the class kind.
    return po.h(serialName, po.k.b, descriptorBuilder.c.size, typeParameters.toList(), descriptorBuilder)
}

fun buildDescriptor(
    serialName: String,
    kind: M2_2,
    typeParameters: Array<po.g_2>,
    builder: po.a_2.() -> Unit
): po.h {
    if (serialName.isBlank()) {
        throw IllegalArgumentException("Blank serial names are prohibited")
    }
    // The class kind is refused here and must go through buildClassDescriptor, which always
    // applies that kind itself.
    if (kind == po.k.b) {
        throw IllegalArgumentException("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead")
    }
    // The builder must run before the constructor below, for the same reason as in
    // buildClassDescriptor: the element count comes from c afterwards.
    val descriptorBuilder = po.a_2(serialName)
    descriptorBuilder.builder()
    return po.h(serialName, kind, descriptorBuilder.c.size, typeParameters.toList(), descriptorBuilder)
}

fun buildPlainDescriptor(serialName: String, kind: M2_2, typeParameters: Array<po.g_2>): po.h {
    // The empty builder adds nothing, so the resulting descriptor has zero elements.
    return buildDescriptor(serialName, kind, typeParameters) {}
}

/**
 * True when the value's level is 1 or 2 and its type is one of the three accepted kinds.
 */
fun hasSupportedType(value: mj.D_2): Boolean {
    var supported = false
    val level = value.a
    // Inclusive range: levels 1 and 2 pass, while 0, 3 and negative values fail before the type is
    // checked.
    if (1 <= level && level <= 2) {
        val type = value.b
        // Any type other than these three yields false, even when the level is in range.
        if (type is hj.e_2 || type is hj.b_2 || type is hj.d_2) {
            supported = true
        }
    }
    return supported
}
