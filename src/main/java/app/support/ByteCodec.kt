package app.support

import app.io.SourceSupport
import kotlinx.io.InternalIoApi
import kotlinx.io.Sink
import kotlinx.io.Source
import kotlinx.io.readByteArray
import kotlinx.io.readString
import java.nio.charset.CharsetDecoder
import java.nio.charset.CharsetEncoder

/**
 * toString uses describe() only when type is 2; any other type falls back to the default Object
 * string.
 */
abstract class ByteCodec(val type: Int) {

    override fun toString(): String {
        return when (type) {
            2 -> describe()
            else -> super.toString()
        }
    }

    abstract fun describe(): String

    companion object {
        @OptIn(InternalIoApi::class)
        fun CharsetDecoder.decodeString(input: Source, limit: Int): String {
            // The capacity hint is capped by both limit and the bytes already buffered, but the
            // whole source is still read below, not just limit bytes.
            val length = minOf(limit.toLong(), input.buffer.size).toInt()
            return buildString(length) {
                if (this@decodeString.charset() == Charsets.UTF_8) {
                    append(input.readString())
                } else {
                    SourceSupport.prepare(input)
                    val bytes = input.readByteArray()
                    append(String(bytes, this@decodeString.charset()))
                }
            }
        }

        fun CharsetEncoder.writeEncoded(output: Sink, input: CharSequence, startIndex: Int, endIndex: Int) {
            var offset = startIndex
            // An empty or reversed range writes nothing.
            if (offset >= endIndex) {
                return
            }

            do {
                // The loop advances offset by the number of bytes written, not characters
                // consumed, so a multi-byte encoding moves offset past characters it has not
                // encoded.
                val bufferWindow = encodeToBytes(this@writeEncoded, input, offset, endIndex)
                output.write(bufferWindow, 0, bufferWindow.size)
                val consumed = bufferWindow.size
                check(consumed >= 0)
                offset += consumed
            } while (offset < endIndex)
        }
    }
}
