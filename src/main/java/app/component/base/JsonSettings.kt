package app.component.base

/**
 * Callback that configures a so.h builder by setting its c flag to true.
 */
object JsonSettings : (so.h) -> Unit {
    override fun invoke(builder: so.h) {
        builder.c = true
    }
}
