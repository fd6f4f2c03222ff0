/*
 * An immutable holder for one store identifier, compared by value.
 */
package app.featureflags

data class StoreState(
    val storeId: String,
)
