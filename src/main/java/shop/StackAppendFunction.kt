/*
 * Appends the configuration to the stack, even when it is already present.
 */
package shop

class StackAppendFunction(val configuration: Config) : (List<Any>) -> List<Any> {
    override fun invoke(stack: List<Any>): List<Any> = stack + configuration
}
