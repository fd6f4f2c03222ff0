/*
 * A UiState that carries one loaded ProductDetailPageData value.
 */
package app.listing2

import app.util.UiState

data class InitialLoadSucceeded(val productDetailPageData: ProductDetailPageData) : UiState()
