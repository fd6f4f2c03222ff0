/*
 * Holds a store name and a click callback as one value whose equality, hash and text form all
 * cover both fields.
 */
package app.modal

class StoreInfo(
    val name: String,
    val onStoreClicked: () -> Unit
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StoreInfo) return false

        if (name != other.name) return false
        // A lambda compares by identity, so separately created callbacks make otherwise equal
        // instances unequal.
        if (onStoreClicked != other.onStoreClicked) return false

        return true
    }

    override fun hashCode(): Int = name.hashCode() * 31 + onStoreClicked.hashCode()

    override fun toString(): String = "StoreInfo(name=$name, onStoreClicked=$onStoreClicked)"
}
