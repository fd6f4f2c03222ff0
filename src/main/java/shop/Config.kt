package shop

/**
 * The shop stack's navigation config (serial name ShopNativeCommerceRootComponent.Config). Its
 * subclasses are the ones ShopConfigSerializers lists; BagCheckAction takes any of them.
 */
sealed interface Config
