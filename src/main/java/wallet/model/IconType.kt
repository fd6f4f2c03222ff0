package wallet.model

import kotlinx.serialization.Serializable

/** The icon an offer shows, as the server names it; the app only carries it with the offer. */
@Serializable
@JvmInline
value class IconType(val name: String)
