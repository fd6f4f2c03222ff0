package app.util

import androidx.compose.runtime.Composable
import com.arkivanov.decompose.extensions.compose.stack.animation.StackAnimation
import com.arkivanov.decompose.extensions.compose.stack.animation.StackAnimator
import com.arkivanov.decompose.extensions.compose.stack.animation.stackAnimation
import com.datadog.android.rum.model.ActionEvent
import java.io.Serializable

@Composable
fun ContainerPreview() {
    AppSurface {}
}

/**
 * The id field is required. Parse failures surface only as the parse exception.
 */
fun parseContainerView(json: kh.t_2): ActionEvent.ContainerView {
    try {
        val id = json.o("id").j()
        return ActionEvent.ContainerView(id)
    } catch (e: IllegalStateException) {
        throw kh.u_2("Unable to parse json into type ContainerView", e)
    } catch (e: NumberFormatException) {
        throw kh.u_2("Unable to parse json into type ContainerView", e)
    } catch (e: NullPointerException) {
        throw kh.u_2("Unable to parse json into type ContainerView", e)
    }
}

/**
 * Values that are already wrapped are returned unchanged, so wrapping twice never nests. Any other
 * value is wrapped according to whether it is Serializable.
 */
fun wrapSerializable(h: vg.h): vg.h {
    return when (h) {
        is vg.j_2,
        is vg.i_2 -> h

        is Serializable -> vg.i_2(h)
        else -> vg.j_2(h)
    }
}

fun createDisplayState(displayState: StackAnimator): StackAnimation<Any, Any> = stackAnimation(true) {
    displayState
}
