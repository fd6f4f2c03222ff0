package app.util

/** The text with its ASCII capitals A to Z in lower case; every other character stays as it is. */
fun String.toLowerCaseAscii(): String {
    val chars = toCharArray()
    for (i in chars.indices) {
        if (chars[i] in 'A'..'Z') chars[i] = chars[i] + ('a' - 'A')
    }
    return String(chars)
}
