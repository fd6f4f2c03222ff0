package app.state

import com.arkivanov.decompose.router.stack.StackNavigation

/** Moves the stack by [transformer]; [onComplete] (the new stack, the old one) runs after the move. */
@Suppress("UNCHECKED_CAST")
fun StackNavigation<Any>.register(transformer: (List<Any?>) -> List<Any?>, onComplete: Function2<*, *, *>) =
    navigate({ stack -> transformer(stack) as List<Any> }) { newStack, oldStack -> (onComplete as Function2<Any?, Any?, Any?>)(newStack, oldStack) }
