package shop

/**
 * A one-entry or empty stack comes back unchanged.
 */
internal class StackTrimmer(private val id: Int) : (List<Any>) -> List<Any> {
   // Drops the top entry, but never empties the stack
   override fun invoke(stack: List<Any>): List<Any> {
      return if (stack.size > 1) stack.dropLast(1) else stack
   }
}
