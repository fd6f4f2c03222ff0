package app.basket.ui

/**
 * String callbacks that ignore their argument.
 */
class NoOpStringCallback(
    val kind: Int
) : (String) -> Unit {
    companion object {
        /**
         * Both instances behave the same; the kind only tells them apart.
         */
        val DISCARD: NoOpStringCallback = NoOpStringCallback(0)
        val DISCARD_ALT: NoOpStringCallback = NoOpStringCallback(1)
    }

    override fun invoke(value: String) {
        // no-op
    }
}
