package wallet.model

/**
 * An offer channel: Offered both online and in stores.
 */
object OnlineAndInStoreType : ConfigHolder()
