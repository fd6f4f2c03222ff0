package hm

/** An unsigned int (Kotlin's UInt) under its coded name, as the compiled field readers box an Int into it. */
@JvmInline
value class t_2(val data: Int) {
    override fun toString(): String = data.toUInt().toString()
}
