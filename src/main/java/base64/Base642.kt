/*
 * Maps ASCII codes to Base64 alphabet indices, -1 for characters outside it.
 */
package base64

object Base642 {
    val alphabet: CharArray =
        "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray()

    val decodeTable: IntArray =
        IntArray(128) { alphabet.indexOf(it.toChar()) }
}
