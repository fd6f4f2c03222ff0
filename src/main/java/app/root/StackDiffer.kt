package app.root

// Every mode accepts the stacks without acting on them.
class StackDiffer(val mode: Int) : Function2<List<*>, List<*>, Unit> {
  /**
   * Both stacks are ignored, so calling this never changes either list.
   */
  override fun invoke(newStack: List<*>, oldStack: List<*>) {}
}
