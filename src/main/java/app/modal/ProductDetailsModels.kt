package app.modal

import app.color.Color2
import app.components.RecommendationPersonalizationCarouselItem

// The product page's models that ProductDetails names (written: in no file). Nothing builds a ProductDetails yet.

/** The page's scent notes: the same notes that a product tile carries (ProductTile.scentNotesList). */
typealias ProductScentNotesModel = ScentNote

/** The page's recommended products: the entries that the product carousel (app.support.showProductCarousel) draws. */
typealias RecommendationCarousel = RecommendationPersonalizationCarouselItem

/** The tag over the product's title, in its text and background colours (app.demo.ListHolder makes one). */
data class ProductHeaderTag(val textColor: Color2, val backgroundColor: Color2)

/** One of the product's highlights. */
data class ProductHighlights(val highlightsText: String)

/** One way to use the product. */
data class ProductUsages(val usageText: String)

/** The page's ratings and reviews tile: the average rating and the review count, as text. */
data class RatingsAndReviewsTile(val rating: String?, val reviewCount: String?)

/** One post of the reviews service's social content: its image and caption. */
data class ValdelioResults(val imageUrl: String, val caption: String?)
