/*
 * Removes the last config of a stack, leaving a stack of one or zero entries unchanged.
 */
package storelocator2

import kotlin.jvm.functions.Function1

object StackTrimmer : Function1<List<Config>, List<Config>> {

    override fun invoke(stack: List<Config>): List<Config> = stack
        .takeIf { it.size > 1 }
        ?.dropLast(1)
        ?: stack
}
