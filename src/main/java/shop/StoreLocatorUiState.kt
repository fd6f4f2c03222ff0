package shop

/** What the store list shows: its stores ([StoreLocatorSuccess]), a search under way, or no store found. */
abstract class StoreLocatorUiState
