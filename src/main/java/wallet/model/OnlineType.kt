package wallet.model

/**
 * An offer channel: Offered online only.
 */
object OnlineType : ConfigHolder()
