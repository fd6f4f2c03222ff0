package typecodes

/** The code of a type that is one of a fixed set of kinds: its position in that set, from 1 (0 for none). */
object TypeCodes {
    @JvmStatic
    fun codeOf(type: Any?): Int = (type as? Enum<*>)?.ordinal?.plus(1) ?: 0
}
