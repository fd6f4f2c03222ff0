package app.html

import app.component.base.AnnotatedString

/**
 * Splits a text with simple markup into runs, each paired with the tags open at that point: "a<b>c</b>" gives "a" with
 * no tags and "c" with mapper("b"). A closing tag pops the most recent tag whatever its name; names the mapper turns
 * into null are neither pushed nor popped. (The same reading as the merged `app.text.tint.TintedTextHolder`'s
 * `parseTags`, its string-and-mapper kind.)
 */
class HtmlParser(private val text: String, private val mapper: (String) -> Any?) {
    private var cursor = 0
    private val tags = ArrayDeque<Any>()
    private var state = State.CONTENT
    private val runs = ArrayList<AnnotatedString>()

    private enum class State { CONTENT, OPENING_TAG, CLOSING_TAG }

    /** The runs read so far; a repeat call after a full parse returns the same list without reading. */
    fun parse(): ArrayList<AnnotatedString> {
        while (cursor < text.length) {
            when (state) {
                State.CONTENT -> {
                    val run = readWhile { it != '<' }
                    if (run.isNotEmpty()) runs.add(AnnotatedString(run, buildList { addAll(tags) }.toSet()))
                    // A lone '<' opens a tag; any other run, such as "</", closes one.
                    val opener = readWhile { it == '<' || it == '/' }
                    state = if (opener.length == 1) State.OPENING_TAG else State.CLOSING_TAG
                }
                State.OPENING_TAG -> {
                    mapper(readWhile { it != '>' })?.let { tags.addLast(it) }
                    readWhile { it == '>' }
                    state = State.CONTENT
                }
                State.CLOSING_TAG -> {
                    if (mapper(readWhile { it != '>' }) != null && tags.isNotEmpty()) tags.removeLast()
                    readWhile { it == '>' }
                    state = State.CONTENT
                }
            }
        }
        return runs
    }

    private fun readWhile(predicate: (Char) -> Boolean): String {
        val run = text.drop(cursor).takeWhile(predicate)
        cursor += run.length
        return run
    }
}

private val namedEntities = mapOf(
    "amp" to "&", "lt" to "<", "gt" to ">", "quot" to "\"", "apos" to "'", "nbsp" to "\u00A0",
    "reg" to "\u00AE", "copy" to "\u00A9", "trade" to "\u2122", "hellip" to "\u2026", "mdash" to "\u2014",
    "ndash" to "\u2013", "rsquo" to "\u2019", "lsquo" to "\u2018", "rdquo" to "\u201D", "ldquo" to "\u201C",
)

private val entity = Regex("&(#[0-9]+|#[xX][0-9a-fA-F]+|[a-zA-Z]+);")

/** This text with its HTML character references ("&amp;", "&#39;", "&#x2019;") read; an unknown name stays as written. */
fun String.decodeEntity(): String = entity.replace(this) { match ->
    val name = match.groupValues[1]
    when {
        name.startsWith("#x") || name.startsWith("#X") -> name.substring(2).toIntOrNull(16)?.takeIf(Character::isValidCodePoint)?.let { String(Character.toChars(it)) }
        name.startsWith("#") -> name.substring(1).toIntOrNull()?.takeIf(Character::isValidCodePoint)?.let { String(Character.toChars(it)) }
        else -> namedEntities[name]
    } ?: match.value
}
