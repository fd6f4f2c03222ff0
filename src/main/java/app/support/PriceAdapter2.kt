package app.support

/**
 * A recorder of timed sections under [tag]: [begin] opens a section, [mark] notes a point in it, [end] closes it;
 * [close] lets the recorder go. [NoOpRecorder] is the one that records nothing.
 */
abstract class PriceAdapter2(val tag: String) : java.io.Closeable {
    abstract fun begin()

    abstract fun mark(value: Long)

    abstract fun end(value: Long)

    abstract override fun close()
}
