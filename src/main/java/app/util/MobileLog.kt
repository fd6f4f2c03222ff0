package app.util

import android.util.Log

/**
 * The SDK log facade: each line names the extension and the source that logs it, and a format with
 * its arguments.
 */
object MobileLog {
    private fun write(priority: Int, extension: String, source: String, format: String, args: Array<out Any?>) {
        val text = if (args.isEmpty()) format else String.format(format, *args)
        Log.println(priority, "$extension/$source", text)
    }

    @JvmStatic fun log(extension: String, source: String, format: String, vararg args: Any?) = write(Log.DEBUG, extension, source, format, args)
    @JvmStatic fun debug(extension: String, source: String, format: String, vararg args: Any?) = write(Log.DEBUG, extension, source, format, args)
    @JvmStatic fun warn(extension: String, source: String, format: String, vararg args: Any?) = write(Log.WARN, extension, source, format, args)
    @JvmStatic fun warning(extension: String, source: String, format: String, vararg args: Any?) = write(Log.WARN, extension, source, format, args)
    @JvmStatic fun error(extension: String, source: String, format: String, vararg args: Any?) = write(Log.ERROR, extension, source, format, args)
    @JvmStatic fun logError(extension: String, source: String, format: String, vararg args: Any?) = write(Log.ERROR, extension, source, format, args)
}
