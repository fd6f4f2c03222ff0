package wallet.model

/**
 * An offer channel: Offered in stores only.
 */
object InStoreType : ConfigHolder()
