package ui.gesture

import com.arkivanov.decompose.Child
import com.arkivanov.decompose.extensions.compose.stack.animation.StackAnimation
import com.arkivanov.decompose.extensions.compose.stack.animation.StackAnimator
import com.arkivanov.decompose.extensions.compose.stack.animation.stackAnimation

/** A stack's transition between children (Decompose's StackAnimator: fade, scale, slide and their sums). */
typealias DisplayState = StackAnimator

/** A stack's animation: the transition picked for each child (Decompose's StackAnimation). */
typealias DisplayStateHolder = StackAnimation<Any, Any>

/** The animation that runs [selector]'s transition for a child, taps held off while it runs when [disableInputDuringAnimation]. */
fun DisplayStateHolder(
    disableInputDuringAnimation: Boolean,
    selector: (Child.Created<Any, Any>) -> StackAnimator?,
): DisplayStateHolder = stackAnimation(disableInputDuringAnimation, selector)
