/*
 * InitialLoadResult variant carrying the basket from a successful initial load.
 */
package app.checkout2

import app.basket.model.Basket

data class InitialLoadSucceeded(
    val basket: Basket,
) : InitialLoadResult()
