/*
 * Pushes the expected GiftCardNotSupport screen unless equals finds it already on top, so repeated
 * calls add no duplicate. Both kinds behave identically.
 */
package app.bag

class TopElementGuard(private val expected: GiftCardNotSupport, private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val stack = p1 as List<Any?>
                return if (stack.last() != expected) stack + expected else stack
            }
            else -> {
                val stack = p1 as List<Any?>
                return if (stack.last() != expected) stack + expected else stack
            }
        }
    }
}
