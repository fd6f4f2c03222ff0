/*
 * Pairs a product carousel with an untyped recommendation list, and toString prints both under the
 * label State.
 */
package app.demo

import app.modal.ProductCarousel
import java.util.ArrayList

data class CarouselState(
	val productCarousel: ProductCarousel,
	val recommendationCarousel: ArrayList<* >
) {
	override fun toString(): String =
		"State(productCarousel=$productCarousel, recommendationCarousel=$recommendationCarousel)"
}
