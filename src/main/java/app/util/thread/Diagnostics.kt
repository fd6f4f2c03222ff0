/*
 * Turns a throwable's printed stack trace and a byte array into strings, and holds a shared lock
 * object.
 */
package app.util.thread

import java.io.PrintWriter
import java.io.StringWriter

object Diagnostics {
    fun stackTraceToString(e: Throwable): String {
        val stringWriter = StringWriter()
        e.printStackTrace(PrintWriter(stringWriter))
        return stringWriter.toString()
    }

    fun toHexString(bArr: ByteArray): String {
        val sb = StringBuilder(bArr.size * 2)
        for (b in bArr) {
            // Masking with 255 maps negative bytes to 0..255, so -1 gives ff and 10 gives 0a, high
            // nibble first.
            val i = b.toInt() and 255
            sb.append("0123456789abcdef"[i ushr 4])
            sb.append("0123456789abcdef"[i and 15])
        }
        return sb.toString()
    }

    val lock = Any()
}
