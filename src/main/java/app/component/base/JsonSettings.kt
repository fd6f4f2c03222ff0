package app.component.base

import so.c

/**
 * Callback that configures a so.h builder by setting its c flag to true.
 */
object JsonSettings : (so.h) -> Unit {
    val instance: JsonSettings get() = this

    override fun invoke(builder: so.h) {
        builder.c = true
    }
}
