/*
 * Describes an expected token by name: describe() yields "expected 'name'", fail() throws a
 * ParseFailure carrying the name, and toString wraps the name in angle brackets only when kind is
 * 1. The same name also serves as the separator when joining iterator elements into text.
 */
package app.core2

import io.Failable
import java.io.IOException
import matching.Describable
import parse.ParseFailure

class Expectation(
    @JvmField val name: String,
    @JvmField val kind: Int,
) : Describable, Failable {

    /**
     * flag is not stored, and the argument order differs from the primary constructor.
     */
    constructor(kind: Int, name: String, flag: Boolean) : this(name, kind)

    override fun fail(): Any {
        throw ParseFailure(name)
    }

    override fun describe(): String {
        return "expected '$name'"
    }

    override fun toString(): String {
        return if (kind == 1) "<$name>" else super.toString()
    }

    // Appends every element of the iterator, with the name placed between them as separator.
    fun appendJoined(builder: StringBuilder, iterator: Iterator<*>) {
        try {
            // Any null element fails through !!; e.g. with name ", " the elements a, b, c give "a,
            // b, c", and an empty iterator appends nothing.
            if (iterator.hasNext()) iterator.next()!!.let {
                builder.append(if (it is CharSequence) it else it.toString())
                while (iterator.hasNext()) {
                    builder.append(name)
                    val next = iterator.next()!!
                    builder.append(if (next is CharSequence) next else next.toString())
                }
            }
        } catch (e: IOException) {
            throw AssertionError(e)
        }
    }

    fun joinToString(list: List<*>): String {
        val iterator = list.iterator()
        val buffer = StringBuilder()
        appendJoined(buffer, iterator)
        return buffer.toString()
    }
}
