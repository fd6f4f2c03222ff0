/*
 * Wraps an untyped list of product tiles, and toString prints it labeled State.
 */
package app.demo

data class ProductTilesState(
	val productTiles: List<* >
) {
	override fun toString(): String = "State(productTiles=$productTiles)"
}
