package wallet.model

/**
 * An offer channel: Offered on every channel.
 */
object AllChannelsType : ConfigHolder()
