package Vm

import kotlin.reflect.jvm.internal.impl.load.java.BuiltinSpecialProperties
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name

/** kotlin-reflect's built-in properties that Java sees under other getter names (`Collection.size`, `Map.keys`...). */
object f_2 {
    /** Their fully qualified names. */
    val c: Set<FqName> get() = BuiltinSpecialProperties.INSTANCE.getSPECIAL_FQ_NAMES()

    /** Their short names. */
    val d: Set<Name> get() = BuiltinSpecialProperties.INSTANCE.getSPECIAL_SHORT_NAMES()
}
