package shop

/**
 * Ignores both stacks and the id for every input.
 */
internal class StackDiffCheck(private val id: Int) : (List<Any>, List<Any>) -> Unit {
   // Stack changes need no handling here
   override fun invoke(newStack: List<Any>, oldStack: List<Any>) {
   }
}
