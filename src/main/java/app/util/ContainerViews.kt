/*
 * Independent, stateless helpers: a ContainerView built from a json "id", a supplier wrapped
 * according to its runtime type, and a stack animation built on one fixed animator.
 */
package app.util

import androidx.compose.runtime.Composable
import com.arkivanov.decompose.extensions.compose.stack.animation.StackAnimation
import com.arkivanov.decompose.extensions.compose.stack.animation.StackAnimator
import com.arkivanov.decompose.extensions.compose.stack.animation.stackAnimation
import com.datadog.android.rum.model.ActionEvent
import com.google.common.base.Supplier
import com.google.gson.JsonParseException
import java.io.Serializable

@Composable
fun ContainerPreview() {
    AppSurface {}
}

fun parseContainerView(json: kh.t_2): ActionEvent.ContainerView {
    // Only these three exception types become JsonParseException, with the cause kept; any other
    // exception escapes unchanged.
    try {
        val id = json.o("id").j()
        return ActionEvent.ContainerView(id)
    } catch (e: IllegalStateException) {
        throw JsonParseException("Unable to parse json into type ContainerView", e)
    } catch (e: NumberFormatException) {
        throw JsonParseException("Unable to parse json into type ContainerView", e)
    } catch (e: NullPointerException) {
        throw JsonParseException("Unable to parse json into type ContainerView", e)
    }
}

fun wrapSerializable(h: Supplier<Any?>): Supplier<Any?> {
    // A supplier that is already either wrapper type comes back unchanged, so it is never wrapped
    // twice; a Serializable supplier goes into vg.i_2, and any other goes into vg.j_2.
    return when (h) {
        is vg.j_2,
        is vg.i_2 -> h

        is Serializable -> vg.i_2(h)
        else -> vg.j_2(h)
    }
}

/**
 * The selector ignores the child it receives, so every stack entry animates with the same
 * displayState.
 */
fun createDisplayState(displayState: StackAnimator): StackAnimation<Any, Any> = stackAnimation(true) {
    displayState
}
