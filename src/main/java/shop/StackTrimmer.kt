package shop

/**
 * A one-entry or empty stack comes back unchanged.
 */
internal class StackTrimmer(private val id: Int) : (List<Any>) -> List<Any> {
   // Drops the top entry, but never empties the stack
   override fun invoke(stack: List<Any>): List<Any> {
      return if (stack.size > 1) stack.dropLast(1) else stack
   }

   /** The trims that the stack's close (BagCheckAction) queues: each drops the page on top. */
   companion object {
      val TRIM_VARIANT_6 = StackTrimmer(6)
      val TRIM_VARIANT_7 = StackTrimmer(7)
      val TRIM_VARIANT_8 = StackTrimmer(8)
      val TRIM_VARIANT_9 = StackTrimmer(9)
   }
}
