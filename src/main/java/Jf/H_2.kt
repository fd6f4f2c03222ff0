package Jf

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable

/** c is the nullable form of a serializer (kotlinx's builtins `nullable`). */
object H_2 {
    @JvmStatic
    fun <T : Any> c(serializer: KSerializer<T>): KSerializer<T?> = serializer.nullable
}
