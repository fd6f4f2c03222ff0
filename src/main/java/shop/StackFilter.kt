package shop

/**
 * Ids 0 and 1 skip a duplicate top entry; any other id moves it up.
 */
internal class StackFilter(private val element: PdpDestination, private val id: Int) :
   (List<Any>) -> List<Any> {
   override fun invoke(stack: List<Any>): List<Any> {
      return when (id) {
         // Push the element unless it is already on top
         0, 1 -> if (stack.lastOrNull() != element) stack + element else stack
         // Move the element to the top of the stack
         else -> (stack - element) + element
      }
   }
}
