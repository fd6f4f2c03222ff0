package shop

/**
 * Only id 1 skips a duplicate top entry; any other id moves it up.
 */
internal class StackTransform(private val element: PlpConfig, private val id: Int) :
   (List<Any>) -> List<Any> {
   override fun invoke(stack: List<Any>): List<Any> {
      return when (id) {
         // Push the element unless it is already on top
         1 -> if (stack.lastOrNull() != element) stack + element else stack
         // Move the element to the top of the stack
         else -> (stack - element) + element
      }
   }
}
