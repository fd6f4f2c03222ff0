package app.support

import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.nio.CharBuffer
import java.nio.charset.Charset
import java.nio.charset.CharsetEncoder
import java.util.zip.GZIPOutputStream

@PublishedApi
internal fun InputStream.readAllText(): String =
  bufferedReader().useLines { lines ->
    val builder = StringBuilder()
    // Every line, including the last, ends with a newline, so input lacking a trailing newline
    // gains one and CRLF endings become LF.
    for (line in lines) {
      builder.append(line)
      builder.append('\n')
    }
    builder.toString()
  }

internal fun Array<Any?>.fillNulls(fromIndex: Int, toIndex: Int) {
  for (i in fromIndex until toIndex) this[i] = null
}

internal fun rangeEquals(
  array: Array<Any?>,
  startIndex: Int,
  endIndex: Int,
  list: List<*>,
): Boolean {
  // The list must match the range length exactly; that length is also used as the loop
  // bound.
  val expectedSize = endIndex - startIndex
  val actualSize = list.size
  if (expectedSize != actualSize) return false

  for (i in 0 until expectedSize) {
    val actualElement: Any? = array[startIndex + i]
    val expectedElement: Any? = list[i]
    val match = actualElement == expectedElement
    if (!match) {
      return false
    }
  }
  return true
}

internal fun arrayToString(
  array: Array<Any?>,
  offset: Int,
  length: Int,
  collection: Collection<*>,
): String =
  buildString(length * 3 + 2) {
    append('[')
    for (i in 0 until length) {
      if (i > 0) append(", ")
      val element = array[offset + i]
      // An element that is the collection itself is printed as a marker, avoiding endless
      // recursion.
      if (element === collection) append("(this Collection)") else append(element)
    }


    append(']')
  }

@Throws(IOException::class)
internal fun OutputStream.writeText(text: String, gzip: Boolean) {
  if (gzip) {
    // Closing the writer closes the gzip stream, which writes the trailer and also closes this
    // stream.
    GZIPOutputStream(this).use { it.writer().use { it.write(text) } }
  } else {
    writer().use { it.write(text) }
  }
}

internal fun CharsetEncoder.encodeToBytes(
  input: CharSequence,
  startIndex: Int,
  endIndex: Int,
): ByteArray {

  // Strings are encoded directly with the encoder's charset.
  if (input is String) {
    // The whole string is encoded without a substring copy.
    if (startIndex == 0 && endIndex == input.length) return input.toByteArray(charset())
    return input.substring(startIndex, endIndex).toByteArray(charset())
  }

  // Otherwise, encode the characters.
  val byteBuffer = encode(CharBuffer.wrap(input, startIndex, endIndex))

  // The contract of ByteBuffer.array() allows the implementation to return an array larger than
  // the actual buffer's capacity, so we should only use it if it exactly matches, otherwise
  // fall through to the copy.
  if (byteBuffer.hasArray() && byteBuffer.arrayOffset() == 0) {
    val array = byteBuffer.array()
    // Returning the backing array avoids a copy only when it holds exactly the encoded bytes.
    if (array.size == byteBuffer.remaining()) return array
  }

  // Copy the remaining bytes into a new array.
  return ByteArray(byteBuffer.remaining()).also { byteBuffer.get(it) }
}

@PublishedApi
internal fun Charset.charsetName(): String = name()
