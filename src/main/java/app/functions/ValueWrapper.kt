/*
 * Wraps a ComposeContext as a key that is equal only by that context.
 */
package app.functions

class ValueWrapper(@JvmField val key: ComposeContext) {
    override fun equals(other: Any?): Boolean = other is ValueWrapper && key == other.key

    override fun hashCode(): Int {
        return key.hashCode() * 31
    }
}
