package app.checkout2

// Drops the top entry of a navigation stack unless it is the only one left
internal fun <C : Any> trimStack(stack: List<C>): List<C> =
    stack.takeIf { it.size > 1 }?.dropLast(1) ?: stack
