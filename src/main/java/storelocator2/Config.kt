package storelocator2

import kotlinx.serialization.Serializable

/** A configuration of the store locator's stack (StoreLocatorRootWrapper). */
@Serializable
sealed interface Config

/** The store locator's first screen, where its stack starts. */
@Serializable
data object InitialStoreLocatorConfig : Config
