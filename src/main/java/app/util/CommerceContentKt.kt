package app.util

import android.content.Context
import java.util.logging.Level
import java.util.logging.Logger

fun getAccessibilityService(context: Context, callerContext: Context): Any? {
    return context.getSystemService("accessibility")
}

/**
 * Substitutes each `%s` in `template` with an argument. These are matched by position: The first
 * `%s` gets `args[0]`, etc. If there are more arguments than placeholders, the unmatched arguments
 * will be appended to the end of the formatted message in square braces.
 *
 * @param template a string containing 0 or more `%s` placeholders.
 * @param args the arguments to be substituted into the message template. Each one is replaced in
 * place by its string form; null becomes "null" and a failing toString() is logged and replaced by
 * a description of the failure.
 */
fun formatTemplate(template: String, vararg args: Any?): String {
    // The vararg array is overwritten in place with each argument's string form, so the second
    // pass only ever appends strings.
    @Suppress("UNCHECKED_CAST")
    val values = args as Array<Any?>
    for (index in values.indices) {
        val arg = values[index]
        // Null becomes "null" so that a null argument never fails the substitution below.
        values[index] = if (arg == null) {
            "null"
        } else {
            try {
                arg.toString()
            } catch (e: Exception) {
                // The fallback text is built from the class name and identity hash, not from
                // toString(), because toString() is the call that just threw.
                val objectToString = arg.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(arg))
                Logger.getLogger("com.google.common.base.Strings")
                    .logp(
                        Level.WARNING, "com.google.common.base.Strings", "lenientToString",
                        "Exception during lenientFormat for " + objectToString, e
                    )
                // The failing argument is shown inline as "<ClassName@hash threw ExceptionClass>"
                // instead of aborting the whole message.
                com.squareup.picasso.r_2.p("<", objectToString, " threw ").append(e.javaClass.name).append(">")
                    .toString()
            }
        }
    }

    // start substituting the arguments into the '%s' placeholders
    val builder = StringBuilder(template.length + 16 * values.size)
    var templateStart = 0
    var i = 0
    // Stops once every argument is used, so any further "%s" stays as literal text. For example,
    // "%s %s" with the single argument 1 gives "1 %s".
    while (i < values.size) {
        val placeholderStart = template.indexOf("%s", templateStart)
        // When the template has fewer placeholders than arguments, the loop ends early and leaves
        // the remaining arguments for the bracketed tail.
        if (placeholderStart == -1) {
            break
        }
        builder.append(template, templateStart, placeholderStart)
        builder.append(values[i])
        // Skips over the two characters of "%s".
        templateStart = placeholderStart + 2
        i++
    }
    // Copies whatever follows the last substituted placeholder, including any unused "%s".
    builder.append(template, templateStart, template.length)

    // if we run out of placeholders, append the extra args in square braces
    if (i < values.size) {
        builder.append(" [")
        builder.append(values[i++])
        while (i < values.size) {
            builder.append(", ")
            builder.append(values[i++])
        }
        builder.append(']')
    }

    return builder.toString()
}
