package storelocator

/** Store search for the older app. */
interface StoreLocator
