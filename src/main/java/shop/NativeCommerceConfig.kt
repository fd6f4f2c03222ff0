package shop

/**
 * The store locator stack's navigation config (serial name NCStoreLocatorRootComponent.Config):
 * the store list and a store's details, as NCStoreLocatorConfigSerializers lists them.
 */
sealed interface NativeCommerceConfig
