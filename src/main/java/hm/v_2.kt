package hm

/** An unsigned long (Kotlin's ULong) under its coded name, as the compiled field readers box a Long into it. */
@JvmInline
value class v_2(val data: Long) {
    override fun toString(): String = data.toULong().toString()
}
