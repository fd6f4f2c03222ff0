package buffer

import bytestream.ByteBuffer
import bytestream.ByteSource
import java.io.Closeable
import java.io.IOException
import java.nio.CharBuffer
import java.nio.charset.Charset
import java.nio.charset.CodingErrorAction
import app.support.IoUtils

class BufferReader(@JvmField val buffer: ByteSource) : Closeable {
    @JvmField
    var closed: Boolean = false

    @JvmField
    var charset: Charset? = null

    // The second char of a character that takes two when one char was asked for; the next read
    // returns it.
    private var pendingChar: Char? = null

    @Throws(IOException::class)
    fun read(charArray: CharArray, offset: Int, count: Int, bytesSizeCallback: Function1<Any?, Any?>): Int {
        var bytesRead = 0
        // A zero count reads nothing and reports zero bytes, even on a closed reader.
        if (count == 0) {
            bytesSizeCallback.invoke(0 as Any?)
            return 0
        }
        val charsetToUse: Charset = charset ?: Charsets.UTF_8
        if (closed) throw IOException("Buffer closed!")
        pendingChar?.let {
            charArray[offset] = it
            pendingChar = null
            bytesSizeCallback.invoke(0 as Any?)
            return 1
        }
        val source = buffer
        // Reads from a peek so the source is consumed only after decoding; the exact byte count is
        // then skipped at the end.
        val segment = source.peek()
        val bytesBuffer = ByteBuffer(0)
        var l: Long = 0

        // First fills up to count bytes, since each char needs at least one byte.
        while (!segment.exhausted() && l < count) {
            l += segment.read(bytesBuffer, (count - l))
        }
        // Add single bytes while the decoded text still fits into the requested count.
        var limitReached = false
        while (!segment.exhausted()) {
            segment.peek().read(bytesBuffer, 1L)
            // A partial multibyte sequence may fail or decode oddly; any failure counts as empty
            // text, so reading continues.
            val decoded = runCatching {
                val peeked = bytesBuffer.peek()
                val upstream = peeked.source
                val peekBuffer = peeked.buffer
                peekBuffer.writeAll(upstream)

                val data = peekBuffer.readByteArray(peekBuffer.size)
                String(data, 0, data.size, charsetToUse)
            }.getOrElse { "" }

            if (decoded.length > count) {
                limitReached = true
                break
            }
            // The byte is kept only once its text still fits within count chars.
            segment.skip(1L)
            l += 1
        }
        if (l > 0) {
            var bytes = bytesBuffer.readByteArray(bytesBuffer.size)
            if (limitReached) {
                // The last byte was appended to the buffer before the check rejected it, so it is
                // dropped here; e.g. 5 bytes become 4. So are the bytes of the character it would
                // have ended, which alone decode as replacement chars. When no whole character is
                // left (one char asked for, and a character of two), that character is kept whole.
                val endIndex = bytes.size - 1
                val whole = java.nio.ByteBuffer.wrap(bytes, 0, if (endIndex < 0) 0 else endIndex)
                charsetToUse.newDecoder().onMalformedInput(CodingErrorAction.REPLACE)
                    .decode(whole, CharBuffer.allocate(bytes.size * 2), false)
                if (whole.position() > 0) bytes = bytes.take(whole.position()).toByteArray()
                l = bytes.size.toLong()
            }
            val baseString = String(bytes, 0, bytes.size, charsetToUse).toCharArray()
            bytesRead = minOf(baseString.size, count)
            if (baseString.size > count) pendingChar = baseString[count]
            baseString.copyInto(charArray, offset, 0, bytesRead)
            // Checked again because the reader may be closed while decoding; skipping then would
            // touch a closed source.
            if (closed) throw IOException("Buffer closed!")
            source.skip(l)
        }
        return when {
            // No bytes while chars were asked for means end of input: returns -1 and reports zero
            // bytes.
            count > 0 && l == 0L -> {
                bytesSizeCallback.invoke(0 as Any?)
                -1
            }
            else -> {
                bytesSizeCallback.invoke(l.toInt() as Any?)
                bytesRead
            }
        }
    }

    @Throws(IOException::class)
    override fun close() {
        closed = true
        buffer.close()
    }

    constructor(charsetName: String?, data: ByteArray) : this(bufferOf(data)) {
        charsetName?.let { charset = Charset.forName(it) }
    }

    constructor(data: String) : this(null, encodeDefault(data))

    companion object {
        private fun bufferOf(data: ByteArray): ByteSource {
            val buffer = ByteBuffer(0)
            buffer.write(data)
            return buffer
        }

        private fun encodeDefault(value: String): ByteArray {
            val standardCharset = Charsets.UTF_8
            // Always true here, so strings are encoded as plain UTF-8 and the encoder branch does
            // not run.
            return if (standardCharset == Charsets.UTF_8) {
                value.encodeToByteArray()
            } else {
                val encoder = standardCharset.newEncoder()
                IoUtils.encodeToBytes(encoder, value, 0, value.length)
            }
        }
    }
}
