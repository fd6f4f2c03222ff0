package shop

/** Where the shop's load stands, as its reducer (`ReducerLambda` kinds 4 and 5) marks a failed one. */
data class ShopLoadUiState(val result: ShopLoadResult)

/** The outcome of the shop's load. */
data class ShopLoadResult(val status: ShopLoadStatus)

enum class ShopLoadStatus { FAILED }
