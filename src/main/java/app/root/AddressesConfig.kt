/*
 * Holds one address link as a navigation state. Equality and hashing use only that string.
 * Serialization goes through AddressesSerializer, which the companion's serializer() returns.
 */
package app.root

import kotlinx.serialization.Serializable

@Serializable(with = AddressesSerializer::class)
internal class AddressesConfig(public val addressLink: String) : UiState {
    public companion object {
        public fun serializer(): AddressesSerializer = AddressesSerializer
        
    }
    
    public override operator fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddressesConfig) return false
        if (this.addressLink != other.addressLink) return false
        return true
    }
    
    /**
     * Equal configs share a link, so hashing the link alone matches equals.
     */
    public override fun hashCode(): Int = addressLink.hashCode()
    
    public override fun toString(): String = "Addresses(addressLink=" + addressLink + ")"
}
