/*
 * Contains three unrelated helpers: a tolerant string formatter, a registry wrapper that stores a
 * SyncValue and returns a matching SyncHandle, and a Compose state holder that follows a
 * RecommendationUiState.
 */
package app.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.structuralEqualityPolicy
import app.support.RecommendationUiState
import app.sync2.SyncHandle
import app.sync2.SyncValue
import java.util.logging.Level
import java.util.logging.Logger

object TextFormatter {
    /**
     * Identical to [com.google.common.base.Strings.lenientFormat].
     */
    @JvmStatic
    fun lenientFormat(template: String, vararg args: Any?): String {
        // The arguments are converted in place, like the Java original does.
        @Suppress("UNCHECKED_CAST")
        val newArgs = args as Array<Any?>
        for (index in newArgs.indices) {
            val arg = newArgs[index]
            // A null argument becomes "null". If an argument's toString throws, a warning is
            // logged and a marker naming the class, its identity hash and the exception is used
            // instead, so formatting never fails because of an argument.
            newArgs[index] = if (arg == null) {
                "null"
            } else {
                try {
                    arg.toString()
                } catch (e: Exception) {
                    val objectToString = "${arg.javaClass.name}@${Integer.toHexString(System.identityHashCode(arg))}"
                    Logger.getLogger("com.google.common.base.Strings")
                        .logp(
                            Level.WARNING,
                            "com.google.common.base.Strings",
                            "lenientToString",
                            "Exception during lenientFormat for $objectToString",
                            e
                        )
                    "<$objectToString threw ${e.javaClass.name}>"
                }
            }
        }
        // The capacity of 16 characters per argument is only an initial size; the builder grows if
        // the text is longer.
        val builder = StringBuilder(template.length + 16 * newArgs.size)
        var templateStart = 0
        var i = 0
        // Each %s is filled in order. For "a%sb%s" with arguments 1, 2 and 3, this loop produces
        // "a1b2" and stops with one argument left over.
        while (i < newArgs.size) {
            val placeholderStart = template.indexOf("%s", templateStart)
            if (placeholderStart == -1) {
                break
            }
            builder.append(template, templateStart, placeholderStart)
            builder.append(newArgs[i++])
            templateStart = placeholderStart + 2
        }
        // If there are fewer arguments than placeholders, the remaining %s stay in the text as
        // literal characters.
        builder.append(template, templateStart, template.length)

        // Leftover arguments are appended in brackets, so the example above ends as "a1b2 [3]".
        if (i < newArgs.size) {
            builder.append(" [")
            builder.append(newArgs[i++])
            while (i < newArgs.size) {
                builder.append(", ")
                builder.append(newArgs[i++])
            }
            builder.append(']')
        }

        return builder.toString()
    }

    /**
     * Registers [g] under a new key and returns a [SyncHandle] for that key.
     */
    @JvmStatic
    fun wrapHandle(g: SyncValue): SyncHandle {
        val stringValue = com.squareup.picasso.r_2.j("toString(...)")
        // The value is stored before the handle is created, so the handle's key already has an
        // entry when it is returned.
        SyncHandle.registry[stringValue] = g
        return SyncHandle(stringValue)
    }

    /**
     * Remembers a state that holds the current value of this [RecommendationUiState].
     */
    @Composable
    @JvmStatic
    fun RecommendationUiState.rememberObservedState(): MutableState<Any?> {
        val equalityPolicy = structuralEqualityPolicy<Any?>()
        // The state is remembered per receiver, so a new receiver gets a new state that starts
        // from its a() value.
        val state = remember(this, equalityPolicy) { mutableStateOf(this.a(), equalityPolicy) }

        // The value is re-read only when the receiver changes, not on later changes to what a()
        // returns. Structural equality means writing an equal value causes no recomposition.
        DisposableEffect(this) {
            state.value = this@rememberObservedState.a()
            onDispose { }
        }

        return state
    }
}
