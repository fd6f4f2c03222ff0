package app.util

import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration

@Composable
fun showGuestLoginDialog(onClick: () -> Unit) {
  ClickableText(
    text = AnnotatedString("Show guest user login dialog"),
    style = TextStyle(textDecoration = TextDecoration.Underline),
    onClick = { onClick() },
  )
}

/**
 * Empty strings and strings not starting with 'a'..'z' come back unchanged, so "élan" and "1abc"
 * stay as they are.
 */
fun String.capitalize(): String {
  if (isEmpty()) {
    return this
  }

  // Only an ASCII lowercase first character is changed
  val firstChar = get(0)
  if (firstChar !in 'a'..'z') {
    return this
  }

  // Build a new string with the first character capitalized
  val stringBuilder = StringBuilder(length)
  // Only the first character changes; "hello" becomes "Hello" and the rest is copied from index 1.
  return stringBuilder.append(firstChar.uppercaseChar())
    .append(this, 1, length)
    .toString()
}

/**
 * Codes 65..90 are ASCII 'A'..'Z', so accented or other non-ASCII capitals count as not upper; an
 * index outside the string throws.
 */
fun isUpperAt(index: Int, string: String) =
  string[index].code in 65..90

// Lowercases ASCII letters only; every other character is kept as is
public fun String.toAsciiLowerCase(): String {
  // Sized to the input because the result always has the same length.
  val builder = StringBuilder(length)
  for (i in 0 until length) {
    var char = this[i]
    if (char in 'A'..'Z') {
      // Restricting to 'A'..'Z' keeps the result independent of locale, unlike a full lowercase
      // conversion.
      char = char.lowercaseChar()
    }
    builder.append(char)
  }
  return builder.toString()
}
