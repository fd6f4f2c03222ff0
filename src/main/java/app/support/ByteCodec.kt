/*
 * Provides a base for codecs that carry an integer type, plus two charset helpers. One reads at
 * most a limit of bytes from a kotlinx-io Source into a String, using only the decoder's charset.
 * The other encodes a character range and writes the bytes to a Sink. Neither helper closes its
 * source or sink.
 */
package app.support

import app.io.SourceSupport
import kotlinx.io.InternalIoApi
import kotlinx.io.Sink
import kotlinx.io.Source
import kotlinx.io.readByteArray
import kotlinx.io.readString
import java.nio.charset.CharsetDecoder
import java.nio.charset.CharsetEncoder

abstract class ByteCodec(val type: Int) {

    /**
     * Only type 2 uses the subclass's describe() text; every other type falls back to the default
     * Object form of class name and hash.
     */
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
            // The capacity hint is capped by both limit and the bytes buffered, and at most limit
            // bytes are read below.
            input.request(limit.toLong())
            // request may buffer fewer bytes than asked, so length is whatever is buffered, capped
            // at limit. For example, limit 100 with 40 bytes available reads 40, and limit 0 gives
            // an empty string.
            val length = minOf(limit.toLong(), input.buffer.size).toInt()
            return buildString(length) {
                if (this@decodeString.charset() == Charsets.UTF_8) {
                    append(input.readString(length.toLong()))
                } else {
                    SourceSupport.prepare(input)
                    // The buffer is requested again after prepare, so the byte count below is
                    // taken from its current size.
                    input.request(limit.toLong())
                    val bytes = input.readByteArray(minOf(limit.toLong(), input.buffer.size).toInt())
                    append(String(bytes, this@decodeString.charset()))
                }
            }
        }

        fun CharsetEncoder.writeEncoded(output: Sink, input: CharSequence, startIndex: Int, endIndex: Int) {
            var offset = startIndex
            if (offset >= endIndex) {
                return
            }

            do {
                // encodeToBytes encodes the whole remaining range, so offset moves to endIndex
                // once its bytes are written.
                val bufferWindow = encodeToBytes(this@writeEncoded, input, offset, endIndex)
                output.write(bufferWindow, 0, bufferWindow.size)
                val consumed = bufferWindow.size
                check(consumed >= 0)
                offset = endIndex
            } while (offset < endIndex)
        }
    }
}
