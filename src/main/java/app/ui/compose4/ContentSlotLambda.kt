/*
 * Draws one indexed slot of content, with the integer kind deciding how the untyped data is cast
 * and what is drawn. Kind 0 shows the image path at that index of a product's images, kind 1 runs
 * a stored LazyItemScope lambda, kind 2 shows a carousel label, and any other kind passes the
 * palette entry at that index to ColorSwatch.
 */
package app.ui.compose4

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.dorsazo.bbw.ui.nativeCommerce.components.CarouselImage

import components.ColorSwatch

import model.Carousel

import app.tokens.AppColors as PaletteColor

import app.modal.ProductDetails

import kotlin.enums.EnumEntries

class ContentSlotLambda(
    private val data: Any,
    private val kind: Int
) {

    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(scope: Any, index: Int) {
        when (kind) {
            0 -> {
                productImage((data as ProductDetails).images[index].path)
            }
            1 -> {
                (data as @Composable LazyItemScope.() -> Unit).invoke(scope as LazyItemScope)
            }
            2 -> {
                val product = data as Carousel
                val images = product.images
                // A null image list draws nothing for this slot. The index is not range-checked,
                // so it must lie within the list.
                if (images != null) {
                    val label = images[index]
                    CarouselImage(product.type, product.style, label)
                }
            }
            else -> {
                ColorSwatch((data as EnumEntries<PaletteColor>)[index])
            }
        }
    }
}
