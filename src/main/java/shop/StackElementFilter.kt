package shop

internal class StackElementFilter(private val element: Config, private val id: Int) :
   (List<Any>) -> List<Any> {
   // Moves the element to the top of the stack
   override fun invoke(stack: List<Any>): List<Any> {
      // Removes the first equal entry, so a duplicate further down stays.
      return (stack - element) + element
   }
}
